/*
 * Loads exam content from an SQLCipher database into shared lists held as static fields of
 * QuizStore. The loadHeaderTopics methods run a caller-supplied query for TopicID values, append a
 * header item to their own QuizStore list, build QuizContent objects through ViewUtils, and append
 * the question items that ViewUtils.buildQuestions yields; A and E use every returned id, while B,
 * C and D keep only the last one read. The loadQuestions methods clear their own QuizStore list
 * and refill it with one QuestionItem per row, with the four Japanese answers shuffled. No loader
 * returns a value, so callers read the results from QuizStore after the call, and each loader
 * closes its cursor in a finally block.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only the context and the log tag; all loaded data goes into QuizStore's static lists, so
 * two instances of this class write into the same lists.
 */
public final class N4ExamDao {

    /**
     * Passed to the ViewUtils helpers together with each topic id; it is public and not final, so
     * it can be replaced after construction and the next loader call uses the new value.
     */
    @NotNull
    public Context context;

    /**
     * Tag under which ViewUtils.logError records query failures; the constructor fixes it and
     * nothing else assigns it.
     */
    @NotNull
    public final String logTag;

    /**
     * Appends to QuizStore.headerTopicsA a header built from headerText, then the question items
     * for each TopicID row the query returns. The list is never cleared here, so calling this
     * twice appends a second header and a second run of questions after the first.
     */
    public final void loadHeaderTopicsA(@Nullable SQLiteDatabase database, @NotNull String query, @NotNull String headerText) {
        // The header is created and added before the query runs, so it is in the list even when
        // the query fails or returns no rows.
        HeaderItem itemHeaderTopics = ViewUtils.createHeader(QuizStore.headerTopicsA, 0, headerText);
        QuizStore.headerTopicsA.add(itemHeaderTopics);
        // Collects every row's TopicID, not just the last, unlike loadHeaderTopicsB,
        // loadHeaderTopicsC and loadHeaderTopicsD.
        ArrayList<String> topicIds = new ArrayList<>();
        // Declared outside the try so the finally block can close it however the loop ends.
        Cursor cursor = null;
        try {
            // A null database makes this call throw; the exception is caught below, topicIds stays
            // empty and the content loop below builds nothing.
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Ids are kept in row order and are not de-duplicated; a repeated TopicID gets
                    // its own content and its own questions, and a null TopicID is added as null
                    // and still gets a content.
                    topicIds.add(cursor.getString(cursor.getColumnIndex("TopicID")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // The error is logged and not rethrown; ids read before the failure stay in topicIds
            // and are still processed below.
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // items starts with whatever createContentList returns for these ids, and the loop below
        // appends one freshly built content per id after those entries, so the rendering loop
        // walks both groups.
        ArrayList<QuizContent> items = ViewUtils.createContentList(context, "context", topicIds, "topicIdList");
        // For rows with TopicID 5 and 7, a content for 5 and then one for 7 are appended, and
        // their questions follow the header in that order.
        for (String topicId : topicIds) {
            // A new QuizContent per id, so no two ids share an answer list.
            QuizContent content = new QuizContent();
            // Answers are loaded only when loadReadQuestions reports at least one row for the topic.
            // Otherwise the content gets an empty answer list, so it is never left unset.
            content.setListAnswerReadQuizModel(ViewUtils.loadReadQuestions(context, topicId, "topicId", database, topicId, content) > 0
                    ? ViewUtils.loadReadAnswers(context, database, topicId)
                    : new ArrayList<>());
            items.add(content);
        }
        // This loop runs outside the try, so an exception from the ViewUtils calls or the
        // QuizQuestion cast reaches the caller, with the header and any questions already appended
        // left in the list.
        for (QuizContent content : items) {
            // Only the first read question of each content is turned into the HtmlQuestion passed
            // to buildQuestions.
            QuizReadQuestion readQuestion = ArrayUtils.first(content.getListQuizReadQuestion());
            HtmlQuestion htmlQuestion = new HtmlQuestion();
            ViewUtils.fillHtmlQuestion(readQuestion, htmlQuestion);
            // buildQuestions receives the target list, the filled HtmlQuestion and the content;
            // the raw Iterator's elements are cast to QuizQuestion, so an element of another type
            // ends the method with a ClassCastException.
            Iterator iterator = ViewUtils.buildQuestions(QuizStore.headerTopicsA, htmlQuestion, content);
            while (iterator.hasNext()) {
                QuizQuestion item = (QuizQuestion) iterator.next();
                QuizStore.headerTopicsA.add(item);
            }
        }
    }

    /**
     * Like loadHeaderTopicsA, but only one TopicID value is kept. toTopicIdList turns it into a
     * list, and only the first resulting content is shown, under QuizStore.headerTopicsB.
     */
    public final void loadHeaderTopicsB(@Nullable SQLiteDatabase database, @NotNull String query, @NotNull String headerText) {
        // The header goes in before the query runs, and earlier entries of headerTopicsB are kept.
        HeaderItem itemHeaderTopics = ViewUtils.createHeader(QuizStore.headerTopicsB, 0, headerText);
        QuizStore.headerTopicsB.add(itemHeaderTopics);
        // Only the TopicID of the last row is used; "999999" when nothing was read
        String id = "999999";
        Cursor cursor = null;
        try {
            // For rows with TopicID 3, 8 and 12, each iteration overwrites id, leaving 12; if the
            // last row's TopicID is null, id becomes null and that is what toTopicIdList receives.
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    id = cursor.getString(cursor.getColumnIndex("TopicID"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // If the query fails before any row is read, id keeps its initial value and that value
            // is what toTopicIdList receives.
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The number of contents built below equals the size of this list, whatever toTopicIdList
        // derives from the single id.
        ArrayList<String> topicIds = ViewUtils.toTopicIdList(id);
        ArrayList<QuizContent> items = ViewUtils.createContentList(context, "context", topicIds, "topicIdList");
        for (String topicId : topicIds) {
            QuizContent content = new QuizContent();
            // loadReadQuestions also receives the content itself; only its count result decides
            // whether loadReadAnswers is called for the topic.
            content.setListAnswerReadQuizModel(ViewUtils.loadReadQuestions(context, topicId, "topicId", database, topicId, content) > 0
                    ? ViewUtils.loadReadAnswers(context, database, topicId)
                    : new ArrayList<>());
            items.add(content);
        }
        // Only the first content is rendered; any further topic ids from toTopicIdList are loaded
        // but never added to the list.
        QuizContent it = (QuizContent) ArrayUtils.first(items);
        // From here on nothing is inside a try, so a failure reaches the caller after the header
        // has already been added to headerTopicsB.
        QuizReadQuestion qr = ArrayUtils.first(it.getListQuizReadQuestion());
        HtmlQuestion htmlQuestion = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(qr, htmlQuestion);
        // Every element yielded is appended after the header, in the iterator's order.
        Iterator iterator = ViewUtils.buildQuestions(QuizStore.headerTopicsB, htmlQuestion, it);
        while (iterator.hasNext()) {
            QuizQuestion item = (QuizQuestion) iterator.next();
            QuizStore.headerTopicsB.add(item);
        }
    }

    /**
     * Same steps as loadHeaderTopicsB, writing into QuizStore.headerTopicsC.
     */
    public final void loadHeaderTopicsC(@Nullable SQLiteDatabase database, @NotNull String query, @NotNull String headerText) {
        // headerTopicsC gets the header first, then the questions of one content; earlier entries
        // are not removed.
        HeaderItem itemHeaderTopics = ViewUtils.createHeader(QuizStore.headerTopicsC, 0, headerText);
        QuizStore.headerTopicsC.add(itemHeaderTopics);
        // Only the TopicID of the last row is used; "999999" when nothing was read
        String id = "999999";
        Cursor cursor = null;
        try {
            // A null database or a failing query throws here; the catch below logs it and id keeps
            // its initial value.
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // TopicID is looked up by name on each row, and only the last row's value
                    // outlives the loop.
                    id = cursor.getString(cursor.getColumnIndex("TopicID"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // With no rows read this receives 999999.
        ArrayList<String> topicIds = ViewUtils.toTopicIdList(id);
        ArrayList<QuizContent> items = ViewUtils.createContentList(context, "context", topicIds, "topicIdList");
        for (String topicId : topicIds) {
            QuizContent content = new QuizContent();
            // Each id still triggers loadReadQuestions, and loadReadAnswers when that returns a
            // positive count, even though only one content is rendered.
            content.setListAnswerReadQuizModel(ViewUtils.loadReadQuestions(context, topicId, "topicId", database, topicId, content) > 0
                    ? ViewUtils.loadReadAnswers(context, database, topicId)
                    : new ArrayList<>());
            items.add(content);
        }
        // As in loadHeaderTopicsB, only the first content is rendered.
        QuizContent it = (QuizContent) ArrayUtils.first(items);
        QuizReadQuestion qr = ArrayUtils.first(it.getListQuizReadQuestion());
        HtmlQuestion htmlQuestion = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(qr, htmlQuestion);
        // Runs outside the try, so exceptions from buildQuestions or the cast below propagate to
        // the caller.
        Iterator iterator = ViewUtils.buildQuestions(QuizStore.headerTopicsC, htmlQuestion, it);
        while (iterator.hasNext()) {
            QuizQuestion item = (QuizQuestion) iterator.next();
            QuizStore.headerTopicsC.add(item);
        }
    }

    /**
     * Replaces the contents of QuizStore.questionsW with one QuestionItem per query row, in row
     * order. Columns are read by name: QuestionID, JapaneseContent, VietnameseContent,
     * EnglishContent, AnswerJP1 to AnswerJP4, CorrectAnswer, UnderlineText, TopicID and
     * ExamTypeID.
     */
    public final void loadQuestionsW(@Nullable SQLiteDatabase database, @NotNull String query) {
        // Cleared before the query, so after a failing query the list is empty or holds only the
        // rows read before the failure.
        QuizStore.questionsW.clear();
        Cursor cursor = null;
        try {
            // A null database throws here and is caught below, leaving questionsW empty.
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem questionItem = new QuestionItem();
                    // QuestionID and JapaneseContent are stored exactly as returned, null
                    // included; every other text column is null-checked first.
                    questionItem.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
                    questionItem.setJapaneseContent(cursor.getString(cursor.getColumnIndex("JapaneseContent")));
                    String vietnameseContent;
                    if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                        vietnameseContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    } else {
                        vietnameseContent = "";
                    }
                    String englishContent;
                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    } else {
                        englishContent = "";
                    }
                    // The Vietnamese text is the default meaning; it is replaced only when the
                    // locale setting equals en- exactly, so any other value, including null, keeps
                    // the Vietnamese text.
                    questionItem.setMean(vietnameseContent);
                    if ("en-".equals(AppConfig.appSettings.getLocate())) {
                        questionItem.setMean(englishContent);
                    }
                    // Null answers become empty strings, so all four entries handed to the shuffle
                    // are non-null.
                    String answer1;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        answer1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    } else {
                        answer1 = "";
                    }
                    String answer2;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        answer2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    } else {
                        answer2 = "";
                    }
                    String answer3;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        answer3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    } else {
                        answer3 = "";
                    }
                    String answer4 = "";
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        answer4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    }
                    // CorrectAnswer, UnderlineText, TopicID and ExamTypeID are set only when
                    // non-null; otherwise the QuestionItem keeps whatever value it started with.
                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        questionItem.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("CorrectAnswer")));
                    }
                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        questionItem.setUnderlineText(cursor.getString(cursor.getColumnIndex("UnderlineText")));
                    }
                    // Answers are shown in random order
                    long nanoTime = System.nanoTime();
                    // CorrectAnswer was stored above and is not adjusted by the shuffle. For
                    // answers a, b, c, d the four fields could come out as c, a, d, b, with a new
                    // Random seeded from the current nanoTime for each row.
                    ArrayList<String> answerList = new ArrayList<>(ArrayUtils.asList(answer1, answer2, answer3, answer4));
                    Collections.shuffle(answerList, new Random(nanoTime));
                    // Every position 0 to 3 exists because the list always has exactly four
                    // entries.
                    questionItem.setAnswerJP1(answerList.get(0));
                    questionItem.setAnswerJP2(answerList.get(1));
                    questionItem.setAnswerJP3(answerList.get(2));
                    questionItem.setAnswerJP4(answerList.get(3));
                    if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        questionItem.setTopicID(cursor.getString(cursor.getColumnIndex("TopicID")));
                    }
                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        questionItem.setExamTypeID(cursor.getString(cursor.getColumnIndex("ExamTypeID")));
                    }
                    // Added only after every field is set, so an exception partway through a row
                    // leaves that row out.
                    QuizStore.questionsW.add(questionItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // The caller gets no signal of failure; questionsW simply holds the rows read so far.
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same row mapping as loadQuestionsW, filling QuizStore.questionsX; the list is cleared before
     * the query runs.
     */
    public final void loadQuestionsX(@Nullable SQLiteDatabase database, @NotNull String query) {
        QuizStore.questionsX.clear();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem questionItem = new QuestionItem();
                    questionItem.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
                    questionItem.setJapaneseContent(cursor.getString(cursor.getColumnIndex("JapaneseContent")));
                    String vietnameseContent;
                    if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                        vietnameseContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    } else {
                        vietnameseContent = "";
                    }
                    String englishContent;
                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    } else {
                        englishContent = "";
                    }
                    questionItem.setMean(vietnameseContent);
                    // An exact match on en- selects the English text; every other locale keeps the
                    // Vietnamese text.
                    if ("en-".equals(AppConfig.appSettings.getLocate())) {
                        questionItem.setMean(englishContent);
                    }
                    String answer1;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        answer1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    } else {
                        answer1 = "";
                    }
                    String answer2;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        answer2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    } else {
                        answer2 = "";
                    }
                    String answer3;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        answer3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    } else {
                        answer3 = "";
                    }
                    String answer4 = "";
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        answer4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    }
                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        questionItem.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("CorrectAnswer")));
                    }
                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        questionItem.setUnderlineText(cursor.getString(cursor.getColumnIndex("UnderlineText")));
                    }
                    // Answers are shown in random order
                    long nanoTime = System.nanoTime();
                    ArrayList<String> answerList = new ArrayList<>(ArrayUtils.asList(answer1, answer2, answer3, answer4));
                    // The stored order of the four answers differs between calls; CorrectAnswer is
                    // left as read.
                    Collections.shuffle(answerList, new Random(nanoTime));
                    questionItem.setAnswerJP1(answerList.get(0));
                    questionItem.setAnswerJP2(answerList.get(1));
                    questionItem.setAnswerJP3(answerList.get(2));
                    questionItem.setAnswerJP4(answerList.get(3));
                    if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        questionItem.setTopicID(cursor.getString(cursor.getColumnIndex("TopicID")));
                    }
                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        questionItem.setExamTypeID(cursor.getString(cursor.getColumnIndex("ExamTypeID")));
                    }
                    // Rows are appended in cursor order; a row that throws before this line is not
                    // added.
                    QuizStore.questionsX.add(questionItem);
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
     * Same row mapping as loadQuestionsW, filling QuizStore.questionsY; earlier contents are
     * removed first.
     */
    public final void loadQuestionsY(@Nullable SQLiteDatabase database, @NotNull String query) {
        QuizStore.questionsY.clear();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem questionItem = new QuestionItem();
                    questionItem.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
                    questionItem.setJapaneseContent(cursor.getString(cursor.getColumnIndex("JapaneseContent")));
                    String vietnameseContent;
                    if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                        vietnameseContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    } else {
                        vietnameseContent = "";
                    }
                    String englishContent;
                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    } else {
                        englishContent = "";
                    }
                    questionItem.setMean(vietnameseContent);
                    // Only the exact locale value en- switches the meaning to English.
                    if ("en-".equals(AppConfig.appSettings.getLocate())) {
                        questionItem.setMean(englishContent);
                    }
                    String answer1;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        answer1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    } else {
                        answer1 = "";
                    }
                    String answer2;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        answer2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    } else {
                        answer2 = "";
                    }
                    String answer3;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        answer3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    } else {
                        answer3 = "";
                    }
                    String answer4 = "";
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        answer4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    }
                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        questionItem.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("CorrectAnswer")));
                    }
                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        questionItem.setUnderlineText(cursor.getString(cursor.getColumnIndex("UnderlineText")));
                    }
                    // Answers are shown in random order
                    long nanoTime = System.nanoTime();
                    ArrayList<String> answerList = new ArrayList<>(ArrayUtils.asList(answer1, answer2, answer3, answer4));
                    // Each row gets its own Random, seeded from System.nanoTime at that moment.
                    Collections.shuffle(answerList, new Random(nanoTime));
                    questionItem.setAnswerJP1(answerList.get(0));
                    questionItem.setAnswerJP2(answerList.get(1));
                    questionItem.setAnswerJP3(answerList.get(2));
                    questionItem.setAnswerJP4(answerList.get(3));
                    if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        questionItem.setTopicID(cursor.getString(cursor.getColumnIndex("TopicID")));
                    }
                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        questionItem.setExamTypeID(cursor.getString(cursor.getColumnIndex("ExamTypeID")));
                    }
                    QuizStore.questionsY.add(questionItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Rows already added stay in questionsY after a failure.
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same row mapping as loadQuestionsW, filling QuizStore.questionsZ after clearing it.
     */
    public final void loadQuestionsZ(@Nullable SQLiteDatabase database, @NotNull String query) {
        QuizStore.questionsZ.clear();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem questionItem = new QuestionItem();
                    questionItem.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
                    questionItem.setJapaneseContent(cursor.getString(cursor.getColumnIndex("JapaneseContent")));
                    String vietnameseContent;
                    if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                        vietnameseContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    } else {
                        vietnameseContent = "";
                    }
                    String englishContent;
                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    } else {
                        englishContent = "";
                    }
                    questionItem.setMean(vietnameseContent);
                    if ("en-".equals(AppConfig.appSettings.getLocate())) {
                        // English text replaces the Vietnamese default only for the locale en-.
                        questionItem.setMean(englishContent);
                    }
                    String answer1;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        answer1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    } else {
                        answer1 = "";
                    }
                    String answer2;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        answer2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    } else {
                        answer2 = "";
                    }
                    String answer3;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        answer3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    } else {
                        answer3 = "";
                    }
                    String answer4 = "";
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        answer4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    }
                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        questionItem.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("CorrectAnswer")));
                    }
                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        questionItem.setUnderlineText(cursor.getString(cursor.getColumnIndex("UnderlineText")));
                    }
                    // Answers are shown in random order
                    long nanoTime = System.nanoTime();
                    ArrayList<String> answerList = new ArrayList<>(ArrayUtils.asList(answer1, answer2, answer3, answer4));
                    Collections.shuffle(answerList, new Random(nanoTime));
                    questionItem.setAnswerJP1(answerList.get(0));
                    questionItem.setAnswerJP2(answerList.get(1));
                    questionItem.setAnswerJP3(answerList.get(2));
                    questionItem.setAnswerJP4(answerList.get(3));
                    if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        questionItem.setTopicID(cursor.getString(cursor.getColumnIndex("TopicID")));
                    }
                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        questionItem.setExamTypeID(cursor.getString(cursor.getColumnIndex("ExamTypeID")));
                    }
                    // A row that throws earlier is never added, and the loop stops at that row.
                    QuizStore.questionsZ.add(questionItem);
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
     * Same row mapping as loadQuestionsW, filling QuizStore.questionsA after clearing it.
     */
    public final void loadQuestionsA(@Nullable SQLiteDatabase database, @NotNull String query) {
        QuizStore.questionsA.clear();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem questionItem = new QuestionItem();
                    questionItem.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
                    questionItem.setJapaneseContent(cursor.getString(cursor.getColumnIndex("JapaneseContent")));
                    String vietnameseContent;
                    if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                        vietnameseContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    } else {
                        vietnameseContent = "";
                    }
                    String englishContent;
                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    } else {
                        englishContent = "";
                    }
                    questionItem.setMean(vietnameseContent);
                    if ("en-".equals(AppConfig.appSettings.getLocate())) {
                        // The locale check runs per row, so a change to the setting during the
                        // loop can mix languages within one result.
                        questionItem.setMean(englishContent);
                    }
                    String answer1;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        answer1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    } else {
                        answer1 = "";
                    }
                    String answer2;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        answer2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    } else {
                        answer2 = "";
                    }
                    String answer3;
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        answer3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    } else {
                        answer3 = "";
                    }
                    String answer4 = "";
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        answer4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    }
                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        questionItem.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("CorrectAnswer")));
                    }
                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        questionItem.setUnderlineText(cursor.getString(cursor.getColumnIndex("UnderlineText")));
                    }
                    // Answers are shown in random order
                    long nanoTime = System.nanoTime();
                    ArrayList<String> answerList = new ArrayList<>(ArrayUtils.asList(answer1, answer2, answer3, answer4));
                    // Shuffles only the four answer strings; CorrectAnswer, stored before, stays
                    // unchanged.
                    Collections.shuffle(answerList, new Random(nanoTime));
                    questionItem.setAnswerJP1(answerList.get(0));
                    questionItem.setAnswerJP2(answerList.get(1));
                    questionItem.setAnswerJP3(answerList.get(2));
                    questionItem.setAnswerJP4(answerList.get(3));
                    if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                        questionItem.setTopicID(cursor.getString(cursor.getColumnIndex("TopicID")));
                    }
                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                        questionItem.setExamTypeID(cursor.getString(cursor.getColumnIndex("ExamTypeID")));
                    }
                    QuizStore.questionsA.add(questionItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Failures are logged under logTag, and questionsA keeps the rows added before the
            // failure.
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same steps as loadHeaderTopicsB, writing into QuizStore.headerTopicsD.
     */
    public final void loadHeaderTopicsD(@Nullable SQLiteDatabase database, @NotNull String query, @NotNull String headerText) {
        // The header is added before the query, and headerTopicsD is not cleared first.
        HeaderItem itemHeaderTopics = ViewUtils.createHeader(QuizStore.headerTopicsD, 0, headerText);
        QuizStore.headerTopicsD.add(itemHeaderTopics);
        // Only the TopicID of the last row is used; "999999" when nothing was read
        String id = "999999";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Overwritten on every row, so only the last TopicID survives, or 999999 when
                    // no row is read.
                    id = cursor.getString(cursor.getColumnIndex("TopicID"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // On a failed or empty query this receives 999999.
        ArrayList<String> topicIds = ViewUtils.toTopicIdList(id);
        ArrayList<QuizContent> items = ViewUtils.createContentList(context, "context", topicIds, "topicIdList");
        for (String topicId : topicIds) {
            QuizContent content = new QuizContent();
            content.setListAnswerReadQuizModel(ViewUtils.loadReadQuestions(context, topicId, "topicId", database, topicId, content) > 0
                    ? ViewUtils.loadReadAnswers(context, database, topicId)
                    : new ArrayList<>());
            items.add(content);
        }
        // As in loadHeaderTopicsB, only the first content is rendered.
        QuizContent it = (QuizContent) ArrayUtils.first(items);
        QuizReadQuestion qr = ArrayUtils.first(it.getListQuizReadQuestion());
        HtmlQuestion htmlQuestion = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(qr, htmlQuestion);
        // Called outside the try; an exception here or in the cast below propagates after the
        // header is already in headerTopicsD.
        Iterator iterator = ViewUtils.buildQuestions(QuizStore.headerTopicsD, htmlQuestion, it);
        while (iterator.hasNext()) {
            QuizQuestion item = (QuizQuestion) iterator.next();
            QuizStore.headerTopicsD.add(item);
        }
    }

    /**
     * Same steps as loadHeaderTopicsA, using every returned TopicID and writing into
     * QuizStore.headerTopicsE.
     */
    public final void loadHeaderTopicsE(@Nullable SQLiteDatabase database, @NotNull String query, @NotNull String headerText) {
        // The header goes into headerTopicsE before the query runs; existing entries are kept.
        HeaderItem itemHeaderTopics = ViewUtils.createHeader(QuizStore.headerTopicsE, 0, headerText);
        QuizStore.headerTopicsE.add(itemHeaderTopics);
        // Every TopicID is kept in row order, duplicates and nulls included.
        ArrayList<String> topicIds = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    topicIds.add(cursor.getString(cursor.getColumnIndex("TopicID")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Ids read before a failure are still turned into contents below.
            ViewUtils.logError(e, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ArrayList<QuizContent> items = ViewUtils.createContentList(context, "context", topicIds, "topicIdList");
        for (String topicId : topicIds) {
            QuizContent content = new QuizContent();
            content.setListAnswerReadQuizModel(ViewUtils.loadReadQuestions(context, topicId, "topicId", database, topicId, content) > 0
                    ? ViewUtils.loadReadAnswers(context, database, topicId)
                    : new ArrayList<>());
            items.add(content);
        }
        // Each content in items, including those from createContentList, contributes its own run
        // of questions under this method's single header.
        for (QuizContent content : items) {
            QuizReadQuestion readQuestion = ArrayUtils.first(content.getListQuizReadQuestion());
            HtmlQuestion htmlQuestion = new HtmlQuestion();
            ViewUtils.fillHtmlQuestion(readQuestion, htmlQuestion);
            Iterator iterator = ViewUtils.buildQuestions(QuizStore.headerTopicsE, htmlQuestion, content);
            while (iterator.hasNext()) {
                QuizQuestion item = (QuizQuestion) iterator.next();
                QuizStore.headerTopicsE.add(item);
            }
        }
    }

    /**
     * Sets only the context and the fixed log tag; no database work happens until a loader is
     * called.
     */
    public N4ExamDao(@NotNull Context context) {
        this.context = context;
        this.logTag = "TryN4DAO";
    }
}
