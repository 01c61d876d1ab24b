/*
 * Builds quiz data for one topic from an SQLCipher database. queryQuestions takes a query string
 * from the app resources, rewrites table keys and the @TopicId marker in it, and maps each row by
 * column position into a QuestionItem; loadTopicData combines those questions with exam types from
 * TopicDao and read questions and answers from ReadQuestionDao into one QuizContent. Both methods
 * catch exceptions from their database work, log the message, and return what was built so far.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.mibelor.testjlpt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Keeps no state beyond the context and tag; each call builds and returns new result objects.
 */
public final class QuestionDao {
   @NotNull
   public Context context;
   /**
    * Tag used by queryQuestions when it logs a failure; loadTopicData logs under AppConfig.TAG
    * instead.
    */
   @NotNull
   public final String tag;

   /**
    * Returns the questions for topicId in cursor order as a new list; it is empty when db is null,
    * when the query has no rows, or when the query fails before the first row is mapped.
    */
   public final ArrayList<QuestionItem> queryQuestions(SQLiteDatabase db, String topicId) {
      ArrayList<QuestionItem> questions = new ArrayList<>();
      Context context = this.context;
      Intrinsics.checkNotNullParameter(context, "context");
      HashMap<String, String> tables = new HashMap<>();
      tables.put("QERfRXhwbGFuYXRpb24=", "D_Explanation");
      tables.put("QERfTGlzdGVuTGlzdA==", "D_ListenList");
      tables.put("QERfUXVpekFuc3dlcg==", "D_QuizAnswer");
      tables.put("QERfUXVpelJlYWRBbnN3ZXI=", "D_QuizReadAnswer");
      tables.put("QERfVG9waWNEZXRhaWw=", "D_TopicDetail");
      tables.put("QEpfVGVtcGxhdGU=", "J_Template");
      tables.put("QE1fTGV2ZWw=", "M_Level");
      tables.put("QE1fTGlzdGVuS2luZA==", "M_ListenKind");
      tables.put("QE1fTGlzdGVuVG9waWM=", "M_ListenTopic");
      tables.put("QE1fUXVpelF1ZXN0aW9u", "M_QuizQuestion");
      tables.put("QE1fUXVpelJlYWRRdWVzdGlvbg==", "M_QuizReadQuestion");
      tables.put("QE1fUmVhZGluZ1R5cGU=", "M_ReadingType");
      tables.put("QE1fU2V0dGluZw==", "M_Setting");
      tables.put("QE1fVGVzdEV4YW1UeXBl", "M_TestExamType");
      tables.put("QE1fVG9waWNLaW5k", "M_TopicKind");
      tables.put("QE1fVG9waWNNYXN0ZXI=", "M_TopicMaster");
      tables.put("QE1fVG9waWNUb3BEZXRhaWw=", "M_TopicTopDetail");
      // The query text comes from the get_question string resource, so its column order and
      // markers are defined there.
      String sql = context.getString(R.string.get_question);
      Intrinsics.checkNotNullExpressionValue(sql, "context.getString(R.string.get_question)");
      // Substitute each key in the query text with its table name
      for (Map.Entry<String, String> entry : tables.entrySet()) {
         // Replacement is case-sensitive and covers every occurrence; a key absent from the text
         // leaves it unchanged.
         sql = StringsKt.replace(sql, entry.getKey(), entry.getValue(), false);
      }

      // Quotes are doubled so the id cannot break out of the SQL string literal
      sql = StringsKt.replace(sql, "@TopicId", ViewUtils.concat("'%", String.valueOf(topicId).replace("'", "''"), "%'"), false);
      Cursor cursor = null;

      try {
         // With a null db the query is skipped, cursor stays null and the empty list is returned.
         if (db != null) {
            cursor = db.rawQuery(sql, null);
         }

         if (cursor != null && cursor.moveToFirst()) {
            do {
               // Every field starts as an empty string, so a null column leaves that field empty
               // rather than null.
               QuestionItem item = new QuestionItem();
               item.setQuestionID("");
               item.setJapaneseContent("");
               item.setAnswerJP1("");
               item.setAnswerJP2("");
               item.setAnswerJP3("");
               item.setAnswerJP4("");
               item.setAnswerVN1("");
               item.setAnswerVN2("");
               item.setAnswerVN3("");
               item.setAnswerVN4("");
               item.setCorrectAnswer("");
               item.setUnderlineText("");
               item.setTopicID("");
               item.setExamTypeID("");
               String value;
               // Columns are read by position, so the resource query must return them in this
               // order: 0 QuestionID, 1 Japanese content, 2 and 3 the two meanings, 4 to 7 the
               // Japanese answers, 8 to 11 the VN answers, 12 CorrectAnswer, 13 UnderlineText, 14
               // TopicID, 15 ExamTypeID.
               if (cursor.getString(0) != null) {
                  value = cursor.getString(0);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(0)");
                  item.setQuestionID(value);
               }

               if (cursor.getString(1) != null) {
                  value = cursor.getString(1);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(1)");
                  item.setJapaneseContent(value);
               }

               String mean = "";
               if (cursor.getString(2) != null) {
                  mean = cursor.getString(2);
                  Intrinsics.checkNotNullExpressionValue(mean, "cursor.getString(2)");
               }

               String meanEn = "";
               if (cursor.getString(3) != null) {
                  meanEn = cursor.getString(3);
                  Intrinsics.checkNotNullExpressionValue(meanEn, "cursor.getString(3)");
               }

               if (cursor.getString(4) != null) {
                  value = cursor.getString(4);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(4)");
                  item.setAnswerJP1(value);
               }

               if (cursor.getString(5) != null) {
                  value = cursor.getString(5);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(5)");
                  item.setAnswerJP2(value);
               }

               if (cursor.getString(6) != null) {
                  value = cursor.getString(6);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(6)");
                  item.setAnswerJP3(value);
               }

               if (cursor.getString(7) != null) {
                  value = cursor.getString(7);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(7)");
                  item.setAnswerJP4(value);
               }

               if (cursor.getString(8) != null) {
                  value = cursor.getString(8);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(8)");
                  item.setAnswerVN1(value);
               }

               if (cursor.getString(9) != null) {
                  value = cursor.getString(9);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(9)");
                  item.setAnswerVN2(value);
               }

               if (cursor.getString(10) != null) {
                  value = cursor.getString(10);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(10)");
                  item.setAnswerVN3(value);
               }

               if (cursor.getString(11) != null) {
                  value = cursor.getString(11);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(11)");
                  item.setAnswerVN4(value);
               }

               if (cursor.getString(12) != null) {
                  value = cursor.getString(12);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(12)");
                  item.setCorrectAnswer(value);
               }

               if (cursor.getString(13) != null) {
                  value = cursor.getString(13);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(13)");
                  item.setUnderlineText(value);
               }

               if (cursor.getString(14) != null) {
                  value = cursor.getString(14);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(14)");
                  item.setTopicID(value);
               }

               if (cursor.getString(15) != null) {
                  value = cursor.getString(15);
                  Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(15)");
                  item.setExamTypeID(value);
               }

               // Column 2 is the default meaning; column 3 replaces it only when the locale is
               // exactly en-. Unlike the N4ExamDao loaders, answers keep their column order here.
               item.setMean(mean);
               if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
                  item.setMean(meanEn);
               }

               questions.add(item);
            } while (cursor.moveToNext());
         }

         // Returning from inside the try still runs the finally block, so the cursor is closed
         // before the caller receives the list.
         return questions;
      } catch (Exception e) {
         String tag = this.tag;
         String message = String.valueOf(e.getMessage());
         Log.d(tag, message);
         // On failure the rows mapped before the exception are returned, and the message is logged
         // at debug level.
         return questions;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   @NotNull
   public final QuizContent loadTopicData(@Nullable SQLiteDatabase db, @NotNull String topicId) {
      Intrinsics.checkNotNullParameter(topicId, "topicId");
      QuizContent content = new QuizContent();

      try {
         content.setListSubTitle((new TopicDao(this.context)).getExamTypes(db, topicId));
         content.setListQuizQuestion(this.queryQuestions(db, topicId));
         content.setListQuizReadQuestion((new ReadQuestionDao(this.context)).getReadQuestions(db, topicId));
         if (content.getListQuizReadQuestion().size() > 0) {
            // Answers are looked up by the QuestionID of the first read question only; with no
            // read questions an empty answer list is set instead.
            String questionId = ((QuizReadQuestion) content.getListQuizReadQuestion().get(0)).getQuestionID();
            content.setListAnswerReadQuizModel((new ReadQuestionDao(this.context)).getReadAnswers(db, questionId));
         } else {
            content.setListAnswerReadQuizModel(new ArrayList<>());
         }
      } catch (Exception e) {
         // Logged under AppConfig.TAG, not under this class's tag field.
         String logTag = AppConfig.TAG;
         String message = String.valueOf(e.getMessage());
         Log.d(logTag, message);
      }

      return content;
   }

   /**
    * The tag is fixed to QuestionDAO and used only by queryQuestions' error logging.
    */
   public QuestionDao(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.tag = "QuestionDAO";
   }
}
