/*
 * Reads quiz data from an SQLCipher database through raw SQL queries and writes the results into
 * static lists on QuizStore, where other code reads them. There are two kinds of loader. Topic-set
 * loaders add a header entry to a section list, work out topic IDs from a query, fetch each
 * topic's reading questions and answers through ViewUtils, and append the QuizQuestion entries
 * that ViewUtils.buildQuestions yields. Question loaders clear a question list and fill it with
 * one QuestionItem per row, with the four answer choices shuffled. Each loader wraps its cursor
 * loop in a try that logs any exception under logTag and closes the cursor in finally. The
 * topic-set loaders never clear their lists, so each call appends after whatever is already there.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no database handle of its own. Each load method receives the database and the SQL text
 * from its caller. The only instance state is the Context handed on to ViewUtils and the log tag.
 */
public final class N1ExamDao {
    //region Properties
    @NotNull
    public Context context;

    /**
     * Set once in the constructor and passed with every caught exception to ViewUtils.logError.
     */
    @NotNull
    public final String logTag;

    /**
     * The stored context is read only by the topic-set loaders, which pass it to
     * createContentList, loadReadQuestions and loadReadAnswers; the question loaders never touch
     * it.
     */
    public N1ExamDao(@NotNull Context context) {
        this.context = context;
        logTag = "TryN1DAO";
    }
    //endregion

    //region Loading Data
    public final void loadFirstTopicSet(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String query, @NotNull String headerText) {
        QuizStore quizStore = QuizStore.INSTANCE;
        // The header goes in before any query runs, so the section list gets it even when the
        // query fails or returns no rows. Earlier entries stay, because nothing here clears the
        // list.
        QuizStore.firstTopicSections.add(ViewUtils.createHeader(QuizStore.firstTopicSections, 0, headerText));
        // Sentinel kept when the query yields no rows or throws before the first row is read; it
        // then flows into toTopicIdList like any real ID.
        String lastTopicId = "999999";
        Cursor cursor = null;
        try {
            // A null sqLiteDatabase throws NullPointerException here, which the catch below logs,
            // so lastTopicId stays at its default.
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Each row overwrites the previous value, so only the TopicID of the last row
                    // survives. For example, rows "12", "15", "20" leave "20", so the query's row
                    // order decides which topic is loaded.
                    lastTopicId = cursor.getString(cursor.getColumnIndex("TopicID"));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // An exception on any row ends the loop. The value read from the last good row stays
            // in lastTopicId, and loading goes on with it.
            ViewUtils.logError(exception, logTag);
        } finally {
            if (cursor != null) {
                // Runs on both the normal and the exception path, so the cursor is closed before
                // the topic contents are read from the same database.
                cursor.close();
            }
        }
        // Turns the single surviving ID into the list of topic IDs that the loop below walks
        // through.
        ArrayList<String> topicIdList = ViewUtils.toTopicIdList(lastTopicId);
        QuizContent quizSec;
        // The loop below adds one content entry per topic ID to this list, after anything
        // createContentList already put in it.
        ArrayList<QuizContent> arrayList = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        for (String topicId : topicIdList) {
            quizSec = new QuizContent();
            // loadReadQuestions fills quizSec with the topic's reading questions and returns a
            // count. Answers are fetched only when that count is above zero, so a topic with no
            // questions gets an empty answer list without a second lookup.
            quizSec.setListAnswerReadQuizModel(ViewUtils.loadReadQuestions(context, topicId, "topicId", sqLiteDatabase, topicId, quizSec) > 0 ? ViewUtils.loadReadAnswers(context, sqLiteDatabase, topicId) : new ArrayList<>());
            arrayList.add(quizSec);
        }
        // Only the first entry of the list is turned into questions, unlike loadTopicSectionsW and
        // loadTopicSectionsX, which process every entry.
        QuizContent quizContent = ArrayUtils.first(arrayList);
        // The first reading question of that content feeds fillHtmlQuestion, which fills the new
        // HtmlQuestion before it goes to buildQuestions.
        QuizReadQuestion readQuestion = ArrayUtils.first(quizContent.getListQuizReadQuestion());
        HtmlQuestion question = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(readQuestion, question);
        QuizStore quizStoreW = QuizStore.INSTANCE;
        // buildQuestions gets the target section list as well as the question and content.
        // Draining its iterator below appends each QuizQuestion after the header added at the
        // start.
        Iterator<QuizQuestion> iterator = ViewUtils.buildQuestions(QuizStore.firstTopicSections, question, quizContent);
        while(iterator.hasNext()) {
            QuizQuestion quizQuestion = iterator.next();
            QuizStore quizStoreWW = QuizStore.INSTANCE;
            // Entries go in the order the iterator yields them, and that is the order they keep in
            // the section list.
            QuizStore.firstTopicSections.add(quizQuestion);
        }
    }

    /**
     * Same steps as loadFirstTopicSet, but the header and questions go into
     * QuizStore.secondTopicSections.
     */
    public final void loadSecondTopicSet(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String query, @NotNull String headerText) {
        QuizStore quizStore = QuizStore.INSTANCE;
        // Added before the query, so the header is present even if everything after it yields
        // nothing; existing entries are kept.
        QuizStore.secondTopicSections.add(ViewUtils.createHeader(QuizStore.secondTopicSections, 0, headerText));
        // Left as is when the query returns no rows or fails on the first row.
        String lastTopicId = "999999";
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Only the last row's TopicID is kept; earlier rows are read and discarded.
                    lastTopicId = cursor.getString(cursor.getColumnIndex("TopicID"));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // An exception ends the row loop early, and the method carries on with the last ID it
            // managed to read.
            ViewUtils.logError(exception, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ArrayList<String> topicIdList = ViewUtils.toTopicIdList(lastTopicId);
        QuizContent quizSec;
        ArrayList<QuizContent> arrayList = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        for (String topicId : topicIdList) {
            quizSec = new QuizContent();
            // Answers are loaded only for topics whose question count came back above zero; the
            // others get an empty list.
            quizSec.setListAnswerReadQuizModel(ViewUtils.loadReadQuestions(context, topicId, "topicId", sqLiteDatabase, topicId, quizSec) > 0 ? ViewUtils.loadReadAnswers(context, sqLiteDatabase, topicId) : new ArrayList<>());
            arrayList.add(quizSec);
        }
        // As in the first set, only the first content entry is expanded into questions.
        QuizContent quizContent = ArrayUtils.first(arrayList);
        QuizReadQuestion readQuestion = ArrayUtils.first(quizContent.getListQuizReadQuestion());
        HtmlQuestion question = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(readQuestion, question);
        QuizStore quizStoreW = QuizStore.INSTANCE;
        // The resulting questions are appended to secondTopicSections after its header.
        Iterator<QuizQuestion> iterator = ViewUtils.buildQuestions(QuizStore.secondTopicSections, question, quizContent);
        while(iterator.hasNext()) {
            QuizQuestion quizQuestion = iterator.next();
            QuizStore quizStoreWW = QuizStore.INSTANCE;
            QuizStore.secondTopicSections.add(quizQuestion);
        }
    }

    /**
     * Same steps as loadFirstTopicSet, targeting QuizStore.thirdTopicSections.
     */
    public final void loadThirdTopicSet(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String query, @NotNull String headerText) {
        QuizStore quizStore = QuizStore.INSTANCE;
        // The header is appended, not placed into an emptied list, so repeat calls stack headers
        // and questions.
        QuizStore.thirdTopicSections.add(ViewUtils.createHeader(QuizStore.thirdTopicSections, 0, headerText));
        // The sentinel ID survives an empty result set or a failed query.
        String lastTopicId = "999999";
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Overwritten on each row, so the result depends on the query's row order: the
                    // last row wins.
                    lastTopicId = cursor.getString(cursor.getColumnIndex("TopicID"));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // Logged, not rethrown, so the code after the try always runs with whatever ID was
            // last read.
            ViewUtils.logError(exception, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ArrayList<String> topicIdList = ViewUtils.toTopicIdList(lastTopicId);
        QuizContent quizSec;
        ArrayList<QuizContent> arrayList = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        for (String topicId : topicIdList) {
            quizSec = new QuizContent();
            // The count returned by loadReadQuestions decides whether answers are queried at all.
            quizSec.setListAnswerReadQuizModel(ViewUtils.loadReadQuestions(context, topicId, "topicId", sqLiteDatabase, topicId, quizSec) > 0 ? ViewUtils.loadReadAnswers(context, sqLiteDatabase, topicId) : new ArrayList<>());
            arrayList.add(quizSec);
        }
        // Entries after the first are loaded above but not turned into questions here.
        QuizContent quizContent = ArrayUtils.first(arrayList);
        QuizReadQuestion readQuestion = ArrayUtils.first(quizContent.getListQuizReadQuestion());
        HtmlQuestion question = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(readQuestion, question);
        QuizStore quizStoreW = QuizStore.INSTANCE;
        // Questions built from the first content go into thirdTopicSections after its header.
        Iterator<QuizQuestion> iterator = ViewUtils.buildQuestions(QuizStore.thirdTopicSections, question, quizContent);
        while(iterator.hasNext()) {
            QuizQuestion quizQuestion = iterator.next();
            QuizStore quizStoreWW = QuizStore.INSTANCE;
            QuizStore.thirdTopicSections.add(quizQuestion);
        }
    }

    /**
     * Same steps as loadFirstTopicSet, targeting QuizStore.fourthTopicSections.
     */
    public final void loadFourthTopicSet(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String query, @NotNull String headerText) {
        QuizStore quizStore = QuizStore.INSTANCE;
        // Header first, so even a failed load leaves one visible entry in fourthTopicSections.
        QuizStore.fourthTopicSections.add(ViewUtils.createHeader(QuizStore.fourthTopicSections, 0, headerText));
        // Used as the topic ID when no TopicID row is read.
        String lastTopicId = "999999";
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Only the final row's TopicID remains once the loop ends.
                    lastTopicId = cursor.getString(cursor.getColumnIndex("TopicID"));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // A failure while reading rows is logged and loading continues with the ID already
            // held.
            ViewUtils.logError(exception, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ArrayList<String> topicIdList = ViewUtils.toTopicIdList(lastTopicId);
        QuizContent quizSec;
        ArrayList<QuizContent> arrayList = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        for (String topicId : topicIdList) {
            quizSec = new QuizContent();
            // Zero reading questions means an empty answer list and no answer lookup for that
            // topic.
            quizSec.setListAnswerReadQuizModel(ViewUtils.loadReadQuestions(context, topicId, "topicId", sqLiteDatabase, topicId, quizSec) > 0 ? ViewUtils.loadReadAnswers(context, sqLiteDatabase, topicId) : new ArrayList<>());
            arrayList.add(quizSec);
        }
        // Only the first content entry produces questions for this section.
        QuizContent quizContent = ArrayUtils.first(arrayList);
        QuizReadQuestion readQuestion = ArrayUtils.first(quizContent.getListQuizReadQuestion());
        HtmlQuestion question = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(readQuestion, question);
        QuizStore quizStoreW = QuizStore.INSTANCE;
        // Built questions are appended after the header in fourthTopicSections.
        Iterator<QuizQuestion> iterator = ViewUtils.buildQuestions(QuizStore.fourthTopicSections, question, quizContent);
        while(iterator.hasNext()) {
            QuizQuestion quizQuestion = iterator.next();
            QuizStore quizStoreWW = QuizStore.INSTANCE;
            QuizStore.fourthTopicSections.add(quizQuestion);
        }
    }
    //endregion

    //region Loading Questions
    public final void loadPrimaryQuestions(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String query) {
        // Builds one QuestionItem per result row into QuizStore.primaryQuestions, replacing
        // whatever the list held before.
        QuizStore quizStore = QuizStore.INSTANCE;
        // Cleared before the query, so a failed or empty query leaves an empty list rather than
        // the previous results.
        QuizStore.primaryQuestions.clear();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()){
                do {
                    QuestionItem questionItem = new QuestionItem();
                        // QuestionID and JapaneseContent are copied as read, null included. The
                        // other text columns below are either turned into an empty string or left
                        // unset when null.
                        String questionID = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        questionItem.setQuestionID(questionID);
                    String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    questionItem.setJapaneseContent(japaneseContent);
                    String vietnameseContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    // Mean stays an empty string when VietnameseContent is null.
                    String Mean = "";
                    if(vietnameseContent != null){
                        Mean = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    }
                    // Mean_EN likewise stays an empty string when EnglishContent is null.
                    String Mean_EN = "";
                        if(cursor.getString(cursor.getColumnIndex("EnglishContent")) != null){
                        Mean_EN = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        }
                        // The Vietnamese text is set first and replaced by the English text only
                        // when the locale setting equals "en-" exactly. Any other value, including
                        // null, keeps the Vietnamese text, since Objects.equals returns false for
                        // a null locale instead of throwing.
                        questionItem.setMean(Mean);
                        AppConfig.AppInfo appInfo = AppConfig.Companion;
                        if (Objects.equals(AppConfig.appSettings.getLocate(), "en-")) {
                            questionItem.setMean(Mean_EN);
                        }
                    // Missing choices become empty strings. The list built below therefore always
                    // has four non-null entries, and the four get calls after the shuffle stay in
                    // range.
                    String AnswerJP1 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null){
                        AnswerJP1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    }
                    String AnswerJP2 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null){
                        AnswerJP2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    }
                    String AnswerJP3 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null){
                        AnswerJP3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    }
                    String AnswerJP4 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null){
                        AnswerJP4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    }
                        // When present, CorrectAnswer is stored exactly as read. The shuffle below
                        // reorders only the four answer strings and never touches this field.
                        if(cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            questionItem.setCorrectAnswer(correctAnswer);
                        }
                    // UnderlineText is set only when the column is non-null; otherwise the item
                    // keeps whatever value QuestionItem starts with.
                    if(cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        questionItem.setUnderlineText(underlineText);
                    }
                    // A new Random seeded from nanoTime is made for each row, so the order of
                    // choices differs between rows and between loads. Four choices give 24
                    // possible orders.
                    long seed = System.nanoTime();
                    // Copied into a new ArrayList so the shuffle works on a list that belongs to
                    // this method.
                    ArrayList<String> answerList = new ArrayList<String>(ArrayUtils.asList(AnswerJP1, AnswerJP2, AnswerJP3, AnswerJP4));
                    Collections.shuffle(answerList, new Random(seed));
                    // Slots one to four get the shuffled order, so the item's AnswerJP1 need not
                    // hold the AnswerJP1 column. For example, with choices A, B, C, D shuffled to
                    // C, A, D, B, AnswerJP1 becomes C.
                    questionItem.setAnswerJP1(answerList.get(0));
                    questionItem.setAnswerJP2(answerList.get(1));
                    questionItem.setAnswerJP3(answerList.get(2));
                    questionItem.setAnswerJP4(answerList.get(3));
                    // TopicID and ExamTypeID are set only when present; a null column leaves
                    // QuestionItem's own default.
                    if(cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        questionItem.setTopicID(topicID);
                    }
                    if(cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        String examTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        questionItem.setExamTypeID(examTypeID);
                    }
                    QuizStore quizStoreQuestion = QuizStore.INSTANCE;
                    // Each item is appended as soon as it is built, so an exception on a later row
                    // leaves the earlier items in the list.
                    QuizStore.primaryQuestions.add(questionItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // A missing column, a null database or a bad query ends up here. The method then
            // returns normally with a partial or empty list.
            ViewUtils.logError(exception, logTag);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    public final void loadSecondaryQuestions(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String query) {
        // Same row-to-QuestionItem mapping as loadPrimaryQuestions, filling
        // QuizStore.secondaryQuestions.
        QuizStore quizStore = QuizStore.INSTANCE;
        // Emptied up front, so after a failed query the list is empty, not stale.
        QuizStore.secondaryQuestions.clear();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()){
                do {
                    QuestionItem questionItem = new QuestionItem();
                    String questionID = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        questionItem.setQuestionID(questionID);
                    String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    questionItem.setJapaneseContent(japaneseContent);
                    // A null VietnameseContent leaves Mean as an empty string.
                    String vietnameseContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    String Mean = "";
                    if(vietnameseContent != null){
                        Mean = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    }
                    String Mean_EN = "";
                    if(cursor.getString(cursor.getColumnIndex("EnglishContent")) != null){
                        Mean_EN = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    }
                        questionItem.setMean(Mean);
                        AppConfig.AppInfo appInfo = AppConfig.Companion;
                        // English replaces the Vietnamese meaning only for the exact locale value
                        // "en-".
                        if (Objects.equals(AppConfig.appSettings.getLocate(), "en-")) {
                            questionItem.setMean(Mean_EN);
                        }
                    // Null answer columns become empty strings, keeping the shuffle list at four
                    // entries.
                    String AnswerJP1 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null){
                        AnswerJP1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    }
                    String AnswerJP2 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null){
                        AnswerJP2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    }
                    String AnswerJP3 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null){
                        AnswerJP3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    }
                    String AnswerJP4 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null){
                        AnswerJP4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    }
                    // Stored unchanged; the answer shuffle below does not adjust it.
                    if(cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        questionItem.setCorrectAnswer(correctAnswer);
                    }
                    if(cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        questionItem.setUnderlineText(underlineText);
                    }
                    // Each row gets its own nanoTime-seeded Random, so the choice order is not
                    // repeatable between loads.
                    long seed = System.nanoTime();
                    ArrayList<String> answerList = new ArrayList<String>(ArrayUtils.asList(AnswerJP1, AnswerJP2, AnswerJP3, AnswerJP4));
                    Collections.shuffle(answerList, new Random(seed));
                    questionItem.setAnswerJP1(answerList.get(0));
                    questionItem.setAnswerJP2(answerList.get(1));
                    questionItem.setAnswerJP3(answerList.get(2));
                    questionItem.setAnswerJP4(answerList.get(3));
                    if(cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        questionItem.setTopicID(topicID);
                    }
                    if(cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        String examTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        questionItem.setExamTypeID(examTypeID);
                    }
                    QuizStore quizStoreQuestion = QuizStore.INSTANCE;
                    // Appended row by row, so rows read before a failure are kept.
                    QuizStore.secondaryQuestions.add(questionItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // Logged, not rethrown: callers see only a shorter or empty list.
            ViewUtils.logError(exception, logTag);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    public final void loadTertiaryQuestions(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String query) {
        // Same mapping again, filling QuizStore.tertiaryQuestions.
        QuizStore quizStore = QuizStore.INSTANCE;
        // Cleared before querying, so results from an earlier call never mix with this one.
        QuizStore.tertiaryQuestions.clear();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()){
                do {
                    QuestionItem questionItem = new QuestionItem();
                    String questionID = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        questionItem.setQuestionID(questionID);
                    String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    questionItem.setJapaneseContent(japaneseContent);
                    // When VietnameseContent is null, the meaning falls back to an empty string.
                    String vietnameseContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    String Mean = "";
                    if(vietnameseContent != null){
                        Mean = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    }
                    String Mean_EN = "";
                    if(cursor.getString(cursor.getColumnIndex("EnglishContent")) != null){
                        Mean_EN = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    }
                        questionItem.setMean(Mean);
                        AppConfig.AppInfo appInfo = AppConfig.Companion;
                        // Locales other than "en-", null included, keep the Vietnamese meaning.
                        if (Objects.equals(AppConfig.appSettings.getLocate(), "en-")) {
                            questionItem.setMean(Mean_EN);
                        }
                    // Defaults of empty strings keep all four answer slots filled for the shuffle.
                    String AnswerJP1 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null){
                        AnswerJP1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    }
                    String AnswerJP2 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null){
                        AnswerJP2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    }
                    String AnswerJP3 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null){
                        AnswerJP3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    }
                    String AnswerJP4 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null){
                        AnswerJP4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    }
                        // The correct answer is copied as read, independent of the shuffled slot
                        // order.
                        if(cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            questionItem.setCorrectAnswer(correctAnswer);
                        }
                    if(cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        questionItem.setUnderlineText(underlineText);
                    }
                    // A fresh seed per row gives each question its own random choice order.
                    long seed = System.nanoTime();
                    ArrayList<String> answerList = new ArrayList<String>(ArrayUtils.asList(AnswerJP1, AnswerJP2, AnswerJP3, AnswerJP4));
                    Collections.shuffle(answerList, new Random(seed));
                    questionItem.setAnswerJP1(answerList.get(0));
                    questionItem.setAnswerJP2(answerList.get(1));
                    questionItem.setAnswerJP3(answerList.get(2));
                    questionItem.setAnswerJP4(answerList.get(3));
                    if(cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        questionItem.setTopicID(topicID);
                    }
                    if(cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        String examTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        questionItem.setExamTypeID(examTypeID);
                    }
                    QuizStore quizStoreQuestion = QuizStore.INSTANCE;
                    // Items built before any failing row stay in tertiaryQuestions.
                    QuizStore.tertiaryQuestions.add(questionItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // Any exception during the row loop is logged, and the method returns with what it
            // has.
            ViewUtils.logError(exception, logTag);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    public final void loadQuaternaryQuestions(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String query) {
        // Same mapping again, filling QuizStore.quaternaryQuestions.
        QuizStore quizStore = QuizStore.INSTANCE;
        // Cleared first, so a query with no rows leaves the list empty.
        QuizStore.quaternaryQuestions.clear();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()){
                do {
                    QuestionItem questionItem = new QuestionItem();
                    String questionID = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        questionItem.setQuestionID(questionID);
                    String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    questionItem.setJapaneseContent(japaneseContent);
                    // The meaning comes from VietnameseContent, or an empty string when that is
                    // null.
                    String vietnameseContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    String Mean = "";
                    if(vietnameseContent != null){
                        Mean = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    }
                    String Mean_EN = "";
                    if(cursor.getString(cursor.getColumnIndex("EnglishContent")) != null){
                        Mean_EN = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    }
                        questionItem.setMean(Mean);
                        AppConfig.AppInfo appInfo = AppConfig.Companion;
                        // Only the exact locale value "en-" switches the meaning to
                        // EnglishContent.
                        if (Objects.equals(AppConfig.appSettings.getLocate(), "en-")) {
                            questionItem.setMean(Mean_EN);
                        }
                    // Empty-string defaults guarantee four entries for the shuffle and the four
                    // index reads.
                    String AnswerJP1 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null){
                        AnswerJP1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    }
                    String AnswerJP2 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null){
                        AnswerJP2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    }
                    String AnswerJP3 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null){
                        AnswerJP3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    }
                    String AnswerJP4 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null){
                        AnswerJP4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    }
                        // CorrectAnswer keeps its column value; only the four choice fields are
                        // reordered.
                        if(cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            questionItem.setCorrectAnswer(correctAnswer);
                        }
                    if(cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        questionItem.setUnderlineText(underlineText);
                    }
                    // A per-row seed from nanoTime makes the choice order vary between runs.
                    long seed = System.nanoTime();
                    ArrayList<String> answerList = new ArrayList<String>(ArrayUtils.asList(AnswerJP1, AnswerJP2, AnswerJP3, AnswerJP4));
                    Collections.shuffle(answerList, new Random(seed));
                    questionItem.setAnswerJP1(answerList.get(0));
                    questionItem.setAnswerJP2(answerList.get(1));
                    questionItem.setAnswerJP3(answerList.get(2));
                    questionItem.setAnswerJP4(answerList.get(3));
                    if(cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        questionItem.setTopicID(topicID);
                    }
                    if(cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        String examTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        questionItem.setExamTypeID(examTypeID);
                    }
                    QuizStore quizStoreQuestion = QuizStore.INSTANCE;
                    // Appended immediately, so a later failing row does not remove this item.
                    QuizStore.quaternaryQuestions.add(questionItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // Failures are logged under logTag, and the list keeps the rows read so far.
            ViewUtils.logError(exception, logTag);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    public final void loadQuinaryQuestions(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String query) {
        // Same mapping again, filling QuizStore.quinaryQuestions.
        QuizStore quizStore = QuizStore.INSTANCE;
        // Cleared before querying, so the list only ever reflects the latest call.
        QuizStore.quinaryQuestions.clear();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()){
                do {
                    QuestionItem questionItem = new QuestionItem();
                    String questionID = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        questionItem.setQuestionID(questionID);
                    String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    questionItem.setJapaneseContent(japaneseContent);
                    // A null VietnameseContent gives an empty meaning unless the English override
                    // applies.
                    String vietnameseContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    String Mean = "";
                    if(vietnameseContent != null){
                        Mean = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    }
                    String Mean_EN = "";
                    if(cursor.getString(cursor.getColumnIndex("EnglishContent")) != null){
                        Mean_EN = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    }
                        questionItem.setMean(Mean);
                        AppConfig.AppInfo appInfo = AppConfig.Companion;
                        // The English meaning is used only when the locale setting is exactly
                        // "en-".
                        if (Objects.equals(AppConfig.appSettings.getLocate(), "en-")) {
                            questionItem.setMean(Mean_EN);
                        }
                    // Null choices become empty strings, so four entries always reach the shuffle.
                    String AnswerJP1 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null){
                        AnswerJP1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    }
                    String AnswerJP2 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null){
                        AnswerJP2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    }
                    String AnswerJP3 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null){
                        AnswerJP3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    }
                    String AnswerJP4 = "";
                    if(cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null){
                        AnswerJP4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    }
                        // Left as the column value; shuffling the choices does not update it.
                        if(cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            questionItem.setCorrectAnswer(correctAnswer);
                        }
                    if(cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        questionItem.setUnderlineText(underlineText);
                    }
                    // Each row is shuffled with its own nanoTime-seeded Random.
                    long seed = System.nanoTime();
                    ArrayList<String> answerList = new ArrayList<String>(ArrayUtils.asList(AnswerJP1, AnswerJP2, AnswerJP3, AnswerJP4));
                    Collections.shuffle(answerList, new Random(seed));
                    questionItem.setAnswerJP1(answerList.get(0));
                    questionItem.setAnswerJP2(answerList.get(1));
                    questionItem.setAnswerJP3(answerList.get(2));
                    questionItem.setAnswerJP4(answerList.get(3));
                    if(cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        questionItem.setTopicID(topicID);
                    }
                    if(cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        String examTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        questionItem.setExamTypeID(examTypeID);
                    }
                    QuizStore quizStoreQuestion = QuizStore.INSTANCE;
                    // Each finished item is added right away, keeping earlier rows if a later one
                    // fails.
                    QuizStore.quinaryQuestions.add(questionItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // Logged and swallowed, so the caller gets a partial or empty quinaryQuestions list.
            ViewUtils.logError(exception, logTag);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Unlike the four numbered topic loaders, this collects every TopicID row rather than only the
     * last, skips toTopicIdList, and builds questions for every content entry into
     * QuizStore.topicSectionsW.
     */
    public final void loadTopicSectionsW(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String query, @NotNull String headerText) {
        QuizStore quizStore = QuizStore.INSTANCE;
        // The header goes in before the query, so it is present even when no topics load; earlier
        // entries are kept.
        QuizStore.topicSectionsW.add(ViewUtils.createHeader(QuizStore.topicSectionsW, 0, headerText));
        // Stays empty when the query fails or returns no rows, and the loops below then add
        // nothing after the header.
        ArrayList<String> topicIDGroups = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()){
                do {
                    // Every row contributes its TopicID, null included. For example, rows "12" and
                    // "15" give ["12", "15"].
                    topicIDGroups.add(cursor.getString(cursor.getColumnIndex("TopicID")));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // A failure mid-loop keeps the IDs read so far, and loading carries on with them.
            ViewUtils.logError(exception, logTag);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        // The collected IDs are used directly as the topic list.
        ArrayList<String> topicIdList = topicIDGroups;
        QuizContent quizSec;
        ArrayList<QuizContent> arrayList = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");

        for (String topicId : topicIdList) {
            quizSec = new QuizContent();
            // Answers are looked up only when loadReadQuestions reports more than zero questions
            // for the topic.
            quizSec.setListAnswerReadQuizModel(ViewUtils.loadReadQuestions(context, topicId, "topicId", sqLiteDatabase, topicId, quizSec) > 0 ? ViewUtils.loadReadAnswers(context, sqLiteDatabase, topicId) : new ArrayList<>());
            arrayList.add(quizSec);
        }
        // Every entry in the list is expanded, each entry's questions following the previous
        // entry's. With two topics the section reads: header, then topic one's questions, then
        // topic two's.
        for (QuizContent quizContent : arrayList) {
            // The first reading question of each content fills that entry's HtmlQuestion.
            QuizReadQuestion readQuestion = ArrayUtils.first(quizContent.getListQuizReadQuestion());
            HtmlQuestion question = new HtmlQuestion();
            ViewUtils.fillHtmlQuestion(readQuestion, question);
            QuizStore quizStoreW = QuizStore.INSTANCE;
            // buildQuestions also receives the section list that its results are appended to.
            Iterator<QuizQuestion> iterator = ViewUtils.buildQuestions(QuizStore.topicSectionsW, question, quizContent);

            while(iterator.hasNext()) {
                QuizQuestion quizQuestion = iterator.next();
                QuizStore quizStoreWW = QuizStore.INSTANCE;
                QuizStore.topicSectionsW.add(quizQuestion);
            }
        }
    }

    /**
     * Same as loadTopicSectionsW, but fills QuizStore.topicSectionsX.
     */
    public final void loadTopicSectionsX(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String query, @NotNull String headerText) {
        QuizStore quizStore = QuizStore.INSTANCE;
        // Appended ahead of any topic data, and nothing clears earlier entries.
        QuizStore.topicSectionsX.add(ViewUtils.createHeader(QuizStore.topicSectionsX, 0, headerText));
        ArrayList<String> topicIDGroups = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()){
                do {
                    // All TopicID rows are kept in query order, null values included.
                    topicIDGroups.add(cursor.getString(cursor.getColumnIndex("TopicID")));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // Logged, and the IDs collected before the failure are still loaded.
            ViewUtils.logError(exception, logTag);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        ArrayList<String> topicIdList = topicIDGroups;
        QuizContent quizSec;
        ArrayList<QuizContent> arrayList = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");

        for (String topicId : topicIdList) {
            quizSec = new QuizContent();
            // A topic reporting zero reading questions gets an empty answer list and no answer
            // lookup.
            quizSec.setListAnswerReadQuizModel(ViewUtils.loadReadQuestions(context, topicId, "topicId", sqLiteDatabase, topicId, quizSec) > 0 ? ViewUtils.loadReadAnswers(context, sqLiteDatabase, topicId) : new ArrayList<>());
            arrayList.add(quizSec);
        }
        // Each content entry is rendered from its own first reading question and expanded in list
        // order.
        for (QuizContent quizContent : arrayList) {
            QuizReadQuestion readQuestion = ArrayUtils.first(quizContent.getListQuizReadQuestion());
            HtmlQuestion question = new HtmlQuestion();
            ViewUtils.fillHtmlQuestion(readQuestion, question);
            QuizStore quizStoreW = QuizStore.INSTANCE;
            // Questions for this entry are appended to topicSectionsX after everything added
            // before.
            Iterator<QuizQuestion> iterator = ViewUtils.buildQuestions(QuizStore.topicSectionsX, question, quizContent);

            while(iterator.hasNext()) {
                QuizQuestion quizQuestion = iterator.next();
                QuizStore quizStoreWW = QuizStore.INSTANCE;
                QuizStore.topicSectionsX.add(quizQuestion);
            }
        }
    }
    //endregion
}
