/*
 * Loads reading-passage questions and their answer rows from a SQLCipher database into
 * QuizReadQuestion and QuizQuestion objects. Both query methods follow the same path. Each takes a
 * SQL template from string resources through the stored context and swaps each placeholder key for
 * a table name. It then splices in the id as a quoted wildcard literal, runs the query with
 * rawQuery, and copies each cursor row into a new object. A null database, a failed query or a bad
 * row yields the rows read so far instead of an exception, and the cursor is closed in every case.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;

import com.mibelor.testjlpt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReadQuestionDao {

    /**
     * Label passed to ViewUtils.logError when a query or a row read fails.
     */
    @NotNull
    public final String tag = "ReadQuestionDAO";
    /**
     * This field is public and non-final, so it can be replaced after construction; each query
     * method checks it for null again before reading resources.
     */
    @NotNull
    public Context context;

    public ReadQuestionDao(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @NotNull
    public final ArrayList<QuizReadQuestion> getReadQuestions(@Nullable SQLiteDatabase db, @NotNull String topicId) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        ArrayList<QuizReadQuestion> readQuestions = new ArrayList<>();
        Context context = this.context;
        // Guards the public field, which may have been set to null since construction.
        Intrinsics.checkNotNullParameter(context, "context");
        // Maps the placeholder keys found in the resource template to real table names.
        // getReadAnswers rebuilds the same table, so a new table must be added to both methods.
        Map map = new HashMap();
        map.put("QERfRXhwbGFuYXRpb24=", "D_Explanation");
        map.put("QERfTGlzdGVuTGlzdA==", "D_ListenList");
        map.put("QERfUXVpekFuc3dlcg==", "D_QuizAnswer");
        map.put("QERfUXVpelJlYWRBbnN3ZXI=", "D_QuizReadAnswer");
        map.put("QERfVG9waWNEZXRhaWw=", "D_TopicDetail");
        map.put("QEpfVGVtcGxhdGU=", "J_Template");
        map.put("QE1fTGV2ZWw=", "M_Level");
        map.put("QE1fTGlzdGVuS2luZA==", "M_ListenKind");
        map.put("QE1fTGlzdGVuVG9waWM=", "M_ListenTopic");
        map.put("QE1fUXVpelF1ZXN0aW9u", "M_QuizQuestion");
        map.put("QE1fUXVpelJlYWRRdWVzdGlvbg==", "M_QuizReadQuestion");
        map.put("QE1fUmVhZGluZ1R5cGU=", "M_ReadingType");
        map.put("QE1fU2V0dGluZw==", "M_Setting");
        map.put("QE1fVGVzdEV4YW1UeXBl", "M_TestExamType");
        map.put("QE1fVG9waWNLaW5k", "M_TopicKind");
        map.put("QE1fVG9waWNNYXN0ZXI=", "M_TopicMaster");
        map.put("QE1fVG9waWNUb3BEZXRhaWw=", "M_TopicTopDetail");
        // The SQL lives in a string resource, so changing the query means editing that resource,
        // not this class.
        String string = context.getString(R.string.get_read_question);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.get_read_question)");
        Iterator it = map.entrySet().iterator();
        String query = string;
        // Every occurrence of each key is replaced, matched case-sensitively; the order follows
        // HashMap iteration and is not fixed.
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            query = StringsKt.replace(query, (String) entry.getKey(), (String) entry.getValue(), false);
        }
        // Quotes are doubled so the id stays inside the SQL string literal
        String sql = StringsKt.replace(query, "@TopicId", ViewUtils.concat("'%", topicId.replace("'", "''"), "%'"), false);
        Cursor cursor = null;
        try {
            // With no database the cursor stays null, and the method returns an empty list.
            if (db != null) {
                cursor = db.rawQuery(sql, null);
            }
            // moveToFirst is false for an empty result, which also yields an empty list without
            // entering the loop.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuizReadQuestion quizReadQuestion = new QuizReadQuestion();
                    String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    // A null QuestionID, TopicID or ExamTypeID throws at its check. The exception
                    // is caught below and ends the loop, so the list keeps only the rows read
                    // before it.
                    Intrinsics.checkNotNullExpressionValue(questionId, "cursor.getString(cursor.getColumnIndex(\"QuestionID\"))");
                    quizReadQuestion.setQuestionID(questionId);
                    // JapaneseContent is set only when present; otherwise the object's own default
                    // stays.
                    if (cursor.getString(cursor.getColumnIndex("JapaneseContent")) != null) {
                        String japaneseContent = cursor.getString(cursor.getColumnIndex("JapaneseContent"));
                        Intrinsics.checkNotNullExpressionValue(japaneseContent, "cursor.getString(cursor.getColumnIndex(\"JapaneseContent\"))");
                        quizReadQuestion.setJapaneseContent(japaneseContent);
                    }
                    String englishContent;
                    // A null EnglishContent is replaced by an empty string, so the translation
                    // setter below gets a non-null value in either branch.
                    if (cursor.getString(cursor.getColumnIndex("EnglishContent")) != null) {
                        englishContent = cursor.getString(cursor.getColumnIndex("EnglishContent"));
                        Intrinsics.checkNotNullExpressionValue(englishContent, "cursor.getString(cursor.getColumnIndex(\"EnglishContent\"))");
                    } else {
                        englishContent = "";
                    }
                    String vietNamContent = "";
                    if (cursor.getString(cursor.getColumnIndex("VietNamContent")) != null) {
                        vietNamContent = cursor.getString(cursor.getColumnIndex("VietNamContent"));
                        Intrinsics.checkNotNullExpressionValue(vietNamContent, "cursor.getString(cursor.getColumnIndex(\"VietNamContent\"))");
                    }
                    // Vietnamese is the default translation; the check below overwrites it with
                    // English only when the locale string equals "en-" exactly.
                    quizReadQuestion.setTransilateContent(vietNamContent);
                    if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                        quizReadQuestion.setTransilateContent(englishContent);
                    }
                    String rowTopicId = cursor.getString(cursor.getColumnIndex("TopicID"));
                    Intrinsics.checkNotNullExpressionValue(rowTopicId, "cursor.getString(cursor.getColumnIndex(\"TopicID\"))");
                    quizReadQuestion.setTopicID(rowTopicId);
                    String examTypeId = cursor.getString(cursor.getColumnIndex("ExamTypeID"));
                    Intrinsics.checkNotNullExpressionValue(examTypeId, "cursor.getString(cursor.getColumnIndex(\"ExamTypeID\"))");
                    quizReadQuestion.setExamTypeID(examTypeId);
                    readQuestions.add(quizReadQuestion);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Errors are logged rather than thrown, so callers cannot tell a failed query from an
            // empty result.
            ViewUtils.logError(e, this.tag);
        } finally {
            // Closing in finally releases the cursor both on success and on any caught error.
            if (cursor != null) {
                cursor.close();
            }
        }
        // The list is always returned, whether empty or partial, and is never null.
        return readQuestions;
    }

    @NotNull
    public final ArrayList<QuizQuestion> getReadAnswers(@Nullable SQLiteDatabase db, @NotNull String questionId) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        ArrayList<QuizQuestion> readanswers = new ArrayList<>();
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Same placeholder table as in getReadQuestions, applied to a different resource template.
        Map map = new HashMap();
        map.put("QERfRXhwbGFuYXRpb24=", "D_Explanation");
        map.put("QERfTGlzdGVuTGlzdA==", "D_ListenList");
        map.put("QERfUXVpekFuc3dlcg==", "D_QuizAnswer");
        map.put("QERfUXVpelJlYWRBbnN3ZXI=", "D_QuizReadAnswer");
        map.put("QERfVG9waWNEZXRhaWw=", "D_TopicDetail");
        map.put("QEpfVGVtcGxhdGU=", "J_Template");
        map.put("QE1fTGV2ZWw=", "M_Level");
        map.put("QE1fTGlzdGVuS2luZA==", "M_ListenKind");
        map.put("QE1fTGlzdGVuVG9waWM=", "M_ListenTopic");
        map.put("QE1fUXVpelF1ZXN0aW9u", "M_QuizQuestion");
        map.put("QE1fUXVpelJlYWRRdWVzdGlvbg==", "M_QuizReadQuestion");
        map.put("QE1fUmVhZGluZ1R5cGU=", "M_ReadingType");
        map.put("QE1fU2V0dGluZw==", "M_Setting");
        map.put("QE1fVGVzdEV4YW1UeXBl", "M_TestExamType");
        map.put("QE1fVG9waWNLaW5k", "M_TopicKind");
        map.put("QE1fVG9waWNNYXN0ZXI=", "M_TopicMaster");
        map.put("QE1fVG9waWNUb3BEZXRhaWw=", "M_TopicTopDetail");
        String string = context.getString(R.string.get_read_question_answer);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.get_read_question_answer)");
        Iterator it = map.entrySet().iterator();
        String query = string;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            query = StringsKt.replace(query, (String) entry.getKey(), (String) entry.getValue(), false);
        }
        // Quotes are doubled so the id stays inside the SQL string literal
        String sql = StringsKt.replace(query, "@QuestionId", ViewUtils.concat("'%", questionId.replace("'", "''"), "%'"), false);
        Cursor cursor = null;
        try {
            // As above, a null database returns an empty list.
            if (db != null) {
                cursor = db.rawQuery(sql, null);
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    QuizQuestion quizQuestion = new QuizQuestion();
                    String answerId = cursor.getString(cursor.getColumnIndex("AnswerID"));
                    // AnswerID, SubID and SubQuestion are required: a null in any of them throws,
                    // is logged, and stops reading further rows.
                    Intrinsics.checkNotNullExpressionValue(answerId, "cursor.getString(cursor.getColumnIndex(\"AnswerID\"))");
                    quizQuestion.setAnswerID(answerId);
                    String subId = cursor.getString(cursor.getColumnIndex("SubID"));
                    Intrinsics.checkNotNullExpressionValue(subId, "cursor.getString(cursor.getColumnIndex(\"SubID\"))");
                    quizQuestion.setSubID(subId);
                    String subQuestion = cursor.getString(cursor.getColumnIndex("SubQuestion"));
                    Intrinsics.checkNotNullExpressionValue(subQuestion, "cursor.getString(cursor.getColumnIndex(\"SubQuestion\"))");
                    quizQuestion.setSubQuestion(subQuestion);
                    // The four answer choices, CorrectAnswer and UnderlineText are optional; each
                    // is set only when non-null and otherwise keeps the object's default.
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP1")) != null) {
                        String answerJp1 = cursor.getString(cursor.getColumnIndex("AnswerJP1"));
                        Intrinsics.checkNotNullExpressionValue(answerJp1, "cursor.getString(cursor.getColumnIndex(\"AnswerJP1\"))");
                        quizQuestion.setAnswerJP1(answerJp1);
                    }
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP2")) != null) {
                        String answerJp2 = cursor.getString(cursor.getColumnIndex("AnswerJP2"));
                        Intrinsics.checkNotNullExpressionValue(answerJp2, "cursor.getString(cursor.getColumnIndex(\"AnswerJP2\"))");
                        quizQuestion.setAnswerJP2(answerJp2);
                    }
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP3")) != null) {
                        String answerJp3 = cursor.getString(cursor.getColumnIndex("AnswerJP3"));
                        Intrinsics.checkNotNullExpressionValue(answerJp3, "cursor.getString(cursor.getColumnIndex(\"AnswerJP3\"))");
                        quizQuestion.setAnswerJP3(answerJp3);
                    }
                    if (cursor.getString(cursor.getColumnIndex("AnswerJP4")) != null) {
                        String answerJp4 = cursor.getString(cursor.getColumnIndex("AnswerJP4"));
                        Intrinsics.checkNotNullExpressionValue(answerJp4, "cursor.getString(cursor.getColumnIndex(\"AnswerJP4\"))");
                        quizQuestion.setAnswerJP4(answerJp4);
                    }
                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        String correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(correctAnswer, "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        quizQuestion.setCorrectAnswer(correctAnswer);
                    }
                    if (cursor.getString(cursor.getColumnIndex("UnderlineText")) != null) {
                        String underlineText = cursor.getString(cursor.getColumnIndex("UnderlineText"));
                        Intrinsics.checkNotNullExpressionValue(underlineText, "cursor.getString(cursor.getColumnIndex(\"UnderlineText\"))");
                        quizQuestion.setUnderlineText(underlineText);
                    }
                    // Rows are added in cursor order, so the order of answers follows the
                    // template's SQL.
                    readanswers.add(quizQuestion);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure partway through keeps the answers already added and returns them.
            ViewUtils.logError(e, this.tag);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return readanswers;
    }
}
