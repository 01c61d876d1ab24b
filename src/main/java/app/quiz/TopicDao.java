/*
 * Reads topic and exam-type rows from an SQLCipher database into plain lists of Topic and
 * SubTitleItem. Each method takes a query text from a string resource and replaces every key of a
 * fixed map with a table name. It then substitutes quoted parameter values for @-placeholders and
 * maps the columns of each row by position onto fresh objects. Failures are logged, never thrown,
 * and each method returns the rows read before the failure, or an empty list.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.mibelor.testjlpt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TopicDao {

    /**
     * Source of the query string resources. It is public and not final, so later calls use
     * whatever value it holds at the time.
     */
    @NotNull
    public Context context;

    /**
     * Returns the topics for one level, with columns 0 to 4 mapped to TopicID, LevelID,
     * TopicTitle, Yobi_1 and Yobi_2. TopicKindID is never read here, so it stays "".
     */
    @NotNull
    public final ArrayList<Topic> getTopicsByLevel(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String levelID) {
        Intrinsics.checkNotNullParameter(levelID, "levelID");
        ArrayList<Topic> listTopics = new ArrayList<>();
        try {
            Context appContext = this.context;
            Intrinsics.checkNotNullParameter(appContext, "context");
            // Each key found in the resource query is replaced by the table name it maps to. The
            // same map is rebuilt on every call of all three methods, so a table change has to be
            // made in each copy.
            Map replaceMap = new HashMap();
            replaceMap.put("QERfRXhwbGFuYXRpb24=", "D_Explanation");
            replaceMap.put("QERfTGlzdGVuTGlzdA==", "D_ListenList");
            replaceMap.put("QERfUXVpekFuc3dlcg==", "D_QuizAnswer");
            replaceMap.put("QERfUXVpelJlYWRBbnN3ZXI=", "D_QuizReadAnswer");
            replaceMap.put("QERfVG9waWNEZXRhaWw=", "D_TopicDetail");
            replaceMap.put("QEpfVGVtcGxhdGU=", "J_Template");
            replaceMap.put("QE1fTGV2ZWw=", "M_Level");
            replaceMap.put("QE1fTGlzdGVuS2luZA==", "M_ListenKind");
            replaceMap.put("QE1fTGlzdGVuVG9waWM=", "M_ListenTopic");
            replaceMap.put("QE1fUXVpelF1ZXN0aW9u", "M_QuizQuestion");
            replaceMap.put("QE1fUXVpelJlYWRRdWVzdGlvbg==", "M_QuizReadQuestion");
            replaceMap.put("QE1fUmVhZGluZ1R5cGU=", "M_ReadingType");
            replaceMap.put("QE1fU2V0dGluZw==", "M_Setting");
            replaceMap.put("QE1fVGVzdEV4YW1UeXBl", "M_TestExamType");
            replaceMap.put("QE1fVG9waWNLaW5k", "M_TopicKind");
            replaceMap.put("QE1fVG9waWNNYXN0ZXI=", "M_TopicMaster");
            replaceMap.put("QE1fVG9waWNUb3BEZXRhaWw=", "M_TopicTopDetail");
            // The resource must contain the @LevelID placeholder, and the map keys wherever table
            // names belong.
            String query = appContext.getString(R.string.get_listen_topic_by_level_id);
            Intrinsics.checkNotNullExpressionValue(query, "context.getString(R.string.get_listen_topic_by_level_id)");
            for (Map.Entry entry : (Set<Map.Entry>) replaceMap.entrySet()) {
                // Passing false makes the replacement case-sensitive, and every occurrence of a
                // key is replaced, not just the first.
                query = StringsKt.replace(query, (String) entry.getKey(), (String) entry.getValue(), false);
            }

            // Single quotes are doubled so the value stays one SQL string literal
            String sqlQuery = StringsKt.replace(query, "@LevelID", "'" + levelID.replace("'", "''") + "'", false);
            // Because of the quoting above, a levelID of O'Neil becomes the literal 'O''Neil'.
            Cursor cursor = null;
            try {
                // With a null database, no query runs and an empty list is returned without any
                // log entry.
                if (sqLiteDatabase != null) {
                    cursor = sqLiteDatabase.rawQuery(sqlQuery, null);
                }

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String value;
                        // All fields start as "", so a null column leaves "" rather than an unset
                        // field.
                        Topic topic = new Topic();
                        topic.setTopicID("");
                        topic.setLevelID("");
                        topic.setTopicKindID("");
                        topic.setTopicTitle("");
                        topic.setYobi_1("");
                        topic.setYobi_2("");
                        // Columns are taken by position, so the query must select them in the
                        // order TopicID, LevelID, TopicTitle, Yobi_1, Yobi_2.
                        if (cursor.getString(0) != null) {
                            value = cursor.getString(0);
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(0)");
                            topic.setTopicID(value);
                        }

                        if (cursor.getString(1) != null) {
                            value = cursor.getString(1);
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(1)");
                            topic.setLevelID(value);
                        }

                        if (cursor.getString(2) != null) {
                            value = cursor.getString(2);
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(2)");
                            topic.setTopicTitle(value);
                        }

                        if (cursor.getString(3) != null) {
                            value = cursor.getString(3);
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(3)");
                            topic.setYobi_1(value);
                        }

                        if (cursor.getString(4) != null) {
                            value = cursor.getString(4);
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(4)");
                            topic.setYobi_2(value);
                        }

                        // Each row adds one Topic in query order. If a row read throws, the topics
                        // added for earlier rows are still returned.
                        listTopics.add(topic);
                    } while (cursor.moveToNext());
                }
            } catch (Exception exception) {
                String message = exception.getMessage();
                // An exception without a message makes this check throw. The outer catch then logs
                // that exception through ViewUtils.logError instead.
                Intrinsics.checkNotNull(message);
                Log.d("ERROR", message);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception exception) {
            // Also catches failures before the query, such as a missing string resource. An empty
            // list is returned in that case.
            ViewUtils.logError(exception, AppConfig.TAG);
        }

        return listTopics;
    }

    /**
     * Returns the exam types for one topic, with column 0 mapped to ExamTypeID and column 1 to
     * ExamTypeContent. Yobi_1 and Yobi_2 are set to "" and never read from the row.
     */
    @NotNull
    public final ArrayList<SubTitleItem> getExamTypes(@Nullable SQLiteDatabase sQLiteDatabase, @NotNull String topicId) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        ArrayList<SubTitleItem> arrayList = new ArrayList<>();
        try {
            Context appContext = this.context;
            Intrinsics.checkNotNullParameter(appContext, "context");
            HashMap replaceMap = new HashMap();
            replaceMap.put("QERfRXhwbGFuYXRpb24=", "D_Explanation");
            replaceMap.put("QERfTGlzdGVuTGlzdA==", "D_ListenList");
            replaceMap.put("QERfUXVpekFuc3dlcg==", "D_QuizAnswer");
            replaceMap.put("QERfUXVpelJlYWRBbnN3ZXI=", "D_QuizReadAnswer");
            replaceMap.put("QERfVG9waWNEZXRhaWw=", "D_TopicDetail");
            replaceMap.put("QEpfVGVtcGxhdGU=", "J_Template");
            replaceMap.put("QE1fTGV2ZWw=", "M_Level");
            replaceMap.put("QE1fTGlzdGVuS2luZA==", "M_ListenKind");
            replaceMap.put("QE1fTGlzdGVuVG9waWM=", "M_ListenTopic");
            replaceMap.put("QE1fUXVpelF1ZXN0aW9u", "M_QuizQuestion");
            replaceMap.put("QE1fUXVpelJlYWRRdWVzdGlvbg==", "M_QuizReadQuestion");
            replaceMap.put("QE1fUmVhZGluZ1R5cGU=", "M_ReadingType");
            replaceMap.put("QE1fU2V0dGluZw==", "M_Setting");
            replaceMap.put("QE1fVGVzdEV4YW1UeXBl", "M_TestExamType");
            replaceMap.put("QE1fVG9waWNLaW5k", "M_TopicKind");
            replaceMap.put("QE1fVG9waWNNYXN0ZXI=", "M_TopicMaster");
            replaceMap.put("QE1fVG9waWNUb3BEZXRhaWw=", "M_TopicTopDetail");
            // The resource must contain the @TopicId placeholder, in exactly that case, for the
            // substitution below to apply.
            String query = appContext.getString(R.string.get_sub_title);
            Intrinsics.checkNotNullExpressionValue(query, "context.getString(R.string.get_sub_title)");
            for (Map.Entry entry : (Set<Map.Entry>) replaceMap.entrySet()) {
                query = StringsKt.replace(query, (String) entry.getKey(), (String) entry.getValue(), false);
            }

            // Single quotes are doubled so the value stays one SQL string literal
            String sqlQuery = StringsKt.replace(query, "@TopicId", "'" + topicId.replace("'", "''") + "'", false);
            Cursor cursor = null;
            try {
                // A null database skips the query, and the method returns an empty list.
                if (sQLiteDatabase != null) {
                    cursor = sQLiteDatabase.rawQuery(sqlQuery, null);
                }

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        SubTitleItem examType = new SubTitleItem();
                        examType.setExamTypeID("");
                        examType.setExamTypeContent("");
                        examType.setYobi_1("");
                        examType.setYobi_2("");
                        // Columns are read by position; a null leaves the "" set just above.
                        if (cursor.getString(0) != null) {
                            String examTypeId = cursor.getString(0);
                            Intrinsics.checkNotNullExpressionValue(examTypeId, "cursor.getString(0)");
                            examType.setExamTypeID(examTypeId);
                        }

                        if (cursor.getString(1) != null) {
                            String content = cursor.getString(1);
                            Intrinsics.checkNotNullExpressionValue(content, "cursor.getString(1)");
                            examType.setExamTypeContent(content);
                        }

                        arrayList.add(examType);
                    } while (cursor.moveToNext());
                }
            } catch (Exception exception) {
                String message = exception.getMessage();
                Intrinsics.checkNotNull(message);
                // Logged at debug level under the tag "ERROR". Rows read before the failure remain
                // in the returned list.
                Log.d("ERROR", message);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception exception) {
            ViewUtils.logError(exception, AppConfig.TAG);
        }

        // Never null; an empty list means no rows or a failure before the first row.
        return arrayList;
    }


    /**
     * Returns the topics matching both a level and a topic kind, with columns 0 to 4 mapped to
     * TopicID, LevelID, TopicKindID, TopicTitle and ReadingType. Unlike getTopicsByLevel, the Yobi
     * fields are not preset here.
     */
    @NotNull
    public final ArrayList<Topic> getTopicsByLevelAndKind(@Nullable SQLiteDatabase sqLiteDatabase, @NotNull String levelID, @NotNull String topicKindID) {
        Intrinsics.checkNotNullParameter(levelID, "levelID");
        Intrinsics.checkNotNullParameter(topicKindID, "topicKindID");
        ArrayList<Topic> arrayList = new ArrayList<>();
        try {
            Context appContext = this.context;
            Intrinsics.checkNotNullParameter(appContext, "context");
            Map replaceMap = new HashMap();
            replaceMap.put("QERfRXhwbGFuYXRpb24=", "D_Explanation");
            replaceMap.put("QERfTGlzdGVuTGlzdA==", "D_ListenList");
            replaceMap.put("QERfUXVpekFuc3dlcg==", "D_QuizAnswer");
            replaceMap.put("QERfUXVpelJlYWRBbnN3ZXI=", "D_QuizReadAnswer");
            replaceMap.put("QERfVG9waWNEZXRhaWw=", "D_TopicDetail");
            replaceMap.put("QEpfVGVtcGxhdGU=", "J_Template");
            replaceMap.put("QE1fTGV2ZWw=", "M_Level");
            replaceMap.put("QE1fTGlzdGVuS2luZA==", "M_ListenKind");
            replaceMap.put("QE1fTGlzdGVuVG9waWM=", "M_ListenTopic");
            replaceMap.put("QE1fUXVpelF1ZXN0aW9u", "M_QuizQuestion");
            replaceMap.put("QE1fUXVpelJlYWRRdWVzdGlvbg==", "M_QuizReadQuestion");
            replaceMap.put("QE1fUmVhZGluZ1R5cGU=", "M_ReadingType");
            replaceMap.put("QE1fU2V0dGluZw==", "M_Setting");
            replaceMap.put("QE1fVGVzdEV4YW1UeXBl", "M_TestExamType");
            replaceMap.put("QE1fVG9waWNLaW5k", "M_TopicKind");
            replaceMap.put("QE1fVG9waWNNYXN0ZXI=", "M_TopicMaster");
            replaceMap.put("QE1fVG9waWNUb3BEZXRhaWw=", "M_TopicTopDetail");
            // Both the @LevelID and the @TopicKindID placeholder must appear in this resource
            // string.
            String query = appContext.getString(R.string.get_topic_by_level_id);
            Intrinsics.checkNotNullExpressionValue(query, "context.getString(R.string.get_topic_by_level_id)");
            for (Map.Entry entry : (Set<Map.Entry>) replaceMap.entrySet()) {
                query = StringsKt.replace(query, (String) entry.getKey(), (String) entry.getValue(), false);
            }

            // Single quotes are doubled so each value stays one SQL string literal
            query = StringsKt.replace(query, "@LevelID", "'" + levelID.replace("'", "''") + "'", false);
            // Runs after the @LevelID replacement, on the text that replacement produced.
            // topicKindID is quoted and escaped the same way.
            String sqlQuery = StringsKt.replace(query, "@TopicKindID", "'" + topicKindID.replace("'", "''") + "'", false);
            Cursor cursor = null;
            try {

                // A null database leaves the cursor null, and the method returns an empty list.
                if (sqLiteDatabase != null) {
                    cursor = sqLiteDatabase.rawQuery(sqlQuery, null);
                }

                // Columns are read by position in the order TopicID, LevelID, TopicKindID,
                // TopicTitle, ReadingType.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        Topic topic = new Topic();
                        topic.setTopicID("");
                        topic.setLevelID("");
                        topic.setTopicKindID("");
                        topic.setTopicTitle("");
                        topic.setReadingType("");
                        if (cursor.getString(0) != null) {
                            String topicId = cursor.getString(0);
                            Intrinsics.checkNotNullExpressionValue(topicId, "cursor.getString(0)");
                            topic.setTopicID(topicId);
                        }

                        if (cursor.getString(1) != null) {
                            String level = cursor.getString(1);
                            Intrinsics.checkNotNullExpressionValue(level, "cursor.getString(1)");
                            topic.setLevelID(level);
                        }

                        if (cursor.getString(2) != null) {
                            String topicKind = cursor.getString(2);
                            Intrinsics.checkNotNullExpressionValue(topicKind, "cursor.getString(2)");
                            topic.setTopicKindID(topicKind);
                        }

                        if (cursor.getString(3) != null) {
                            String title = cursor.getString(3);
                            Intrinsics.checkNotNullExpressionValue(title, "cursor.getString(3)");
                            topic.setTopicTitle(title);
                        }

                        if (cursor.getString(4) != null) {
                            String readingType = cursor.getString(4);
                            Intrinsics.checkNotNullExpressionValue(readingType, "cursor.getString(4)");
                            topic.setReadingType(readingType);
                        }

                        arrayList.add(topic);
                    } while (cursor.moveToNext());
                }
            } catch (Exception exception) {
                String message = exception.getMessage();
                Intrinsics.checkNotNull(message);
                // A message-less exception fails the check above, and the outer catch then logs
                // it.
                Log.d("ERROR", message);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            ViewUtils.logError(e, AppConfig.TAG);
        }
        // Holds the topics read before any failure, in query order.
        return arrayList;
    }

    /**
     * Rejects a null context before storing it, so later lookups of query resources have a context
     * to use.
     */
    public TopicDao(@NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
