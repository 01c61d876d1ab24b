/*
 * Reads quiz data from an SQLCipher database using caller-supplied SQL and fills static lists in
 * QuizStore, which callers read after each load. Two read-topic loaders collect every TopicID the
 * query returns, load each topic's questions and answers through ViewUtils, and append a header
 * plus built question items to readTopicsR or readTopicsS. Three topic-quiz loaders keep only the
 * last TopicID, expand it through ViewUtils.toTopicIdList and render just the first resulting
 * topic into topicQuizzesT, U or V. Seven question loaders clear questionsJ to questionsP and
 * refill them with one QuestionItem per row, with the four answer texts shuffled. Exceptions
 * raised while reading a cursor are logged under logTag rather than thrown, but later steps run
 * outside that handling.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each instance holds only a Context and a log tag. The loaded data lives in QuizStore's static
 * lists, so every instance writes to the same lists. A later load either replaces what an earlier
 * one left there (question lists) or adds to it (topic lists).
 */
public final class N2ExamDao {
    /**
     * Passed as the first argument to every ViewUtils helper that builds or loads topic content.
     * The constructor sets it, and because it is public and non-final, callers can swap it between
     * loads.
     */
    @NotNull
    public Context context;
    /**
     * Set once in the constructor and passed to ViewUtils.logError from every catch block, so all
     * failures logged by this class share one tag.
     */
    @NotNull
    public final String logTag;

    // Loads the topics of the query into QuizStore.readTopicsR
    public final void loadReadTopicsR(@Nullable SQLiteDatabase db, @NotNull String sql, @NotNull String header) {
        // These locals are declared up front and reassigned on each pass of the loops below. A
        // fresh QuizContent and HtmlQuestion are created for each topic, so no state carries over
        // between topics.
        QuizContent quizContent;
        List<QuizContent> quizContentList;
        HtmlQuestion readTopicView;
        QuizReadQuestion readQuestion;
        List<String> topicIdList;
        // The header item is appended before the query runs, and readTopicsR is not cleared here.
        // A second call therefore adds a second header after the first batch, and a failed query
        // still leaves its header in the list.
        QuizStore.readTopicsR.add(ViewUtils.createHeader(QuizStore.readTopicsR, 0, header));
        // Holds TopicIDs in the cursor's row order. Duplicates are kept, so a topic the query
        // returns twice is loaded and rendered twice.
        topicIdList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null db makes rawQuery throw a NullPointerException, which the catch below logs.
            // topicIdList then stays empty, and the per-topic loading loop runs zero times.
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // The column index is looked up again on every row. It depends only on the
                        // query's column list, so every row gets the same index.
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        topicIdList.add(topicID);

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            // The exception is logged and swallowed, not rethrown. TopicIDs read before the
            // failing row stay in topicIdList and are still loaded below, so a failure partway
            // through gives a partial list rather than none.
            ViewUtils.logError(ex, logTag);
        } finally {
            // Reached on the normal path and also when a row read throws into the handler, so the
            // cursor is closed either way.
            if (cursor != null) {
                cursor.close();
            }
        }
        // The per-topic QuizContent objects built in the next loop are appended to the list this
        // returns, one per TopicID, in the same order as topicIdList.
        quizContentList = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        for (String topicId : topicIdList) {
            quizContent = new QuizContent();
            // Fills quizContent with the topic's read questions and returns how many rows it
            // found. That count decides whether answers are loaded next.
            int countRow = ViewUtils.loadReadQuestions(context, topicId, "topicId", db, topicId, quizContent);
            // Default answer list. A topic with zero question rows still gets an empty, non-null
            // list stored on its QuizContent.
            ArrayList<QuizQuestion> readQuestionList = new ArrayList<QuizQuestion>();
            if (countRow > 0) {//found quiz in base
                // Answers are queried only when questions exist. For example, countRow 3 loads
                // answers from the database, while countRow 0 keeps the empty list created above.
                readQuestionList = ViewUtils.loadReadAnswers(context, db, topicId);
            }
            quizContent.setListAnswerReadQuizModel(readQuestionList);
            // The item is added even when the topic has no questions, so every TopicID yields
            // exactly one entry from this loop.
            quizContentList.add(quizContent);
        }
        for (QuizContent listTopicItem : quizContentList) {
            // Only the first question of each topic is bound into the topic view. The whole
            // content item goes to buildQuestions separately.
            readQuestion = ArrayUtils.first(listTopicItem.getListQuizReadQuestion());
            // A new view for each topic, so fields filled for one topic cannot leak into the next.
            readTopicView = new HtmlQuestion();
            // This must run before buildQuestions, which receives the filled view as its second
            // argument.
            ViewUtils.fillHtmlQuestion(readQuestion, readTopicView);
            // readTopicsR is passed in as it stands at this point, holding the header and the
            // items from earlier topics. The items it returns are added to the list only by the
            // loop below.
            Iterator iterator = ViewUtils.buildQuestions(QuizStore.readTopicsR, readTopicView, listTopicItem);
            while (iterator.hasNext()) {
                // The iterator is raw, so each element is cast. This whole phase runs outside the
                // try block, so a ClassCastException here, or any exception from the ViewUtils
                // calls above, reaches the caller instead of being logged.
                QuizQuestion questionObj = (QuizQuestion) iterator.next();
                QuizStore.readTopicsR.add(questionObj);
            }
        }
    }

    // Loads the topics of the query into QuizStore.readTopicsS
    public final void loadReadTopicsS(@Nullable SQLiteDatabase db, @NotNull String sql, @NotNull String header) {
        // Follows the same steps as loadReadTopicsR but targets readTopicsS. A change to one
        // loader's query handling, error handling or rendering order must be mirrored in the other
        // to keep both lists built the same way.
        QuizContent quizContent;
        List<QuizContent> quizContentList;
        HtmlQuestion readTopicView;
        QuizReadQuestion readQuestion;
        List<String> topicIdList;
        // As in the R loader, readTopicsS is appended to rather than cleared, so each call adds
        // one header plus that call's topics after any earlier content.
        QuizStore.readTopicsS.add(ViewUtils.createHeader(QuizStore.readTopicsS, 0, header));
        topicIdList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null db or invalid SQL throws here. The catch logs it, and the method continues
            // with whatever TopicIDs were read before the failure, possibly none.
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String topicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                        topicIdList.add(topicID);

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            ViewUtils.logError(ex, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // One QuizContent per collected TopicID is appended to this list, in query order, before
        // any rendering starts.
        quizContentList = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        for (String topicId : topicIdList) {
            quizContent = new QuizContent();
            // countRow decides below whether answers are loaded. A topic with zero rows still
            // yields a QuizContent with an empty answer list.
            int countRow = ViewUtils.loadReadQuestions(context, topicId, "topicId", db, topicId, quizContent);
            ArrayList<QuizQuestion> readQuestionList = new ArrayList<QuizQuestion>();
            if (countRow > 0) {//found quiz in base
                readQuestionList = ViewUtils.loadReadAnswers(context, db, topicId);
            }
            quizContent.setListAnswerReadQuizModel(readQuestionList);
            quizContentList.add(quizContent);
        }
        for (QuizContent listTopicItem : quizContentList) {
            readQuestion = ArrayUtils.first(listTopicItem.getListQuizReadQuestion());
            readTopicView = new HtmlQuestion();
            ViewUtils.fillHtmlQuestion(readQuestion, readTopicView);
            // Items come back in buildQuestions' order and are appended after the header and the
            // earlier topics, so readTopicsS lists topics in the order the query returned them.
            Iterator iterator = ViewUtils.buildQuestions(QuizStore.readTopicsS, readTopicView, listTopicItem);
            while (iterator.hasNext()) {
                QuizQuestion questionObj = (QuizQuestion) iterator.next();
                // The element is cast from the raw iterator. An element of another type throws
                // here, outside the try block, and propagates to the caller.
                QuizStore.readTopicsS.add(questionObj);
            }
        }
    }

    // Load topic quizzes T
    public final void loadTopicQuizzesT(@Nullable SQLiteDatabase db, @NotNull String sql, @NotNull String header) {

        // Never clears topicQuizzesT. Unlike the read-topic loaders, only the TopicID of the last
        // row is kept, and earlier rows are read and dropped. The IDs to load come from
        // toTopicIdList applied to that single value.
        QuizContent quizContent;
        List<QuizContent> quizContentList;
        HtmlQuestion readTopicView;
        QuizReadQuestion readQuestion;
        List<String> topicIdList;
        // The header is added before the query, so it is present even when the query fails or
        // returns no rows.
        QuizStore.topicQuizzesT.add(ViewUtils.createHeader(QuizStore.topicQuizzesT, 0, header));
        // Keeps the last TopicID returned by the query, "999999" when there is none
        String lastTopicId = "999999";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            // With a null cursor or no rows, the loop never runs and lastTopicId keeps its
            // initial value. A null db throws on rawQuery, the exception is logged, and
            // lastTopicId likewise keeps its initial value.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Each row overwrites the previous value. With rows A, B and C, only C
                    // survives, so the row order chosen by the SQL decides which topic is used.
                    lastTopicId = cursor.getString(cursor.getColumnIndex("TopicID"));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // Logging here does not stop the method. Execution falls through to toTopicIdList with
            // whatever lastTopicId holds: either the initial value or the last TopicID read before
            // the failure.
            ViewUtils.logError(ex, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs whether or not the query succeeded, so toTopicIdList always receives a value: the
        // initial one when nothing was read.
        topicIdList = ViewUtils.toTopicIdList(lastTopicId);
        // One QuizContent is appended for each ID from toTopicIdList, in that list's order. The
        // first ID therefore determines the only topic rendered below.
        quizContentList = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        for (String topicId : topicIdList) {
            quizContent = new QuizContent();
            // Unlike the cursor read above, this step and every later one run outside the try
            // block, so their exceptions reach the caller.
            int countRow = ViewUtils.loadReadQuestions(context, topicId, "topicId", db, topicId, quizContent);

            ArrayList<QuizQuestion> readQuestionList = new ArrayList<QuizQuestion>();
            // Answers are loaded only when at least one question row was found. Otherwise the
            // empty list created above is stored.
            if (countRow > 0) { //found quiz in base
                readQuestionList = ViewUtils.loadReadAnswers(context, db, topicId);
            }
            quizContent.setListAnswerReadQuizModel(readQuestionList);
            quizContentList.add(quizContent);
        }
        // Only the first QuizContent is rendered. Any further topics from toTopicIdList are still
        // counted and loaded from the database, but they add nothing to topicQuizzesT.
        QuizContent listTopicItem = ArrayUtils.first(quizContentList);
        // From that first topic, only its first read question is copied into the view. The full
        // QuizContent still goes to buildQuestions.
        readQuestion = ArrayUtils.first(listTopicItem.getListQuizReadQuestion());
        readTopicView = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(readQuestion, readTopicView);
        // Receives topicQuizzesT including the header just added and anything left by earlier
        // calls, since this method does not clear the list.
        Iterator iterator = ViewUtils.buildQuestions(QuizStore.topicQuizzesT, readTopicView, listTopicItem);
        while (iterator.hasNext()) {
            QuizQuestion questionObj = (QuizQuestion) iterator.next();
            // Built items land after this call's header in iterator order.
            QuizStore.topicQuizzesT.add(questionObj);
        }
    }

    // Load topic quizzes U
    public final void loadTopicQuizzesU(@Nullable SQLiteDatabase db, @NotNull String sql, @NotNull String header) {

        // Same flow as loadTopicQuizzesT, writing to topicQuizzesU. The list is not cleared, only
        // the last TopicID is kept, and only the first loaded topic is rendered. Keep the three
        // topic-quiz loaders in step when changing one of them.
        QuizContent quizContent;
        List<QuizContent> quizContentList;
        HtmlQuestion readTopicView;
        QuizReadQuestion readQuestion;
        List<String> topicIdList;
        // Appended on every call, even one whose query fails.
        QuizStore.topicQuizzesU.add(ViewUtils.createHeader(QuizStore.topicQuizzesU, 0, header));
        // Keeps the last TopicID returned by the query, "999999" when there is none
        String lastTopicId = "999999";
        Cursor cursor = null;
        try {
            // A null db throws here. The catch logs it, and lastTopicId keeps its initial value,
            // which is still passed to toTopicIdList below.
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Overwritten on every row, so only the final row's TopicID is used.
                    lastTopicId = cursor.getString(cursor.getColumnIndex("TopicID"));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ViewUtils.logError(ex, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached after both success and a logged failure. The IDs it returns decide which topics
        // are loaded from the database below.
        topicIdList = ViewUtils.toTopicIdList(lastTopicId);
        quizContentList = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        for (String topicId : topicIdList) {
            quizContent = new QuizContent();
            // Each ID is loaded from the database even though only the first will be rendered.
            int countRow = ViewUtils.loadReadQuestions(context, topicId, "topicId", db, topicId, quizContent);

            ArrayList<QuizQuestion> readQuestionList = new ArrayList<QuizQuestion>();
            if (countRow > 0) { //found quiz in base
                readQuestionList = ViewUtils.loadReadAnswers(context, db, topicId);
            }
            quizContent.setListAnswerReadQuizModel(readQuestionList);
            quizContentList.add(quizContent);
        }
        // Only the first content item is rendered into topicQuizzesU. Any other IDs from
        // toTopicIdList are loaded but not shown.
        QuizContent listTopicItem = ArrayUtils.first(quizContentList);
        readQuestion = ArrayUtils.first(listTopicItem.getListQuizReadQuestion());
        readTopicView = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(readQuestion, readTopicView);
        // Receives topicQuizzesU as it stands, with this call's header already appended.
        Iterator iterator = ViewUtils.buildQuestions(QuizStore.topicQuizzesU, readTopicView, listTopicItem);
        while (iterator.hasNext()) {
            QuizQuestion questionObj = (QuizQuestion) iterator.next();
            QuizStore.topicQuizzesU.add(questionObj);
        }
    }

    // Load topic quizzes V
    public final void loadTopicQuizzesV(@Nullable SQLiteDatabase db, @NotNull String sql, @NotNull String header) {
        // Third copy of the topic-quiz flow, writing to topicQuizzesV. The up-front header, the
        // last-TopicID rule and the first-topic-only rendering all match loadTopicQuizzesT.
        QuizContent quizContent;
        List<QuizContent> quizContentList;
        HtmlQuestion readTopicView;
        QuizReadQuestion readQuestion;
        List<String> topicIdList;
        QuizStore.topicQuizzesV.add(ViewUtils.createHeader(QuizStore.topicQuizzesV, 0, header));
        // Keeps the last TopicID returned by the query, "999999" when there is none
        String lastTopicId = "999999";
        Cursor cursor = null;
        try {
            // Exceptions from here up to the end of the row loop are logged below. Nothing after
            // the finally block is covered.
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // As in T and U, each row replaces the previous TopicID. With rows 12 and 40
                    // returned in that order, 40 is used.
                    lastTopicId = cursor.getString(cursor.getColumnIndex("TopicID"));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ViewUtils.logError(ex, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Receives the initial value when the query produced no rows or failed before reading one.
        topicIdList = ViewUtils.toTopicIdList(lastTopicId);
        quizContentList = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        for (String topicId : topicIdList) {
            quizContent = new QuizContent();
            int countRow = ViewUtils.loadReadQuestions(context, topicId, "topicId", db, topicId, quizContent);

            ArrayList<QuizQuestion> readQuestionList = new ArrayList<QuizQuestion>();
            if (countRow > 0) { //found quiz in base
                readQuestionList = ViewUtils.loadReadAnswers(context, db, topicId);
            }
            quizContent.setListAnswerReadQuizModel(readQuestionList);
            quizContentList.add(quizContent);
        }
        // The first QuizContent, built from the first ID returned by toTopicIdList, is the only
        // one turned into items.
        QuizContent listTopicItem = ArrayUtils.first(quizContentList);
        readQuestion = ArrayUtils.first(listTopicItem.getListQuizReadQuestion());
        readTopicView = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(readQuestion, readTopicView);
        // Items returned here are appended to topicQuizzesV after the header, in iterator order.
        Iterator iterator = ViewUtils.buildQuestions(QuizStore.topicQuizzesV, readTopicView, listTopicItem);
        while (iterator.hasNext()) {
            QuizQuestion questionObj = (QuizQuestion) iterator.next();
            QuizStore.topicQuizzesV.add(questionObj);
        }
    }


    /**
     * Rebuilds questionsJ from queryJ, creating one QuestionItem per row. Nullable text columns
     * fall back to empty strings, the meaning is chosen by locale, and the four answers are
     * shuffled. Columns read are QuestionID, JapaneseContent, VietnameseContent, EnglishContent,
     * AnswerJP1 to AnswerJP4, CorrectAnswer, UnderlineText, TopicID and ExamTypeID. Nothing is
     * rendered and no header is added.
     */
    public final void loadQuestionsJ(@Nullable SQLiteDatabase db, @NotNull String queryJ) {
        // Cleared before the query, so a failed or empty query leaves questionsJ empty rather than
        // holding the previous load.
        QuizStore.questionsJ.clear();
        QuestionItem question;
        Cursor cursor = null;
        try {
            // A null db throws here and is logged by the catch, leaving questionsJ cleared and
            // empty.
            cursor = db.rawQuery(queryJ, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // A new QuestionItem for each row. Reusing one object would make every
                        // list entry the same object.
                        question = new QuestionItem();
                        // QuestionID and JapaneseContent are set without a null check, so a SQL
                        // NULL reaches the setter as null. The columns below instead fall back to
                        // empty strings.
                        String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        question.setQuestionID(questionId);
                        String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                        question.setJapaneseContent(japaneseContent);
                        // Both start empty, so a NULL translation column yields an empty meaning
                        // rather than null.
                        String vietNamContent = "";
                        String englishContent = "";
                        // Each nullable column is read twice: once to test for NULL and once to
                        // take the value.
                        if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                            vietNamContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                            englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        }
                        // The Vietnamese text is the default. It is replaced by the English text
                        // only when getLocate returns exactly "en-", so any other value, for
                        // example "en-US", keeps the Vietnamese text.
                        question.setMean(vietNamContent);
                        if ("en-".equals(AppConfig.appSettings.getLocate())) {
                            question.setMean(englishContent);
                        }

                        // With these empty-string defaults, all four answer slots hold a non-null
                        // string before the shuffle, even when some AnswerJP columns are NULL.
                        String sAnswerJ1 = "";
                        String sAnswerJ2 = "";
                        String sAnswerJ3 = "";
                        String sAnswerJ4 = "";
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                            sAnswerJ1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                            sAnswerJ2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                            sAnswerJ3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                            sAnswerJ4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        }

                        // CorrectAnswer and UnderlineText are set only when non-NULL. Otherwise
                        // the setter is not called and the item keeps its own initial value.
                        if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            question.setCorrectAnswer(correctAnswer);
                        }
                        if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                            String UnderlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                            question.setUnderlineText(UnderlineText);
                        }

                        // A fresh Random is seeded from System.nanoTime for each row, so each
                        // question gets its own ordering and repeated loads give different orders.
                        long seed = System.nanoTime();
                        // The four answers are copied into a new ArrayList, which
                        // Collections.shuffle then reorders in place.
                        List<String> answerList = new ArrayList<>(ArrayUtils.asList(sAnswerJ1, sAnswerJ2, sAnswerJ3, sAnswerJ4));
                        // Empty answers take part in the shuffle like any other. For example,
                        // ["A", "B", "", ""] can come out as ["", "B", "", "A"]. CorrectAnswer was
                        // stored above exactly as read and is not changed by this reordering.
                        Collections.shuffle(answerList, new Random(seed));
                        // The shuffled order is written back to the four slots, so the item's
                        // AnswerJP1 need not be the row's AnswerJP1 column.
                        question.setAnswerJP1(answerList.get(0));
                        question.setAnswerJP2(answerList.get(1));
                        question.setAnswerJP3(answerList.get(2));
                        question.setAnswerJP4(answerList.get(3));

                        if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                            String TopicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                            question.setTopicID(TopicID);
                        }

                        // TopicID and ExamTypeID follow the same rule: each is set only when its
                        // column is non-NULL.
                        if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                            String ExamTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                            question.setExamTypeID(ExamTypeID);
                        }
                        // Appended in cursor order, so questionsJ keeps the query's row order.
                        // Only the answers within each item are shuffled.
                        QuizStore.questionsJ.add(question);

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            // An exception on any row ends the read. Items added for earlier rows stay in
            // questionsJ, so the list can be partial.
            ViewUtils.logError(ex, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same row mapping as loadQuestionsJ, filling questionsK. Any change to column handling, the
     * locale rule or the shuffle should be made in all seven question loaders alike.
     */
    public final void loadQuestionsK(@Nullable SQLiteDatabase db, @NotNull String queryK) {
        // Cleared up front, so a failed query leaves questionsK empty rather than stale.
        QuizStore.questionsK.clear();
        QuestionItem question;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(queryK, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        question = new QuestionItem();
                        String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        question.setQuestionID(questionId);
                        String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                        question.setJapaneseContent(japaneseContent);
                        String vietNamContent = "";
                        String englishContent = "";
                        if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                            vietNamContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                            englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        }
                        question.setMean(vietNamContent);
                        // Only an exact match on "en-" selects English. Every other locale value
                        // keeps the Vietnamese text set just above.
                        if ("en-".equals(AppConfig.appSettings.getLocate())) {
                            question.setMean(englishContent);
                        }

                        String sAnswerJ1 = "";
                        String sAnswerJ2 = "";
                        String sAnswerJ3 = "";
                        String sAnswerJ4 = "";
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                            sAnswerJ1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                            sAnswerJ2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                            sAnswerJ3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                            sAnswerJ4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        }

                        if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            question.setCorrectAnswer(correctAnswer);
                        }
                        if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                            String UnderlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                            question.setUnderlineText(UnderlineText);
                        }

                        // Seeded per row from the clock, so two loads of the same query generally
                        // order the answers differently.
                        long seed = System.nanoTime();
                        List<String> answerList = new ArrayList<>(ArrayUtils.asList(sAnswerJ1, sAnswerJ2, sAnswerJ3, sAnswerJ4));
                        Collections.shuffle(answerList, new Random(seed));
                        question.setAnswerJP1(answerList.get(0));
                        question.setAnswerJP2(answerList.get(1));
                        question.setAnswerJP3(answerList.get(2));
                        question.setAnswerJP4(answerList.get(3));

                        if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                            String TopicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                            question.setTopicID(TopicID);
                        }

                        if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                            String ExamTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                            question.setExamTypeID(ExamTypeID);
                        }
                        // Added only after every field and the shuffled answers are set, so a row
                        // that throws midway adds nothing.
                        QuizStore.questionsK.add(question);

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            // Rows added before a failing row remain, since the list was cleared only at the
            // start.
            ViewUtils.logError(ex, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Identical to loadQuestionsJ apart from the query parameter and the target list, questionsL.
     */
    public final void loadQuestionsL(@Nullable SQLiteDatabase db, @NotNull String queryL) {
        // Emptied first, so questionsL holds only this query's rows afterwards, or none if it
        // fails immediately.
        QuizStore.questionsL.clear();
        QuestionItem question;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(queryL, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        question = new QuestionItem();
                        String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        question.setQuestionID(questionId);
                        String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                        question.setJapaneseContent(japaneseContent);
                        String vietNamContent = "";
                        String englishContent = "";
                        if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                            vietNamContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                            englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        }
                        // The meaning falls back to an empty string, never null, because both
                        // candidates start as "".
                        question.setMean(vietNamContent);
                        if ("en-".equals(AppConfig.appSettings.getLocate())) {
                            question.setMean(englishContent);
                        }

                        String sAnswerJ1 = "";
                        String sAnswerJ2 = "";
                        String sAnswerJ3 = "";
                        String sAnswerJ4 = "";
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                            sAnswerJ1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                            sAnswerJ2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                            sAnswerJ3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                            sAnswerJ4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        }

                        if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            question.setCorrectAnswer(correctAnswer);
                        }
                        if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                            String UnderlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                            question.setUnderlineText(UnderlineText);
                        }

                        long seed = System.nanoTime();
                        List<String> answerList = new ArrayList<>(ArrayUtils.asList(sAnswerJ1, sAnswerJ2, sAnswerJ3, sAnswerJ4));
                        // All four slots, empty ones included, are reordered with a per-row seed.
                        // CorrectAnswer keeps its stored value.
                        Collections.shuffle(answerList, new Random(seed));
                        question.setAnswerJP1(answerList.get(0));
                        question.setAnswerJP2(answerList.get(1));
                        question.setAnswerJP3(answerList.get(2));
                        question.setAnswerJP4(answerList.get(3));

                        if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                            String TopicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                            question.setTopicID(TopicID);
                        }

                        if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                            String ExamTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                            question.setExamTypeID(ExamTypeID);
                        }
                        // Rows are kept in query order, one QuestionItem each.
                        QuizStore.questionsL.add(question);

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            ViewUtils.logError(ex, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills questionsM with the same per-row mapping as the other question loaders.
     */
    public final void loadQuestionsM(@Nullable SQLiteDatabase db, @NotNull String queryM) {
        // Cleared before querying, so stale items from a previous load never remain.
        QuizStore.questionsM.clear();
        QuestionItem question;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(queryM, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        question = new QuestionItem();
                        String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        question.setQuestionID(questionId);
                        String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                        question.setJapaneseContent(japaneseContent);
                        String vietNamContent = "";
                        String englishContent = "";
                        if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                            vietNamContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                            englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        }
                        // The meaning is Vietnamese unless getLocate is exactly "en-".
                        question.setMean(vietNamContent);
                        if ("en-".equals(AppConfig.appSettings.getLocate())) {
                            question.setMean(englishContent);
                        }

                        String sAnswerJ1 = "";
                        String sAnswerJ2 = "";
                        String sAnswerJ3 = "";
                        String sAnswerJ4 = "";
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                            sAnswerJ1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                            sAnswerJ2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                            sAnswerJ3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                            sAnswerJ4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        }

                        if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            question.setCorrectAnswer(correctAnswer);
                        }
                        if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                            String UnderlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                            question.setUnderlineText(UnderlineText);
                        }

                        long seed = System.nanoTime();
                        List<String> answerList = new ArrayList<>(ArrayUtils.asList(sAnswerJ1, sAnswerJ2, sAnswerJ3, sAnswerJ4));
                        // Each row's four answers are shuffled with their own clock-based seed.
                        Collections.shuffle(answerList, new Random(seed));
                        question.setAnswerJP1(answerList.get(0));
                        question.setAnswerJP2(answerList.get(1));
                        question.setAnswerJP3(answerList.get(2));
                        question.setAnswerJP4(answerList.get(3));

                        if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                            String TopicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                            question.setTopicID(TopicID);
                        }

                        if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                            String ExamTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                            question.setExamTypeID(ExamTypeID);
                        }
                        // Appended only after the row is fully mapped.
                        QuizStore.questionsM.add(question);

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            // Logged and swallowed. questionsM keeps the rows mapped before the failure.
            ViewUtils.logError(ex, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills questionsN using the shared row mapping: empty-string fallbacks, the locale-based
     * meaning and shuffled answers.
     */
    public final void loadQuestionsN(@Nullable SQLiteDatabase db, @NotNull String queryN) {
        // Cleared up front, so an empty or failed query leaves questionsN empty.
        QuizStore.questionsN.clear();
        QuestionItem question;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(queryN, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        question = new QuestionItem();
                        String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        question.setQuestionID(questionId);
                        String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                        question.setJapaneseContent(japaneseContent);
                        String vietNamContent = "";
                        String englishContent = "";
                        if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                            vietNamContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                            englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        }
                        question.setMean(vietNamContent);
                        if ("en-".equals(AppConfig.appSettings.getLocate())) {
                            question.setMean(englishContent);
                        }

                        String sAnswerJ1 = "";
                        String sAnswerJ2 = "";
                        String sAnswerJ3 = "";
                        String sAnswerJ4 = "";
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                            sAnswerJ1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                            sAnswerJ2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                            sAnswerJ3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                            sAnswerJ4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        }

                        if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            question.setCorrectAnswer(correctAnswer);
                        }
                        if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                            String UnderlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                            question.setUnderlineText(UnderlineText);
                        }

                        long seed = System.nanoTime();
                        List<String> answerList = new ArrayList<>(ArrayUtils.asList(sAnswerJ1, sAnswerJ2, sAnswerJ3, sAnswerJ4));
                        // The four answer strings are reordered in place. Positions no longer
                        // match the AnswerJP column numbers.
                        Collections.shuffle(answerList, new Random(seed));
                        question.setAnswerJP1(answerList.get(0));
                        question.setAnswerJP2(answerList.get(1));
                        question.setAnswerJP3(answerList.get(2));
                        question.setAnswerJP4(answerList.get(3));

                        if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                            String TopicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                            question.setTopicID(TopicID);
                        }

                        if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                            String ExamTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                            question.setExamTypeID(ExamTypeID);
                        }
                        // Added in cursor order.
                        QuizStore.questionsN.add(question);

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            // Rows already added stay in questionsN after a logged failure.
            ViewUtils.logError(ex, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills questionsO with the same mapping as loadQuestionsJ.
     */
    public final void loadQuestionsO(@Nullable SQLiteDatabase db, @NotNull String queryO) {
        // Previous contents are discarded before the new query runs.
        QuizStore.questionsO.clear();
        QuestionItem question;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(queryO, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        question = new QuestionItem();
                        String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        question.setQuestionID(questionId);
                        String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                        question.setJapaneseContent(japaneseContent);
                        String vietNamContent = "";
                        String englishContent = "";
                        if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                            vietNamContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                            englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        }
                        question.setMean(vietNamContent);
                        if ("en-".equals(AppConfig.appSettings.getLocate())) {
                            question.setMean(englishContent);
                        }

                        String sAnswerJ1 = "";
                        String sAnswerJ2 = "";
                        String sAnswerJ3 = "";
                        String sAnswerJ4 = "";
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                            sAnswerJ1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                            sAnswerJ2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                            sAnswerJ3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                            sAnswerJ4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        }

                        if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            question.setCorrectAnswer(correctAnswer);
                        }
                        if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                            String UnderlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                            question.setUnderlineText(UnderlineText);
                        }

                        long seed = System.nanoTime();
                        List<String> answerList = new ArrayList<>(ArrayUtils.asList(sAnswerJ1, sAnswerJ2, sAnswerJ3, sAnswerJ4));
                        // Shuffled independently for each row, including any empty answer slots.
                        Collections.shuffle(answerList, new Random(seed));
                        question.setAnswerJP1(answerList.get(0));
                        question.setAnswerJP2(answerList.get(1));
                        question.setAnswerJP3(answerList.get(2));
                        question.setAnswerJP4(answerList.get(3));

                        if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                            String TopicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                            question.setTopicID(TopicID);
                        }

                        if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                            String ExamTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                            question.setExamTypeID(ExamTypeID);
                        }
                        // One item per row, in query order.
                        QuizStore.questionsO.add(question);

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            ViewUtils.logError(ex, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills questionsP with the same mapping as the other six question loaders.
     */
    public final void loadQuestionsP(@Nullable SQLiteDatabase db, @NotNull String queryP) {
        // Cleared first, so a failed query leaves questionsP empty.
        QuizStore.questionsP.clear();
        QuestionItem question;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(queryP, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        question = new QuestionItem();
                        String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                        question.setQuestionID(questionId);
                        String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                        question.setJapaneseContent(japaneseContent);
                        String vietNamContent = "";
                        String englishContent = "";
                        if (cursor.getString(cursor.getColumnIndex("VietnameseContent")) != null) {
                            vietNamContent = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                            englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        }
                        question.setMean(vietNamContent);
                        if ("en-".equals(AppConfig.appSettings.getLocate())) {
                            question.setMean(englishContent);
                        }

                        String sAnswerJ1 = "";
                        String sAnswerJ2 = "";
                        String sAnswerJ3 = "";
                        String sAnswerJ4 = "";
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                            sAnswerJ1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                            sAnswerJ2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                            sAnswerJ3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        }
                        if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                            sAnswerJ4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        }

                        if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            question.setCorrectAnswer(correctAnswer);
                        }
                        if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                            String UnderlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                            question.setUnderlineText(UnderlineText);
                        }

                        long seed = System.nanoTime();
                        List<String> answerList = new ArrayList<>(ArrayUtils.asList(sAnswerJ1, sAnswerJ2, sAnswerJ3, sAnswerJ4));
                        // Each row gets its own clock-seeded order for the four answers.
                        Collections.shuffle(answerList, new Random(seed));
                        question.setAnswerJP1(answerList.get(0));
                        question.setAnswerJP2(answerList.get(1));
                        question.setAnswerJP3(answerList.get(2));
                        // After this, the four slots hold the shuffled order, not the column
                        // order.
                        question.setAnswerJP4(answerList.get(3));


                        if (cursor.getString(cursor.getColumnIndex("TopicID")) != null) {
                            String TopicID = cursor.getString(cursor.getColumnIndex("TopicID"));
                            question.setTopicID(TopicID);
                        }

                        if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null) {
                            String ExamTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                            question.setExamTypeID(ExamTypeID);
                        }
                        // Appended only once the row is fully mapped.
                        QuizStore.questionsP.add(question);

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            // Logged, not rethrown. questionsP keeps the rows read before the failure.
            ViewUtils.logError(ex, logTag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Stores the Context for the ViewUtils calls. No database is opened or held here, since each
     * load method receives its SQLiteDatabase from the caller.
     */
    public N2ExamDao(@NotNull Context context) {
        this.context = context;
        // A fixed tag, the same for every instance, used by every catch block.
        logTag = "TryN2DAO";
    }
}
