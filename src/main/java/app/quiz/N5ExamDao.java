/*
 * Reads exam content from an SQLCipher database and fills the static lists held in QuizStore, with
 * one method for each list. The four question loaders clear their list first. They then turn each
 * cursor row into a QuestionItem, choose its meaning text by locale, and shuffle its four answer
 * texts into random slots. The five reading loaders append a header item, gather topic IDs from
 * the query, and load each topic's read questions and answers through ViewUtils. They then append
 * the question items built from that content. Failures while reading a cursor are logged under tag
 * rather than thrown, so a loader can return normally with a list that is only partly filled.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import net.sqlcipher.database.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Returns nothing from any load method. Each one writes straight into a QuizStore list, so callers
 * read results from those lists after the call. The order in which methods run for the same list
 * decides what that list ends up holding.
 */
public final class N5ExamDao {
    /**
     * Passed to every ViewUtils call that loads topic content.
     */
    @NotNull
    public Context context;
    /**
     * Log tag passed to ViewUtils.logError in every catch block. The constructor sets it to a
     * fixed string, so every instance logs under the same tag.
     */
    @NotNull
    public final String tag;

    /**
     * Builds the fourth reading list from a single topic ID. Only the TopicID of the last row the
     * query returns is kept, and ViewUtils.toTopicIdList turns it into a list. Only the first
     * element of the resulting content list is rendered. The list is never cleared here, so the
     * new header lands after whatever it already holds.
     */
    public final void loadTopicsIntoFourthReadingList(
        @Nullable SQLiteDatabase database,
        @NotNull String query,
        @NotNull String headerText)
    {
        // A null query or headerText throws here, before anything is appended to the shared list.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        // The header is appended before any topic item, so this call's entries always start with
        // it and are followed by the built questions.
        HeaderItem objHeaderItem = ViewUtils.createHeader(QuizStore.fourthReadingList, 0, headerText);
        QuizStore.fourthReadingList.add(objHeaderItem);

        // Keeps the last TopicID read; "999999" when no row could be read
        String topicIdTmp = "999999";
        Cursor cursor = null;
        try {
            // A null database makes this call throw inside the try, so the error is only logged
            // and topicIdTmp keeps its default.
            cursor = database.rawQuery(query, null);
            // moveToFirst is false for an empty result, so zero rows skip the loop and the default
            // ID is carried forward.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String topicIdTmp5 = cursor.getString(cursor.getColumnIndex("TopicID"));
                    // A null TopicID throws here. The catch logs it and the loop stops, so
                    // topicIdTmp keeps the previous row's ID. For rows "10" then null, "10" is
                    // kept.
                    Intrinsics.checkNotNullExpressionValue(topicIdTmp5, "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                    // Each row overwrites the last. For rows "3", "7", "12" the value left after
                    // the loop is "12".
                    topicIdTmp = topicIdTmp5;
                } while (cursor.moveToNext());
            }
        } catch (Exception exceptionTmp) {
            ViewUtils.logError(exceptionTmp, tag);
        } finally {
            // Closing in finally releases the cursor whether the loop finished or threw.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Only the single kept ID goes in. The list returned here, not the query result, drives
        // the loading loop.
        ArrayList<String> topicIdList = ViewUtils.toTopicIdList(topicIdTmp);
        Context context = this.context;
        // contents comes from ViewUtils, built from the context and the ID list. The loop appends
        // one QuizContent per ID to it.
        ArrayList<QuizContent> contents = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        Iterator<String> it = topicIdList.iterator();
        while (it.hasNext()) {
            String topicId = it.next();
            QuizContent objQuizContentTmp = new QuizContent();
            // loadReadQuestions is given the new QuizContent along with the ID, and its int result
            // decides whether the answer query runs.
            int countTmp = ViewUtils.loadReadQuestions(context, topicId, "topicId", database, topicId, objQuizContentTmp);

            ArrayList listAnswerTmp = new ArrayList<>();
            // Answers are loaded only when loadReadQuestions returned a positive count. Otherwise
            // the topic gets an empty answer list, never null.
            if (countTmp > 0) {
                listAnswerTmp = ViewUtils.loadReadAnswers(context, database, topicId);
            }
            // The answer list is set on every topic, so later readers of this content always find
            // a list.
            objQuizContentTmp.setListAnswerReadQuizModel(listAnswerTmp);
            contents.add(objQuizContentTmp);
        }
        // Only the first element of contents is turned into list items, even if toTopicIdList
        // produced several IDs that were all loaded.
        QuizContent topicInfoTmp = ArrayUtils.first(contents);

        // The first read question of that topic alone seeds the HTML object passed to
        // buildQuestions.
        QuizReadQuestion pickedQuestionTmp = ArrayUtils.first(topicInfoTmp.getListQuizReadQuestion());
        HtmlQuestion htmlObjTmp = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(pickedQuestionTmp, htmlObjTmp);
        // buildQuestions receives the target list as well as the topic. The items it yields are
        // appended one by one in iterator order.
        Iterator<QuizQuestion> iteratorTmp = ViewUtils.buildQuestions(QuizStore.fourthReadingList, htmlObjTmp, topicInfoTmp);
        while (iteratorTmp.hasNext()) {
            QuizQuestion quizQuestionTmp = iteratorTmp.next();
            QuizStore.fourthReadingList.add(quizQuestionTmp);
        }
    }

    /**
     * Unlike the first and fourth reading loaders, this one keeps every TopicID returned and
     * renders each topic in query order. Three returned rows give one header followed by three
     * topics' worth of questions.
     */
    public final void loadTopicsIntoFifthReadingList(
        @Nullable SQLiteDatabase database,
        @NotNull String query,
        @NotNull String headerText)
    {
        // Both string arguments are checked before the header is built, so a null leaves the list
        // untouched.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        HeaderItem objHeaderItem = ViewUtils.createHeader(QuizStore.fifthReadingList, 0, headerText);
        // This method never clears fifthReadingList (Get data empties it first), so repeated calls
        // append further headers and items.
        QuizStore.fifthReadingList.add(objHeaderItem);

        // Collects the TopicID of every row in query order. A null value is added as is, because
        // nothing checks it here.
        ArrayList<String> listTopicSimple = new ArrayList<>();
        Cursor cursor = null;
        try {
            // If the query throws, including on a null database, the list stays empty and the
            // header is the only entry this call appends.
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    listTopicSimple.add(cursor.getString(cursor.getColumnIndex("TopicID")));
                } while (cursor.moveToNext());
            }
        } catch (Exception exceptionTmp) {
            // Rows read before a failure stay in listTopicSimple, so the loaders below still run
            // for those topics.
            ViewUtils.logError(exceptionTmp, tag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        ArrayList<String> topicIdList = listTopicSimple;
        Context context = this.context;
        // The returned list, not a fresh one, is what receives the loaded topics below.
        ArrayList<QuizContent> contents = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        Iterator<String> it = topicIdList.iterator();
        while (it.hasNext()) {
            String topicId = it.next();
            QuizContent objQuizContentTmp = new QuizContent();
            // The count from loadReadQuestions gates the answer query here too. Zero or a negative
            // count leaves the topic with an empty answer list.
            int countTmp = ViewUtils.loadReadQuestions(context, topicId, "topicId", database, topicId, objQuizContentTmp);

            ArrayList listAnswerTmp = new ArrayList<>();
            if (countTmp > 0) {
                listAnswerTmp = ViewUtils.loadReadAnswers(context, database, topicId);
            }
            // Every topic gets an answer list, even when its question count was zero.
            objQuizContentTmp.setListAnswerReadQuizModel(listAnswerTmp);
            contents.add(objQuizContentTmp);
        }
        // Each topic contributes its own block. Its first read question builds the HTML object,
        // and buildQuestions turns that plus the content into items appended after the previous
        // topic's block.
        for (QuizContent content : contents) {
            QuizReadQuestion pickedQuestionTmp = ArrayUtils.first(content.getListQuizReadQuestion());
            HtmlQuestion htmlObjTmp = new HtmlQuestion();
            ViewUtils.fillHtmlQuestion(pickedQuestionTmp, htmlObjTmp);
            // The list is passed in as well, so buildQuestions sees the entries already appended,
            // including this call's header and earlier topics.
            Iterator<QuizQuestion> iteratorTmp = ViewUtils.buildQuestions(QuizStore.fifthReadingList, htmlObjTmp, content);
            while (iteratorTmp.hasNext()) {
                QuizQuestion quizQuestionTmp = iteratorTmp.next();
                QuizStore.fifthReadingList.add(quizQuestionTmp);
            }
        }
    }

    /**
     * Replaces the first question list with one QuestionItem per row. The list is cleared before
     * the query runs, so a failed query leaves it empty. A failure partway through keeps only the
     * rows converted before it.
     */
    public final void loadQuestionsIntoFirstQuestionList(
        @Nullable SQLiteDatabase database,
        @NotNull String query)
    {
        Intrinsics.checkNotNullParameter(query, "query");
        // Clearing happens even when the query later fails, so stale questions from an earlier
        // call never survive.
        QuizStore.firstQuestionList.clear();
        Cursor cursor = null;
        try {
            // A null database throws inside the try and is only logged, leaving the just-cleared
            // list empty.
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem questionTmp = new QuestionItem();

                    // QuestionID and JapaneseContent are required. A null in either throws, the
                    // catch logs it, and no further rows are read.
                    String questionIdTmp = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    Intrinsics.checkNotNullExpressionValue(questionIdTmp, "cursor.getString(cursor.getColumnIndex(\"QuestionID\"))");
                    questionTmp.setQuestionID(questionIdTmp);

                    String japaneseContentTmp = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    Intrinsics.checkNotNullExpressionValue(japaneseContentTmp, "cursor.getString(cursor.getColumnIndex(\"JapaneseContent\"))");
                    questionTmp.setJapaneseContent(japaneseContentTmp);

                    // When the column is non-null it is read a second time and that value is kept.
                    // A null becomes an empty string, so the meaning never holds null.
                    String meanVietnameseTmp = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    if (meanVietnameseTmp != null) {
                        meanVietnameseTmp = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        Intrinsics.checkNotNullExpressionValue(meanVietnameseTmp, "cursor.getString(cursor.getColumnIndex(\"VietnameseContent\"))");
                    } else {
                        meanVietnameseTmp = "";
                    }
                    String meanEnglishTmp = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    if (meanEnglishTmp != null) {
                        meanEnglishTmp = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        Intrinsics.checkNotNullExpressionValue(meanEnglishTmp, "cursor.getString(cursor.getColumnIndex(\"EnglishContent\"))");
                    } else {
                        meanEnglishTmp = "";
                    }

                    // Vietnamese is the default meaning. It is replaced by the English text only
                    // when getLocate() equals exactly "en-". For "en-" the English column is used,
                    // and for "vi-" or any other value the Vietnamese one. With "en-" and a null
                    // English column the meaning is empty.
                    questionTmp.setMean(meanVietnameseTmp);
                    if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                        questionTmp.setMean(meanEnglishTmp);
                    }

                    // Missing answer texts become empty strings, so the shuffle always gets four
                    // non-null entries and an empty option can land in any slot.
                    String jp1Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    if (jp1Tmp != null) {
                        jp1Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        Intrinsics.checkNotNullExpressionValue(jp1Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP1\"))");
                    } else {
                        jp1Tmp = "";
                    }
                    String jp2Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    if (jp2Tmp != null) {
                        jp2Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        Intrinsics.checkNotNullExpressionValue(jp2Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP2\"))");
                    } else {
                        jp2Tmp = "";
                    }
                    String jp3Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    if (jp3Tmp != null) {
                        jp3Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        Intrinsics.checkNotNullExpressionValue(jp3Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP3\"))");
                    } else {
                        jp3Tmp = "";
                    }
                    String jp4Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    if (jp4Tmp != null) {
                        jp4Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        Intrinsics.checkNotNullExpressionValue(jp4Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP4\"))");
                    } else {
                        jp4Tmp = "";
                    }

                    // CorrectAnswer and UnderlineText are set only when non-null. A null leaves
                    // whatever value the QuestionItem starts with.
                    String correctAnswerTmp = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                    if (correctAnswerTmp != null) {
                        correctAnswerTmp = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(correctAnswerTmp, "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        questionTmp.setCorrectAnswer(correctAnswerTmp);
                    }
                    String underlineTmp = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                    if (underlineTmp != null) {
                        underlineTmp = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        Intrinsics.checkNotNullExpressionValue(underlineTmp, "cursor.getString(cursor.getColumnIndex(\"UnderlineText\"))");
                        questionTmp.setUnderlineText(underlineTmp);
                    }

                    // A new Random seeded with the current nanoTime is made for each row, so each
                    // question gets its own order.
                    long nanoTime = System.nanoTime();
                    // Copying into a new ArrayList gives the shuffle a mutable list, whatever kind
                    // ArrayUtils.asList returns.
                    ArrayList<String> answerList = new ArrayList<>(ArrayUtils.asList(jp1Tmp, jp2Tmp, jp3Tmp, jp4Tmp));
                    // Only the four answer texts are reordered, and CorrectAnswer is stored as
                    // read. For example, A, B, C, D may come out as C, A, D, B, so JP1 gets C and
                    // JP4 gets B.
                    Collections.shuffle(answerList, new Random(nanoTime));
                    // Indexes 0 to 3 always exist, because the list holds exactly four entries.
                    String jpStrTmp1 = answerList.get(0);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp1, "answerList[0]");
                    questionTmp.setAnswerJP1(jpStrTmp1);

                    String jpStrTmp2 = answerList.get(1);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp2, "answerList[1]");
                    questionTmp.setAnswerJP2(jpStrTmp2);

                    String jpStrTmp3 = answerList.get(2);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp3, "answerList[2]");
                    questionTmp.setAnswerJP3(jpStrTmp3);

                    String jpStrTmp4 = answerList.get(3);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp4, "answerList[3]");
                    questionTmp.setAnswerJP4(jpStrTmp4);

                    // TopicID and ExamTypeID are optional here and are set only when present.
                    String topicIDTmp = cursor.getString(cursor.getColumnIndex("TopicID"));
                    if (topicIDTmp != null) {
                        topicIDTmp = cursor.getString(cursor.getColumnIndex("TopicID"));
                        Intrinsics.checkNotNullExpressionValue(topicIDTmp, "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                        questionTmp.setTopicID(topicIDTmp);
                    }
                    String examTypeIDTmp = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                    if (examTypeIDTmp != null) {
                        examTypeIDTmp = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        Intrinsics.checkNotNullExpressionValue(examTypeIDTmp, "cursor.getString(cursor.getColumnIndex(\"ExamTypeID\"))");
                        questionTmp.setExamTypeID(examTypeIDTmp);
                    }
                    // A row is added only after all its fields are set, so a row that throws
                    // midway is not added.
                    QuizStore.firstQuestionList.add(questionTmp);
                } while (cursor.moveToNext());
            }
        } catch (Exception exceptionTmp) {
            // The exception is logged and swallowed, so the method returns normally with the rows
            // added so far.
            ViewUtils.logError(exceptionTmp, tag);
        } finally {
            // The cursor is closed on every path, including when moveToFirst found no rows.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills the second question list by the same per-row steps as the first question loader:
     * clear, read, localise the meaning, default missing answers, shuffle, then append.
     */
    public final void loadQuestionsIntoSecondQuestionList(
        @Nullable SQLiteDatabase database,
        @NotNull String query)
    {
        Intrinsics.checkNotNullParameter(query, "query");
        // Cleared up front, so after a failed or empty query the list is empty rather than holding
        // the previous set.
        QuizStore.secondQuestionList.clear();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem questionTmp = new QuestionItem();

                    // A null QuestionID or JapaneseContent throws. Rows before it are kept and the
                    // rest of the result is skipped.
                    String questionIdTmp = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    Intrinsics.checkNotNullExpressionValue(questionIdTmp, "cursor.getString(cursor.getColumnIndex(\"QuestionID\"))");
                    questionTmp.setQuestionID(questionIdTmp);

                    String japaneseContentTmp = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    Intrinsics.checkNotNullExpressionValue(japaneseContentTmp, "cursor.getString(cursor.getColumnIndex(\"JapaneseContent\"))");
                    questionTmp.setJapaneseContent(japaneseContentTmp);

                    // Both translations are read on every row, and the locale check picks one
                    // afterwards.
                    String meanVietnameseTmp = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    if (meanVietnameseTmp != null) {
                        meanVietnameseTmp = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        Intrinsics.checkNotNullExpressionValue(meanVietnameseTmp, "cursor.getString(cursor.getColumnIndex(\"VietnameseContent\"))");
                    } else {
                        meanVietnameseTmp = "";
                    }
                    String meanEnglishTmp = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    if (meanEnglishTmp != null) {
                        meanEnglishTmp = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        Intrinsics.checkNotNullExpressionValue(meanEnglishTmp, "cursor.getString(cursor.getColumnIndex(\"EnglishContent\"))");
                    } else {
                        meanEnglishTmp = "";
                    }
                    questionTmp.setMean(meanVietnameseTmp);
                    // The check is an exact string match, so a locale value such as "en-GB" keeps
                    // the Vietnamese meaning.
                    if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                        questionTmp.setMean(meanEnglishTmp);
                    }

                    // Each empty string stands in for a null column, so the four-slot shuffle
                    // below cannot hit a null.
                    String jp1Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    if (jp1Tmp != null) {
                        jp1Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        Intrinsics.checkNotNullExpressionValue(jp1Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP1\"))");
                    } else {
                        jp1Tmp = "";
                    }
                    String jp2Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    if (jp2Tmp != null) {
                        jp2Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        Intrinsics.checkNotNullExpressionValue(jp2Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP2\"))");
                    } else {
                        jp2Tmp = "";
                    }
                    String jp3Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    if (jp3Tmp != null) {
                        jp3Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        Intrinsics.checkNotNullExpressionValue(jp3Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP3\"))");
                    } else {
                        jp3Tmp = "";
                    }
                    String jp4Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    if (jp4Tmp != null) {
                        jp4Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        Intrinsics.checkNotNullExpressionValue(jp4Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP4\"))");
                    } else {
                        jp4Tmp = "";
                    }

                    // A null CorrectAnswer is skipped rather than replaced with an empty string,
                    // unlike the answer texts.
                    String correctAnswerTmp = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                    if (correctAnswerTmp != null) {
                        correctAnswerTmp = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(correctAnswerTmp, "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        questionTmp.setCorrectAnswer(correctAnswerTmp);
                    }
                    String underlineTmp = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                    if (underlineTmp != null) {
                        underlineTmp = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        Intrinsics.checkNotNullExpressionValue(underlineTmp, "cursor.getString(cursor.getColumnIndex(\"UnderlineText\"))");
                        questionTmp.setUnderlineText(underlineTmp);
                    }

                    // Seeding from nanoTime per row means two questions read in the same pass
                    // normally get different orders.
                    long nanoTime = System.nanoTime();
                    ArrayList<String> answerList = new ArrayList<>(ArrayUtils.asList(jp1Tmp, jp2Tmp, jp3Tmp, jp4Tmp));
                    // After shuffling, slot 1 to slot 4 come from list positions 0 to 3 in order.
                    Collections.shuffle(answerList, new Random(nanoTime));
                    String jpStrTmp1 = answerList.get(0);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp1, "answerList[0]");
                    questionTmp.setAnswerJP1(jpStrTmp1);

                    String jpStrTmp2 = answerList.get(1);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp2, "answerList[1]");
                    questionTmp.setAnswerJP2(jpStrTmp2);

                    String jpStrTmp3 = answerList.get(2);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp3, "answerList[2]");
                    questionTmp.setAnswerJP3(jpStrTmp3);

                    String jpStrTmp4 = answerList.get(3);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp4, "answerList[3]");
                    questionTmp.setAnswerJP4(jpStrTmp4);

                    // Null TopicID or ExamTypeID values are skipped without an error, and the row
                    // is still added.
                    String topicIDTmp = cursor.getString(cursor.getColumnIndex("TopicID"));
                    if (topicIDTmp != null) {
                        topicIDTmp = cursor.getString(cursor.getColumnIndex("TopicID"));
                        Intrinsics.checkNotNullExpressionValue(topicIDTmp, "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                        questionTmp.setTopicID(topicIDTmp);
                    }
                    String examTypeIDTmp = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                    if (examTypeIDTmp != null) {
                        examTypeIDTmp = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        Intrinsics.checkNotNullExpressionValue(examTypeIDTmp, "cursor.getString(cursor.getColumnIndex(\"ExamTypeID\"))");
                        questionTmp.setExamTypeID(examTypeIDTmp);
                    }
                    // Appended only once the whole row has converted without an exception.
                    QuizStore.secondQuestionList.add(questionTmp);
                } while (cursor.moveToNext());
            }
        } catch (Exception exceptionTmp) {
            // Swallowing the exception lets the caller continue with however many rows were
            // loaded.
            ViewUtils.logError(exceptionTmp, tag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills the third question list by the same per-row conversion, replacing whatever the list
     * held before.
     */
    public final void loadQuestionsIntoThirdQuestionList(
        @Nullable SQLiteDatabase database,
        @NotNull String query)
    {
        Intrinsics.checkNotNullParameter(query, "query");
        // The clear runs before any database access, so this call always starts from an empty
        // list.
        QuizStore.thirdQuestionList.clear();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem questionTmp = new QuestionItem();

                    // QuestionID and JapaneseContent are the only fields whose null stops the
                    // whole load.
                    String questionIdTmp = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    Intrinsics.checkNotNullExpressionValue(questionIdTmp, "cursor.getString(cursor.getColumnIndex(\"QuestionID\"))");
                    questionTmp.setQuestionID(questionIdTmp);

                    String japaneseContentTmp = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    Intrinsics.checkNotNullExpressionValue(japaneseContentTmp, "cursor.getString(cursor.getColumnIndex(\"JapaneseContent\"))");
                    questionTmp.setJapaneseContent(japaneseContentTmp);

                    // A null translation becomes an empty string, so the meaning chosen below is
                    // never null.
                    String meanVietnameseTmp = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    if (meanVietnameseTmp != null) {
                        meanVietnameseTmp = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        Intrinsics.checkNotNullExpressionValue(meanVietnameseTmp, "cursor.getString(cursor.getColumnIndex(\"VietnameseContent\"))");
                    } else {
                        meanVietnameseTmp = "";
                    }
                    String meanEnglishTmp = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    if (meanEnglishTmp != null) {
                        meanEnglishTmp = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        Intrinsics.checkNotNullExpressionValue(meanEnglishTmp, "cursor.getString(cursor.getColumnIndex(\"EnglishContent\"))");
                    } else {
                        meanEnglishTmp = "";
                    }
                    // Setting the Vietnamese text first and overriding it means exactly one of the
                    // two values remains.
                    questionTmp.setMean(meanVietnameseTmp);
                    if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                        questionTmp.setMean(meanEnglishTmp);
                    }

                    // Four answer columns are each defaulted to an empty string before shuffling.
                    String jp1Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    if (jp1Tmp != null) {
                        jp1Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        Intrinsics.checkNotNullExpressionValue(jp1Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP1\"))");
                    } else {
                        jp1Tmp = "";
                    }
                    String jp2Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    if (jp2Tmp != null) {
                        jp2Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        Intrinsics.checkNotNullExpressionValue(jp2Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP2\"))");
                    } else {
                        jp2Tmp = "";
                    }
                    String jp3Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    if (jp3Tmp != null) {
                        jp3Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        Intrinsics.checkNotNullExpressionValue(jp3Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP3\"))");
                    } else {
                        jp3Tmp = "";
                    }
                    String jp4Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    if (jp4Tmp != null) {
                        jp4Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        Intrinsics.checkNotNullExpressionValue(jp4Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP4\"))");
                    } else {
                        jp4Tmp = "";
                    }

                    // The correct answer is copied unchanged and is not moved along with the
                    // shuffled texts.
                    String correctAnswerTmp = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                    if (correctAnswerTmp != null) {
                        correctAnswerTmp = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(correctAnswerTmp, "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        questionTmp.setCorrectAnswer(correctAnswerTmp);
                    }
                    String underlineTmp = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                    if (underlineTmp != null) {
                        underlineTmp = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        Intrinsics.checkNotNullExpressionValue(underlineTmp, "cursor.getString(cursor.getColumnIndex(\"UnderlineText\"))");
                        questionTmp.setUnderlineText(underlineTmp);
                    }

                    // Each row gets its own Random instance seeded from the current nanoTime.
                    long nanoTime = System.nanoTime();
                    // The four values, including empty defaults, are shuffled together as one
                    // list.
                    ArrayList<String> answerList = new ArrayList<>(ArrayUtils.asList(jp1Tmp, jp2Tmp, jp3Tmp, jp4Tmp));
                    Collections.shuffle(answerList, new Random(nanoTime));
                    String jpStrTmp1 = answerList.get(0);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp1, "answerList[0]");
                    questionTmp.setAnswerJP1(jpStrTmp1);

                    String jpStrTmp2 = answerList.get(1);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp2, "answerList[1]");
                    questionTmp.setAnswerJP2(jpStrTmp2);

                    String jpStrTmp3 = answerList.get(2);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp3, "answerList[2]");
                    questionTmp.setAnswerJP3(jpStrTmp3);

                    String jpStrTmp4 = answerList.get(3);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp4, "answerList[3]");
                    questionTmp.setAnswerJP4(jpStrTmp4);

                    // Optional fields, set only when the column is non-null.
                    String topicIDTmp = cursor.getString(cursor.getColumnIndex("TopicID"));
                    if (topicIDTmp != null) {
                        topicIDTmp = cursor.getString(cursor.getColumnIndex("TopicID"));
                        Intrinsics.checkNotNullExpressionValue(topicIDTmp, "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                        questionTmp.setTopicID(topicIDTmp);
                    }
                    String examTypeIDTmp = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                    if (examTypeIDTmp != null) {
                        examTypeIDTmp = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        Intrinsics.checkNotNullExpressionValue(examTypeIDTmp, "cursor.getString(cursor.getColumnIndex(\"ExamTypeID\"))");
                        questionTmp.setExamTypeID(examTypeIDTmp);
                    }
                    // The row is added after shuffling, so the stored answer order is the shuffled
                    // one.
                    QuizStore.thirdQuestionList.add(questionTmp);
                } while (cursor.moveToNext());
            }
        } catch (Exception exceptionTmp) {
            // Any failure, including a missing column or a null required field, ends the loop here
            // and keeps the earlier rows.
            ViewUtils.logError(exceptionTmp, tag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills the fourth question list the same way, clearing it first and appending one item per
     * converted row.
     */
    public final void loadQuestionsIntoFourthQuestionList(
        @Nullable SQLiteDatabase database,
        @NotNull String query)
    {
        Intrinsics.checkNotNullParameter(query, "query");
        // Emptying the list first means the result reflects only this query.
        QuizStore.fourthQuestionList.clear();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuestionItem questionTmp = new QuestionItem();

                    // A null here throws and ends reading, leaving the rows already added.
                    String questionIdTmp = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    Intrinsics.checkNotNullExpressionValue(questionIdTmp, "cursor.getString(cursor.getColumnIndex(\"QuestionID\"))");
                    questionTmp.setQuestionID(questionIdTmp);

                    String japaneseContentTmp = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                    Intrinsics.checkNotNullExpressionValue(japaneseContentTmp, "cursor.getString(cursor.getColumnIndex(\"JapaneseContent\"))");
                    questionTmp.setJapaneseContent(japaneseContentTmp);

                    // A null column becomes an empty string; otherwise the column is read again
                    // and that value is stored.
                    String meanVietnameseTmp = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                    if (meanVietnameseTmp != null) {
                        meanVietnameseTmp = cursor.getString(cursor.getColumnIndex("VietnameseContent"));
                        Intrinsics.checkNotNullExpressionValue(meanVietnameseTmp, "cursor.getString(cursor.getColumnIndex(\"VietnameseContent\"))");
                    } else {
                        meanVietnameseTmp = "";
                    }
                    String meanEnglishTmp = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                    if (meanEnglishTmp != null) {
                        meanEnglishTmp = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        Intrinsics.checkNotNullExpressionValue(meanEnglishTmp, "cursor.getString(cursor.getColumnIndex(\"EnglishContent\"))");
                    } else {
                        meanEnglishTmp = "";
                    }
                    // Only an exact "en-" locale switches the meaning to English.
                    questionTmp.setMean(meanVietnameseTmp);
                    if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                        questionTmp.setMean(meanEnglishTmp);
                    }

                    // Absent answers default to empty strings so that four entries are always
                    // shuffled.
                    String jp1Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                    if (jp1Tmp != null) {
                        jp1Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        Intrinsics.checkNotNullExpressionValue(jp1Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP1\"))");
                    } else {
                        jp1Tmp = "";
                    }
                    String jp2Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                    if (jp2Tmp != null) {
                        jp2Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        Intrinsics.checkNotNullExpressionValue(jp2Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP2\"))");
                    } else {
                        jp2Tmp = "";
                    }
                    String jp3Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                    if (jp3Tmp != null) {
                        jp3Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        Intrinsics.checkNotNullExpressionValue(jp3Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP3\"))");
                    } else {
                        jp3Tmp = "";
                    }
                    String jp4Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                    if (jp4Tmp != null) {
                        jp4Tmp = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        Intrinsics.checkNotNullExpressionValue(jp4Tmp, "cursor.getString(cursor.getColumnIndex(\"AnswerJP4\"))");
                    } else {
                        jp4Tmp = "";
                    }

                    // Set only when non-null, and copied without regard to the shuffled slots.
                    String correctAnswerTmp = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                    if (correctAnswerTmp != null) {
                        correctAnswerTmp = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(correctAnswerTmp, "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        questionTmp.setCorrectAnswer(correctAnswerTmp);
                    }
                    String underlineTmp = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                    if (underlineTmp != null) {
                        underlineTmp = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        Intrinsics.checkNotNullExpressionValue(underlineTmp, "cursor.getString(cursor.getColumnIndex(\"UnderlineText\"))");
                        questionTmp.setUnderlineText(underlineTmp);
                    }

                    // The seed changes on each row, so answer order differs between questions and
                    // between calls.
                    long nanoTime = System.nanoTime();
                    ArrayList<String> answerList = new ArrayList<>(ArrayUtils.asList(jp1Tmp, jp2Tmp, jp3Tmp, jp4Tmp));
                    Collections.shuffle(answerList, new Random(nanoTime));
                    String jpStrTmp1 = answerList.get(0);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp1, "answerList[0]");
                    questionTmp.setAnswerJP1(jpStrTmp1);

                    String jpStrTmp2 = answerList.get(1);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp2, "answerList[1]");
                    questionTmp.setAnswerJP2(jpStrTmp2);

                    String jpStrTmp3 = answerList.get(2);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp3, "answerList[2]");
                    questionTmp.setAnswerJP3(jpStrTmp3);

                    String jpStrTmp4 = answerList.get(3);
                    Intrinsics.checkNotNullExpressionValue(jpStrTmp4, "answerList[3]");
                    questionTmp.setAnswerJP4(jpStrTmp4);

                    // TopicID and ExamTypeID are set only when present; a null leaves the item's
                    // initial value.
                    String topicIDTmp = cursor.getString(cursor.getColumnIndex("TopicID"));
                    if (topicIDTmp != null) {
                        topicIDTmp = cursor.getString(cursor.getColumnIndex("TopicID"));
                        Intrinsics.checkNotNullExpressionValue(topicIDTmp, "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                        questionTmp.setTopicID(topicIDTmp);
                    }
                    String examTypeIDTmp = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                    if (examTypeIDTmp != null) {
                        examTypeIDTmp = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                        Intrinsics.checkNotNullExpressionValue(examTypeIDTmp, "cursor.getString(cursor.getColumnIndex(\"ExamTypeID\"))");
                        questionTmp.setExamTypeID(examTypeIDTmp);
                    }
                    // Each row that converts fully becomes one entry, in cursor order.
                    QuizStore.fourthQuestionList.add(questionTmp);
                } while (cursor.moveToNext());
            }
        } catch (Exception exceptionTmp) {
            // Logged and swallowed, so the method still returns normally.
            ViewUtils.logError(exceptionTmp, tag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Works like the fourth reading loader but writes into the first reading list. Only the last
     * row's TopicID is kept, and only the first loaded content is rendered.
     */
    public final void loadTopicsIntoFirstReadingList(
        @Nullable SQLiteDatabase database,
        @NotNull String query,
        @NotNull String headerText)
    {
        // Null arguments throw before the header is built, so the list is left untouched.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        // The header is built against the list before it is appended, and this list is not cleared
        // first.
        HeaderItem objHeaderItem = ViewUtils.createHeader(QuizStore.firstReadingList, 0, headerText);
        QuizStore.firstReadingList.add(objHeaderItem);

        // Keeps the last TopicID read; "999999" when no row could be read
        String topicIdTmp = "999999";
        Cursor cursor = null;
        try {
            // A null database or a bad query is caught below, and the default ID then flows into
            // toTopicIdList.
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Each row replaces the kept ID, so for rows "5" and "9" only "9" is used.
                    String topIdTmp = cursor.getString(cursor.getColumnIndex("TopicID"));
                    Intrinsics.checkNotNullExpressionValue(topIdTmp, "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                    topicIdTmp = topIdTmp;
                } while (cursor.moveToNext());
            }
        } catch (Exception exceptionTmp) {
            // A failure midway keeps the last ID read successfully.
            ViewUtils.logError(exceptionTmp, tag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The single kept ID is expanded into the list that drives topic loading.
        ArrayList<String> topicIdList = ViewUtils.toTopicIdList(topicIdTmp);
        Context context = this.context;
        ArrayList<QuizContent> contents = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        Iterator<String> it = topicIdList.iterator();
        while (it.hasNext()) {
            String topicId = it.next();
            QuizContent objQuizContent = new QuizContent();
            // The QuizContent is handed in with the ID, and the int result gates the answer query.
            int countTmp = ViewUtils.loadReadQuestions(context, topicId, "topicId", database, topicId, objQuizContent);

            ArrayList listAnswerTmp = new ArrayList<>();
            // Answers are fetched only for a positive count; otherwise the empty list created
            // above is kept.
            if (countTmp > 0) {
                listAnswerTmp = ViewUtils.loadReadAnswers(context, database, topicId);
            }
            objQuizContent.setListAnswerReadQuizModel(listAnswerTmp);
            contents.add(objQuizContent);
        }
        // Only the first entry of contents is rendered into the list.
        QuizContent topicInfoTmp = ArrayUtils.first(contents);

        // That topic's first read question alone feeds the HTML object.
        QuizReadQuestion pickedQuestionTmp = ArrayUtils.first(topicInfoTmp.getListQuizReadQuestion());
        HtmlQuestion htmlObjTmp = new HtmlQuestion();
        ViewUtils.fillHtmlQuestion(pickedQuestionTmp, htmlObjTmp);
        // The items yielded are appended after the header in iterator order.
        Iterator<QuizQuestion> iteratorTmp = ViewUtils.buildQuestions(QuizStore.firstReadingList, htmlObjTmp, topicInfoTmp);
        while (iteratorTmp.hasNext()) {
            QuizQuestion quizQuestionTmp = iteratorTmp.next();
            QuizStore.firstReadingList.add(quizQuestionTmp);
        }
    }

    /**
     * Writes into the second reading list, keeping every returned TopicID and rendering each topic
     * in query order after one header.
     */
    public final void loadTopicsIntoSecondReadingList(
        @Nullable SQLiteDatabase database,
        @NotNull String query,
        @NotNull String headerText)
    {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        // One header per call. Repeated calls append a further header followed by that call's
        // topics.
        HeaderItem objHeaderItem = ViewUtils.createHeader(QuizStore.secondReadingList, 0, headerText);
        QuizStore.secondReadingList.add(objHeaderItem);

        // Holds every TopicID in row order, with nulls added unchecked.
        ArrayList<String> listTopicSimple = new ArrayList<>();
        Cursor cursor = null;
        try {
            // If this throws, no topics are collected and only the header is appended.
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    listTopicSimple.add(cursor.getString(cursor.getColumnIndex("TopicID")));
                } while (cursor.moveToNext());
            }
        } catch (Exception exceptionTmp) {
            ViewUtils.logError(exceptionTmp, tag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        ArrayList<String> topicIdList = listTopicSimple;
        Context context = this.context;
        // The list returned by createContentList is the one the loop below appends to.
        ArrayList<QuizContent> contents = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        Iterator<String> it = topicIdList.iterator();
        while (it.hasNext()) {
            String topicId = it.next();
            QuizContent objQuizContentTmp = new QuizContent();
            // The count decides whether answers are loaded for this topic.
            int countTmp = ViewUtils.loadReadQuestions(context, topicId, "topicId", database, topicId, objQuizContentTmp);

            ArrayList listAnswerTmp = new ArrayList<>();
            // A zero count skips the answer query and keeps an empty list.
            if (countTmp > 0) {
                listAnswerTmp = ViewUtils.loadReadAnswers(context, database, topicId);
            }
            objQuizContentTmp.setListAnswerReadQuizModel(listAnswerTmp);
            contents.add(objQuizContentTmp);
        }
        // Each topic's items follow the previous topic's, all after the header.
        for (QuizContent content : contents) {
            QuizReadQuestion pickedQuestionTmp = ArrayUtils.first(content.getListQuizReadQuestion());
            HtmlQuestion htmlObjTmp = new HtmlQuestion();
            ViewUtils.fillHtmlQuestion(pickedQuestionTmp, htmlObjTmp);
            // buildQuestions is given the list, so it sees the entries appended before it.
            Iterator<QuizQuestion> iteratorTmp = ViewUtils.buildQuestions(QuizStore.secondReadingList, htmlObjTmp, content);
            while (iteratorTmp.hasNext()) {
                QuizQuestion quizQuestionTmp = iteratorTmp.next();
                QuizStore.secondReadingList.add(quizQuestionTmp);
            }
        }
    }

    /**
     * Writes into the third reading list by the same steps: one header, then every returned topic
     * rendered in query order.
     */
    public final void loadTopicsIntoThirdReadingList(
        @Nullable SQLiteDatabase database,
        @NotNull String query,
        @NotNull String headerText)
    {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        // The header is built and appended before the query runs, so it is added even when the
        // query fails.
        HeaderItem objHeaderItem = ViewUtils.createHeader(QuizStore.thirdReadingList, 0, headerText);
        QuizStore.thirdReadingList.add(objHeaderItem);

        // TopicIDs are kept in row order, and nulls are not filtered.
        ArrayList<String> listTopicSimple = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null database or a query error leaves this list empty, and the loops below then
            // run zero times.
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    listTopicSimple.add(cursor.getString(cursor.getColumnIndex("TopicID")));
                } while (cursor.moveToNext());
            }
        } catch (Exception exceptionTmp) {
            ViewUtils.logError(exceptionTmp, tag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        ArrayList<String> topicIdList = listTopicSimple;
        Context context = this.context;
        // Content objects are appended to the list ViewUtils returns.
        ArrayList<QuizContent> contents = ViewUtils.createContentList(context, "context", topicIdList, "topicIdList");
        Iterator<String> it = topicIdList.iterator();
        while (it.hasNext()) {
            String topicId = it.next();
            QuizContent objQuizContentTmp = new QuizContent();
            // The returned count gates the answer query for this topic.
            int countTmp = ViewUtils.loadReadQuestions(context, topicId, "topicId", database, topicId, objQuizContentTmp);

            ArrayList listAnswerTmp = new ArrayList<>();
            if (countTmp > 0) {
                // Answers are loaded only for a positive count.
                listAnswerTmp = ViewUtils.loadReadAnswers(context, database, topicId);
            }
            objQuizContentTmp.setListAnswerReadQuizModel(listAnswerTmp);
            contents.add(objQuizContentTmp);
        }
        // The loop renders every topic, not only the first.
        for (QuizContent content : contents) {
            QuizReadQuestion pickedQuestionTmp = ArrayUtils.first(content.getListQuizReadQuestion());
            HtmlQuestion htmlObjTmp = new HtmlQuestion();
            ViewUtils.fillHtmlQuestion(pickedQuestionTmp, htmlObjTmp);
            // The target list is passed so buildQuestions can see the entries already in it.
            Iterator<QuizQuestion> iteratorTmp = ViewUtils.buildQuestions(QuizStore.thirdReadingList, htmlObjTmp, content);
            while (iteratorTmp.hasNext()) {
                QuizQuestion quizQuestionTmp = iteratorTmp.next();
                QuizStore.thirdReadingList.add(quizQuestionTmp);
            }
        }
    }

    /**
     * Stores the context for the ViewUtils calls that load topic content. The tag is fixed here
     * and cannot change afterwards, because the field is final.
     */
    public N5ExamDao(@NotNull Context context) {
        // A null context throws before either field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tag = "TryN5DAO";
    }
}
