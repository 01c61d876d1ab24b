/*
 * Loads quiz content from an SQLCipher database into static lists held by QuizStore. Three
 * topic-group loaders each append a header and then the question items that ViewUtils builds to
 * headerListA, headerListB or headerListC. The first of them renders every topic ID its query
 * returns; the other two render one QuizContent derived from the last returned ID. Six question
 * loaders each clear one of questionListD to questionListI and refill it with one QuestionItem per
 * row, choosing the meaning text by locale and shuffling the four answer texts. Errors while
 * reading a cursor are logged with logTag and swallowed, so callers only see what was loaded
 * before the failure.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import net.sqlcipher.database.SQLiteDatabase;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class N3ExamDao {

    /**
     * Handed to createContentList, loadReadQuestions and loadReadAnswers. It is public and not
     * final, so code outside can swap it after construction, and later loads then use the new
     * value.
     */
    @NotNull
    public Context context;

    /**
     * Tag passed to ViewUtils.logError in every catch block of this class. The constructor always
     * sets it to "TryN3DAO".
     */
    @NotNull
    public final String logTag;

    /**
     * Appends a header to headerListA, followed by the question items of every TopicID row the
     * query returns. db is dereferenced inside the try, so a null db ends in a logged exception
     * with no IDs collected. After that, only the header and whatever createContentList returns
     * for an empty list get rendered.
     */
    public final void loadTopicGroup(
            @Nullable SQLiteDatabase db,
            @NotNull String query,
            @NotNull String headerText
    ) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(headerText, "headerText");

        QuizStore quizStore = QuizStore.INSTANCE;

        // The header is built and appended before any query runs, so it is present even when the
        // query fails or returns no rows.
        HeaderItem headerItem = ViewUtils.createHeader(QuizStore.headerListA, 0, headerText);
        // headerListA is never cleared here. Each call appends a further header and its items
        // after whatever earlier calls left, so calling twice shows the group twice.
        QuizStore.headerListA.add(headerItem);

        // IDs keep the row order of the query, and duplicates are kept. A TopicID that appears
        // twice is therefore loaded and rendered twice.
        ArrayList<String> topicIdList = new ArrayList<>();

        Cursor cursor = null;
        try {
            // The query string is run as given, with no bind arguments, so the caller must supply
            // finished SQL.
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // If any row read throws, the loop stops and the catch logs it. IDs collected
                    // from earlier rows stay in the list and are still rendered below.
                    String topicId = cursor.getString(cursor.getColumnIndex("TopicID"));
                    topicIdList.add(topicId);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            // The exception is not rethrown. The method carries on with the IDs it has, and the
            // caller gets no signal of the failure.
            ViewUtils.logError(e, logTag);
        } finally {
            // The cursor is closed whether the loop finished, threw, or the query itself failed.
            if (cursor != null) {
                cursor.close();
            }
        }

        // createContentList supplies the starting list. The QuizContent objects built in the loop
        // below are appended after whatever it returned, so its entries are rendered first.
        ArrayList<QuizContent> contents =
                ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");

        // For each ID, loadReadQuestions fills quizContent with that topic's read questions and
        // returns how many it found. Answers are loaded only when that count is above 0. A topic
        // with no read questions still adds a QuizContent with an empty answer list, and the
        // rendering loop then fails on it.
        for (String topicId : topicIdList) {
            QuizContent quizContent = new QuizContent();
            quizContent.setListAnswerReadQuizModel(
                    ViewUtils.loadReadQuestions(context, topicId, "topicId", db, topicId, quizContent) > 0
                            ? ViewUtils.loadReadAnswers(context, db, topicId)
                            : new ArrayList<>());
            // contents ends in the same order as topicIdList. For IDs [T1, T2], the loaded entries
            // come after the createContentList entries as T1, then T2.
            contents.add(quizContent);
        }

        // Each QuizContent becomes one HtmlQuestion plus the items buildQuestions yields, in
        // contents order.
        for (QuizContent quizContent : contents) {

            // Kotlin's first throws NoSuchElementException when the list is empty. This runs
            // outside any try, so the exception reaches the caller after the header and any
            // earlier topics have already been appended.
            QuizReadQuestion readQuestion = CollectionsKt.first(
                    quizContent.getListQuizReadQuestion()
            );

            // The item is filled from the first read question only; any further read questions of
            // the topic reach the list only through buildQuestions.
            HtmlQuestion item = new HtmlQuestion();
            ViewUtils.fillHtmlQuestion(readQuestion, item);

            // buildQuestions receives headerListA as well as the item and content. The items it
            // yields are appended only in the loop below, after it has returned its iterator.
            Iterator iterator =
                    ViewUtils.buildQuestions(QuizStore.headerListA, item, quizContent);

            while (iterator.hasNext()) {
                // The raw iterator is cast element by element. Any element that is not a
                // QuizQuestion throws ClassCastException out of the method, leaving the list
                // partly filled.
                QuizQuestion question = (QuizQuestion) iterator.next();
                QuizStore quizStoreA = QuizStore.INSTANCE;
                // Items are appended in the order the iterator yields them, so each topic's items
                // stay together and follow the previous topic's.
                QuizStore.headerListA.add(question);
            }
        }
    }

    /**
     * Renders one topic group into headerListB. Only the TopicID of the last row counts. Unlike
     * loadTopicGroup, a single QuizContent from contents is rendered. loadTopicGroupAlt repeats
     * these steps for headerListC, so a change here usually belongs there too.
     */
    public final void loadLastTopicGroup(
            @Nullable SQLiteDatabase db,
            @NotNull String query,
            @NotNull String headerText
    ) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(headerText, "headerText");

        QuizStore quizStore = QuizStore.INSTANCE;
        // The header goes into headerListB before the query runs. This list is not cleared here
        // either, so repeated calls append repeated groups.
        HeaderItem headerItem = ViewUtils.createHeader(QuizStore.headerListB, 0, headerText);
        QuizStore.headerListB.add(headerItem);

        // Kept when the query returns no rows or fails before the first row is read, and then
        // passed on to toTopicIdList as is.
        String topicId = "999999";

        Cursor cursor = null;
        try {
            // A null db or a failing query leaves topicId at its initial value. If the failure
            // comes after some rows, the last ID read before it is used instead.
            cursor = db.rawQuery(query, null);

            // the TopicID of the last row is kept
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String string = cursor.getString(cursor.getColumnIndex("TopicID"));
                    // A null TopicID makes this check throw, which the catch logs. topicId then
                    // keeps the previous row's value, or the initial one on the first row.
                    Intrinsics.checkNotNullExpressionValue(string,
                            "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                    // Overwritten on every row, so for rows T1, T2, T3 the value carried on is T3.
                    topicId = string;
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The one kept ID is expanded into a list by toTopicIdList, and the loop below loads one
        // QuizContent per entry.
        ArrayList<String> topicIdList = ViewUtils.toTopicIdList(topicId);

        ArrayList<QuizContent> contents =
                ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");

        // Each entry gets its own QuizContent. Answers are loaded only when loadReadQuestions
        // reports more than 0 read questions.
        for (String id : topicIdList) {
            QuizContent content = new QuizContent();
            content.setListAnswerReadQuizModel(
                    ViewUtils.loadReadQuestions(context, id, "topicId", db, id, content) > 0
                            ? ViewUtils.loadReadAnswers(context, db, id)
                            : new ArrayList<>());
            contents.add(content);
        }

        // Takes element 0 of contents. That is the first entry createContentList supplied, or the
        // first QuizContent loaded above when it supplied none. If contents is empty,
        // NoSuchElementException reaches the caller with the header already in headerListB.
        QuizContent quizContent = CollectionsKt.first(contents);

        // Throws NoSuchElementException when the chosen QuizContent has no read questions, again
        // after the header was appended.
        QuizReadQuestion readQuestion = CollectionsKt.first(quizContent.getListQuizReadQuestion());

        HtmlQuestion item = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(readQuestion, item);

        // headerListB is passed so buildQuestions builds against the list that receives its items.
        Iterator iterator =
                ViewUtils.buildQuestions(QuizStore.headerListB, item, quizContent);

        while (iterator.hasNext()) {
            QuizQuestion question = (QuizQuestion) iterator.next();
            QuizStore quizStoreB = QuizStore.INSTANCE;
            // Items are appended after the header in iterator order. A non-QuizQuestion element
            // throws ClassCastException before the rest are added.
            QuizStore.headerListB.add(question);
        }
    }

    /**
     * Performs the same steps as loadLastTopicGroup but writes to headerListC: header first, then
     * the items of one QuizContent derived from the TopicID of the last row. The same
     * preconditions hold: contents and the chosen content's read-question list must be non-empty,
     * or first throws to the caller.
     */
    public final void loadTopicGroupAlt(
            @Nullable SQLiteDatabase db,
            @NotNull String query,
            @NotNull String headerText
    ) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(headerText, "headerText");

        QuizStore quizStore = QuizStore.INSTANCE;

        HeaderItem headerItem = ViewUtils.createHeader(QuizStore.headerListC, 0, headerText);
        // headerListC is not cleared, so each call adds another header and group after earlier
        // ones.
        QuizStore.headerListC.add(headerItem);

        // Carried on unchanged when the query yields no row or fails before the first row is read.
        String topicId = "999999";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            // the TopicID of the last row is kept
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String string = cursor.getString(cursor.getColumnIndex("TopicID"));
                    Intrinsics.checkNotNullExpressionValue(string,
                            "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                    // Each row overwrites the value. A null TopicID throws in the check above and
                    // leaves the previous value in place.
                    topicId = string;
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Only the single kept ID, or the initial value, is expanded into the list of IDs to load.
        ArrayList<String> topicIdList = ViewUtils.toTopicIdList(topicId);

        ArrayList<QuizContent> contents =
                ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");

        for (String id : topicIdList) {
            QuizContent content = new QuizContent();
            content.setListAnswerReadQuizModel(
                    ViewUtils.loadReadQuestions(context, id, "topicId", db, id, content) > 0
                            ? ViewUtils.loadReadAnswers(context, db, id)
                            : new ArrayList<>());
            contents.add(content);
        }

        // Only element 0 of contents is rendered, whether it came from createContentList or from
        // the loop above.
        QuizContent quizContent = CollectionsKt.first(contents);

        // The first read question fills the HtmlQuestion; an empty read-question list throws
        // NoSuchElementException here.
        QuizReadQuestion readQuestion = CollectionsKt.first(quizContent.getListQuizReadQuestion());

        HtmlQuestion item = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(readQuestion, item);

        Iterator iterator =
                ViewUtils.buildQuestions(QuizStore.headerListC, item, quizContent);

        while (iterator.hasNext()) {
            QuizQuestion question = (QuizQuestion) iterator.next();
            QuizStore quizStorec = QuizStore.INSTANCE;
            // Items land after this call's header, in the order buildQuestions yields them.
            QuizStore.headerListC.add(question);
        }
    }

    /**
     * Replaces the contents of questionListD with one QuestionItem per row of query. QuestionID
     * and JapaneseContent must be non-null. VietnameseContent, EnglishContent, AnswerJP1 to
     * AnswerJP4, CorrectAnswer, UnderlineText, TopicID and ExamTypeID may be null. loadQuestionsE
     * to loadQuestionsI repeat these steps for their own lists, so a change to the row mapping
     * usually belongs in all six.
     */
    public final void loadQuestionsD(@Nullable SQLiteDatabase db, @NotNull String query) {
        Intrinsics.checkNotNullParameter(query, "query");

        QuizStore quizStore = QuizStore.INSTANCE;
        // Clearing first makes each call replace the list rather than append to it. The list is
        // emptied even when db is null or the query fails, and then stays empty.
        QuizStore.questionListD.clear();

        Cursor cursor = null;
        try {
            // A null db throws inside the try. The catch logs it and the list stays empty.
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem quizItem = new QuestionItem();

                    // A null QuestionID makes the check below throw. Loading then stops, and the
                    // items added for earlier rows remain in the list.
                    String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    Intrinsics.checkNotNullExpressionValue(questionId,
                            "cursor.getString(cursor.getColumnIndex(\"QuestionID\"))");
                    quizItem.setQuestionID(questionId);

                    // JapaneseContent is treated as required like QuestionID. A null value ends
                    // loading at this row.
                    String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    Intrinsics.checkNotNullExpressionValue(japaneseContent,
                            "cursor.getString(cursor.getColumnIndex(\"JapaneseContent\"))");
                    quizItem.setJapaneseContent(japaneseContent);

                    // These defaults keep the meaning text non-null when a translation column is
                    // null.
                    String v = "";
                    String c = "";

                    // Each optional column is read twice, once to test for null and once to take
                    // the value, so a null leaves the default untouched.
                    if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                        v = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        Intrinsics.checkNotNullExpressionValue(v,
                                "cursor.getString(cursor.getColumnIndex(\"VietnameseContent\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        c = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        Intrinsics.checkNotNullExpressionValue(c,
                                "cursor.getString(cursor.getColumnIndex(\"EnglishContent\"))");
                    }

                    quizItem.setMean(v);

                    AppConfig.AppInfo appInfo = AppConfig.info;
                    // The meaning stays the Vietnamese text unless the locale setting equals
                    // exactly "en-", in which case the English text replaces it. A setting such as
                    // "en-US" or "vi-" keeps the Vietnamese text. Under "en-", a null English
                    // column gives "" even when Vietnamese text exists.
                    if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                        quizItem.setMean(c);
                    }

                    // Defaults let a null answer column still occupy one of the four slots, so the
                    // shuffled list always has four entries and get(3) stays in range.
                    String answerJP1 = "";
                    String answerJP2 = "";
                    String answerJP3 = "";
                    String answerJP4 = "";

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        answerJP1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        Intrinsics.checkNotNullExpressionValue(answerJP1,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP1\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        answerJP2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        Intrinsics.checkNotNullExpressionValue(answerJP2,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP2\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        answerJP3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        Intrinsics.checkNotNullExpressionValue(answerJP3,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP3\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        answerJP4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        Intrinsics.checkNotNullExpressionValue(answerJP4,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP4\"))");
                    }

                    // CorrectAnswer is stored as read, before the shuffle, and the shuffle does
                    // not touch it. A null leaves whatever default QuestionItem has.
                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(correctAnswer,
                                "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        quizItem.setCorrectAnswer(correctAnswer);
                    }

                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        Intrinsics.checkNotNullExpressionValue(underlineText,
                                "cursor.getString(cursor.getColumnIndex(\"UnderlineText\"))");
                        quizItem.setUnderlineText(underlineText);
                    }

                    // A fresh seed from System.nanoTime for each row gives each question its own
                    // answer order, which differs from one call to the next.
                    long seed = System.nanoTime();
                    // Copied into an ArrayList because Collections.shuffle reorders the list in
                    // place.
                    List<String> answerList =
                            new ArrayList<>(
                                    Arrays.asList(answerJP1, answerJP2, answerJP3, answerJP4)
                            );

                    // Reorders the four texts. For example, answers A, B, C, D might come out as
                    // C, A, D, B, and then slot 1 shows C.
                    Collections.shuffle(answerList, new Random(seed));

                    // Slots are refilled from the shuffled order, so AnswerJP1 need not hold the
                    // AnswerJP1 column any more.
                    quizItem.setAnswerJP1(answerList.get(0));
                    quizItem.setAnswerJP2(answerList.get(1));
                    quizItem.setAnswerJP3(answerList.get(2));
                    quizItem.setAnswerJP4(answerList.get(3));

                    // TopicID and ExamTypeID are optional here, unlike in the topic-group loaders.
                    // A null leaves the item's default.
                    if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        Intrinsics.checkNotNullExpressionValue(topicID,
                                "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                        quizItem.setTopicID(topicID);
                    }

                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        String examTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        Intrinsics.checkNotNullExpressionValue(examTypeID,
                                "cursor.getString(cursor.getColumnIndex(\"ExamTypeID\"))");
                        quizItem.setExamTypeID(examTypeID);
                    }

                    QuizStore quizStoreD = QuizStore.INSTANCE;
                    // Added only after every field is set. A row that throws earlier is not added.
                    QuizStore.questionListD.add(quizItem);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills questionListE with the same row mapping as loadQuestionsD: required QuestionID and
     * JapaneseContent, locale-chosen meaning, four shuffled answers, and optional CorrectAnswer,
     * UnderlineText, TopicID and ExamTypeID.
     */
    public final void loadQuestionsE(@Nullable SQLiteDatabase db, @NotNull String query) {
        Intrinsics.checkNotNullParameter(query, "query");

        QuizStore quizStore = QuizStore.INSTANCE;
        // Emptied before the query runs, so a failed query leaves questionListE empty rather than
        // holding the previous results.
        QuizStore.questionListE.clear();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem quizItem = new QuestionItem();

                    String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    Intrinsics.checkNotNullExpressionValue(questionId,
                            "cursor.getString(cursor.getColumnIndex(\"QuestionID\"))");
                    quizItem.setQuestionID(questionId);

                    String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    Intrinsics.checkNotNullExpressionValue(japaneseContent,
                            "cursor.getString(cursor.getColumnIndex(\"JapaneseContent\"))");
                    quizItem.setJapaneseContent(japaneseContent);

                    String v = "";
                    String c = "";

                    if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                        v = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        Intrinsics.checkNotNullExpressionValue(v,
                                "cursor.getString(cursor.getColumnIndex(\"VietnameseContent\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        c = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        Intrinsics.checkNotNullExpressionValue(c,
                                "cursor.getString(cursor.getColumnIndex(\"EnglishContent\"))");
                    }

                    quizItem.setMean(v);

                    AppConfig.AppInfo appInfo = AppConfig.info;
                    // The English text is used only for the exact locale value "en-"; every other
                    // value keeps the Vietnamese text.
                    if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                        quizItem.setMean(c);
                    }

                    String answerJP1 = "";
                    String answerJP2 = "";
                    String answerJP3 = "";
                    String answerJP4 = "";

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        answerJP1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        Intrinsics.checkNotNullExpressionValue(answerJP1,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP1\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        answerJP2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        Intrinsics.checkNotNullExpressionValue(answerJP2,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP2\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        answerJP3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        Intrinsics.checkNotNullExpressionValue(answerJP3,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP3\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        answerJP4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        Intrinsics.checkNotNullExpressionValue(answerJP4,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP4\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        String correctAnswer =
                                cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(correctAnswer,
                                "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        quizItem.setCorrectAnswer(correctAnswer);
                    }

                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText =
                                cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        Intrinsics.checkNotNullExpressionValue(underlineText,
                                "cursor.getString(cursor.getColumnIndex(\"UnderlineText\"))");
                        quizItem.setUnderlineText(underlineText);
                    }

                    // Seeded per row, so two questions with the same answers usually get different
                    // orders.
                    long seed = System.nanoTime();

                    List<String> answerList =
                            new ArrayList<>(Arrays.asList(answerJP1, answerJP2, answerJP3, answerJP4));

                    Collections.shuffle(answerList, new Random(seed));

                    quizItem.setAnswerJP1(answerList.get(0));
                    quizItem.setAnswerJP2(answerList.get(1));
                    quizItem.setAnswerJP3(answerList.get(2));
                    quizItem.setAnswerJP4(answerList.get(3));

                    if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        Intrinsics.checkNotNullExpressionValue(topicID,
                                "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                        quizItem.setTopicID(topicID);
                    }

                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        String examTypeID =
                                cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        Intrinsics.checkNotNullExpressionValue(examTypeID,
                                "cursor.getString(cursor.getColumnIndex(\"ExamTypeID\"))");
                        quizItem.setExamTypeID(examTypeID);
                    }

                    QuizStore quizStoreE = QuizStore.INSTANCE;
                    // Rows that fail midway are dropped. Items before the failing row stay, and
                    // later rows are not read.
                    QuizStore.questionListE.add(quizItem);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills questionListF with the same row mapping as loadQuestionsD, clearing the list first and
     * logging, not rethrowing, any read failure.
     */
    public final void loadQuestionsF(@Nullable SQLiteDatabase db, @NotNull String query) {
        Intrinsics.checkNotNullParameter(query, "query");

        QuizStore quizStore = QuizStore.INSTANCE;
        // Because the clear comes first, a caller that reads questionListF after a failure sees
        // only the rows read before it.
        QuizStore.questionListF.clear();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem quizItem = new QuestionItem();

                    String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    Intrinsics.checkNotNullExpressionValue(questionId,
                            "cursor.getString(cursor.getColumnIndex(\"QuestionID\"))");
                    quizItem.setQuestionID(questionId);

                    String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    Intrinsics.checkNotNullExpressionValue(japaneseContent,
                            "cursor.getString(cursor.getColumnIndex(\"JapaneseContent\"))");
                    quizItem.setJapaneseContent(japaneseContent);

                    String v = "";
                    String c = "";

                    if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                        v = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        Intrinsics.checkNotNullExpressionValue(v,
                                "cursor.getString(cursor.getColumnIndex(\"VietnameseContent\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        c = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        Intrinsics.checkNotNullExpressionValue(c,
                                "cursor.getString(cursor.getColumnIndex(\"EnglishContent\"))");
                    }

                    quizItem.setMean(v);

                    AppConfig.AppInfo appInfo = AppConfig.info;
                    // With the locale exactly "en-" the English text wins, even when it is null
                    // and the meaning therefore becomes "".
                    if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                        quizItem.setMean(c);
                    }

                    String answerJP1 = "";
                    String answerJP2 = "";
                    String answerJP3 = "";
                    String answerJP4 = "";

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        answerJP1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        Intrinsics.checkNotNullExpressionValue(answerJP1,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP1\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        answerJP2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        Intrinsics.checkNotNullExpressionValue(answerJP2,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP2\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        answerJP3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        Intrinsics.checkNotNullExpressionValue(answerJP3,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP3\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        answerJP4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        Intrinsics.checkNotNullExpressionValue(answerJP4,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP4\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        String correctAnswer =
                                cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(correctAnswer,
                                "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        quizItem.setCorrectAnswer(correctAnswer);
                    }

                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText =
                                cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        Intrinsics.checkNotNullExpressionValue(underlineText,
                                "cursor.getString(cursor.getColumnIndex(\"UnderlineText\"))");
                        quizItem.setUnderlineText(underlineText);
                    }

                    long seed = System.nanoTime();

                    List<String> answerList =
                            new ArrayList<>(Arrays.asList(answerJP1, answerJP2, answerJP3, answerJP4));

                    // Only the four answer texts are shuffled; CorrectAnswer keeps its value as
                    // read.
                    Collections.shuffle(answerList, new Random(seed));

                    quizItem.setAnswerJP1(answerList.get(0));
                    quizItem.setAnswerJP2(answerList.get(1));
                    quizItem.setAnswerJP3(answerList.get(2));
                    quizItem.setAnswerJP4(answerList.get(3));

                    if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        Intrinsics.checkNotNullExpressionValue(topicID,
                                "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                        quizItem.setTopicID(topicID);
                    }

                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        String examTypeID =
                                cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        Intrinsics.checkNotNullExpressionValue(examTypeID,
                                "cursor.getString(cursor.getColumnIndex(\"ExamTypeID\"))");
                        quizItem.setExamTypeID(examTypeID);
                    }

                    QuizStore quizStoreF = QuizStore.INSTANCE;
                    // Each successfully mapped row adds exactly one item, in query order.
                    QuizStore.questionListF.add(quizItem);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills questionListG with the same row mapping as loadQuestionsD. A null QuestionID or
     * JapaneseContent stops loading at that row.
     */
    public final void loadQuestionsG(@Nullable SQLiteDatabase db, @NotNull String query) {
        Intrinsics.checkNotNullParameter(query, "query");

        QuizStore quizStore = QuizStore.INSTANCE;
        // The list is emptied at the start of every call, even when nothing can be read
        // afterwards.
        QuizStore.questionListG.clear();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem quizItem = new QuestionItem();

                    String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    Intrinsics.checkNotNullExpressionValue(questionId,
                            "cursor.getString(cursor.getColumnIndex(\"QuestionID\"))");
                    quizItem.setQuestionID(questionId);

                    String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    Intrinsics.checkNotNullExpressionValue(japaneseContent,
                            "cursor.getString(cursor.getColumnIndex(\"JapaneseContent\"))");
                    quizItem.setJapaneseContent(japaneseContent);

                    String v = "";
                    String c = "";

                    if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                        v = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        Intrinsics.checkNotNullExpressionValue(v,
                                "cursor.getString(cursor.getColumnIndex(\"VietnameseContent\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        c = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        Intrinsics.checkNotNullExpressionValue(c,
                                "cursor.getString(cursor.getColumnIndex(\"EnglishContent\"))");
                    }

                    quizItem.setMean(v);

                    AppConfig.AppInfo appInfo = AppConfig.info;
                    // A locale of exactly "en-" selects the English text; all other values keep
                    // the Vietnamese one.
                    if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                        quizItem.setMean(c);
                    }

                    String answerJP1 = "";
                    String answerJP2 = "";
                    String answerJP3 = "";
                    String answerJP4 = "";

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        answerJP1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        Intrinsics.checkNotNullExpressionValue(answerJP1,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP1\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        answerJP2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        Intrinsics.checkNotNullExpressionValue(answerJP2,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP2\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        answerJP3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        Intrinsics.checkNotNullExpressionValue(answerJP3,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP3\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        answerJP4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        Intrinsics.checkNotNullExpressionValue(answerJP4,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP4\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        String correctAnswer =
                                cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(correctAnswer,
                                "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        quizItem.setCorrectAnswer(correctAnswer);
                    }

                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText =
                                cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        Intrinsics.checkNotNullExpressionValue(underlineText,
                                "cursor.getString(cursor.getColumnIndex(\"UnderlineText\"))");
                        quizItem.setUnderlineText(underlineText);
                    }

                    long seed = System.nanoTime();

                    List<String> answerList =
                            new ArrayList<>(Arrays.asList(answerJP1, answerJP2, answerJP3, answerJP4));

                    // A per-row Random from System.nanoTime gives a fresh answer order on every
                    // load.
                    Collections.shuffle(answerList, new Random(seed));

                    quizItem.setAnswerJP1(answerList.get(0));
                    quizItem.setAnswerJP2(answerList.get(1));
                    quizItem.setAnswerJP3(answerList.get(2));
                    quizItem.setAnswerJP4(answerList.get(3));

                    if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        Intrinsics.checkNotNullExpressionValue(topicID,
                                "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                        quizItem.setTopicID(topicID);
                    }

                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        String examTypeID =
                                cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        Intrinsics.checkNotNullExpressionValue(examTypeID,
                                "cursor.getString(cursor.getColumnIndex(\"ExamTypeID\"))");
                        quizItem.setExamTypeID(examTypeID);
                    }

                    QuizStore quizStoreG = QuizStore.INSTANCE;
                    // Items keep the row order of the query.
                    QuizStore.questionListG.add(quizItem);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills questionListH with the same row mapping as loadQuestionsD, with answers shuffled per
     * row and failures logged under logTag.
     */
    public final void loadQuestionsH(@Nullable SQLiteDatabase db, @NotNull String query) {
        Intrinsics.checkNotNullParameter(query, "query");

        QuizStore quizStore = QuizStore.INSTANCE;
        // Clearing first means the list never mixes rows from two calls.
        QuizStore.questionListH.clear();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem quizItem = new QuestionItem();

                    String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    Intrinsics.checkNotNullExpressionValue(questionId,
                            "cursor.getString(cursor.getColumnIndex(\"QuestionID\"))");
                    quizItem.setQuestionID(questionId);

                    String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    Intrinsics.checkNotNullExpressionValue(japaneseContent,
                            "cursor.getString(cursor.getColumnIndex(\"JapaneseContent\"))");
                    quizItem.setJapaneseContent(japaneseContent);

                    String v = "";
                    String c = "";

                    if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                        v = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        Intrinsics.checkNotNullExpressionValue(v,
                                "cursor.getString(cursor.getColumnIndex(\"VietnameseContent\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        c = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        Intrinsics.checkNotNullExpressionValue(c,
                                "cursor.getString(cursor.getColumnIndex(\"EnglishContent\"))");
                    }

                    quizItem.setMean(v);

                    AppConfig.AppInfo appInfo = AppConfig.info;
                    if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                        // The English text replaces the Vietnamese one only for the exact locale
                        // value "en-".
                        quizItem.setMean(c);
                    }

                    String answerJP1 = "";
                    String answerJP2 = "";
                    String answerJP3 = "";
                    String answerJP4 = "";

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        answerJP1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        Intrinsics.checkNotNullExpressionValue(answerJP1,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP1\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        answerJP2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        Intrinsics.checkNotNullExpressionValue(answerJP2,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP2\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        answerJP3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        Intrinsics.checkNotNullExpressionValue(answerJP3,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP3\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        answerJP4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        Intrinsics.checkNotNullExpressionValue(answerJP4,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP4\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        String correctAnswer =
                                cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(correctAnswer,
                                "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        quizItem.setCorrectAnswer(correctAnswer);
                    }

                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText =
                                cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        Intrinsics.checkNotNullExpressionValue(underlineText,
                                "cursor.getString(cursor.getColumnIndex(\"UnderlineText\"))");
                        quizItem.setUnderlineText(underlineText);
                    }

                    long seed = System.nanoTime();

                    List<String> answerList =
                            new ArrayList<>(Arrays.asList(answerJP1, answerJP2, answerJP3, answerJP4));

                    // All four slots are shuffled, including empty ones from null columns, so an
                    // empty answer can land in any slot.
                    Collections.shuffle(answerList, new Random(seed));

                    quizItem.setAnswerJP1(answerList.get(0));
                    quizItem.setAnswerJP2(answerList.get(1));
                    quizItem.setAnswerJP3(answerList.get(2));
                    quizItem.setAnswerJP4(answerList.get(3));

                    if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        Intrinsics.checkNotNullExpressionValue(topicID,
                                "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                        quizItem.setTopicID(topicID);
                    }

                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        String examTypeID =
                                cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        Intrinsics.checkNotNullExpressionValue(examTypeID,
                                "cursor.getString(cursor.getColumnIndex(\"ExamTypeID\"))");
                        quizItem.setExamTypeID(examTypeID);
                    }

                    QuizStore quizStoreH = QuizStore.INSTANCE;
                    // An item is added only when every step for its row has succeeded.
                    QuizStore.questionListH.add(quizItem);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills questionListI with the same row mapping as loadQuestionsD: one QuestionItem per row,
     * answers shuffled, and reading stopped at the first failing row.
     */
    public final void loadQuestionsI(@Nullable SQLiteDatabase db, @NotNull String query) {
        Intrinsics.checkNotNullParameter(query, "query");

        QuizStore quizStore = QuizStore.INSTANCE;
        // Emptied before the query, so a failing db or query leaves questionListI empty.
        QuizStore.questionListI.clear();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem quizItem = new QuestionItem();

                    String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    Intrinsics.checkNotNullExpressionValue(questionId,
                            "cursor.getString(cursor.getColumnIndex(\"QuestionID\"))");
                    quizItem.setQuestionID(questionId);

                    String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    Intrinsics.checkNotNullExpressionValue(japaneseContent,
                            "cursor.getString(cursor.getColumnIndex(\"JapaneseContent\"))");
                    quizItem.setJapaneseContent(japaneseContent);

                    String v = "";
                    String c = "";

                    if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                        v = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        Intrinsics.checkNotNullExpressionValue(v,
                                "cursor.getString(cursor.getColumnIndex(\"VietnameseContent\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        c = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        Intrinsics.checkNotNullExpressionValue(c,
                                "cursor.getString(cursor.getColumnIndex(\"EnglishContent\"))");
                    }

                    quizItem.setMean(v);

                    AppConfig.AppInfo appInfo = AppConfig.info;
                    if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                        // Exact match on "en-" picks the English text; otherwise the Vietnamese
                        // text set above stays.
                        quizItem.setMean(c);
                    }

                    String answerJP1 = "";
                    String answerJP2 = "";
                    String answerJP3 = "";
                    String answerJP4 = "";

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        answerJP1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        Intrinsics.checkNotNullExpressionValue(answerJP1,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP1\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        answerJP2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        Intrinsics.checkNotNullExpressionValue(answerJP2,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP2\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        answerJP3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        Intrinsics.checkNotNullExpressionValue(answerJP3,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP3\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        answerJP4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        Intrinsics.checkNotNullExpressionValue(answerJP4,
                                "cursor.getString(cursor.getColumnIndex(\"AnswerJP4\"))");
                    }

                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        String correctAnswer =
                                cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(correctAnswer,
                                "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        quizItem.setCorrectAnswer(correctAnswer);
                    }

                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText =
                                cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        Intrinsics.checkNotNullExpressionValue(underlineText,
                                "cursor.getString(cursor.getColumnIndex(\"UnderlineText\"))");
                        quizItem.setUnderlineText(underlineText);
                    }

                    long seed = System.nanoTime();

                    List<String> answerList =
                            new ArrayList<>(Arrays.asList(answerJP1, answerJP2, answerJP3, answerJP4));

                    // The shuffle reorders answer texts only. TopicID and ExamTypeID are read
                    // afterwards from the same row.
                    Collections.shuffle(answerList, new Random(seed));

                    quizItem.setAnswerJP1(answerList.get(0));
                    quizItem.setAnswerJP2(answerList.get(1));
                    quizItem.setAnswerJP3(answerList.get(2));
                    quizItem.setAnswerJP4(answerList.get(3));

                    if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        Intrinsics.checkNotNullExpressionValue(topicID,
                                "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                        quizItem.setTopicID(topicID);
                    }

                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        String examTypeID =
                                cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        Intrinsics.checkNotNullExpressionValue(examTypeID,
                                "cursor.getString(cursor.getColumnIndex(\"ExamTypeID\"))");
                        quizItem.setExamTypeID(examTypeID);
                    }

                    QuizStore quizStoreI = QuizStore.INSTANCE;
                    // Items are kept in query order; rows after a failing row are not read.
                    QuizStore.questionListI.add(quizItem);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Rejects a null context. It also fixes logTag, which every catch block in the class uses.
     */
    public N3ExamDao(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        logTag = "TryN3DAO";
    }
}
