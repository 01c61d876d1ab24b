/*
 * Reads listening-question rows from a SQLCipher database into ListeningQuestionItem objects.
 * loadListenItems runs one query per comma-separated id by substituting that id into a SQL
 * template. It gathers the rows of all the queries into one list. A failure on one id is logged
 * under the tag and does not stop the remaining ids.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JlptDao {
    @NotNull
    public Context context;
    @NotNull
    public final String tag;

    public JlptDao(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The tag is fixed and only labels the errors passed to ViewUtils.logError.
        this.tag = "TryJLPTDAO";
    }

    @NotNull
    public final ArrayList<ListeningQuestionItem> loadListenItems(@Nullable SQLiteDatabase database, @NotNull String sql, @NotNull String seqIds) {
        Intrinsics.checkNotNullParameter(sql, "sql");
        Intrinsics.checkNotNullParameter(seqIds, "seqIds");
        ArrayList<ListeningQuestionItem> listenList = new ArrayList<>();
        // This split keeps empty pieces and does no trimming: "3,,7" yields "3", "" and "7", and
        // an empty seqIds yields one empty id, so one query still runs.
        List<String> split = StringsKt.split(seqIds, new String[]{","}, false, 0);
        Cursor cursor = null;
        for (String seq : split) {

            // Every "@SEQ" in the template is replaced, case-sensitively; for seqIds "3,7" the
            // template runs once with 3 and once with 7.
            String query = StringsKt.replace(sql, "@SEQ", seq, false);
            try {
                // With a null database this call throws into the catch for every id, so the list
                // comes back empty.
                cursor = database.rawQuery(query, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        ListeningQuestionItem listenItem = new ListeningQuestionItem();
                        // ListenListID and ListenKindID must be non-null. A null value throws, the
                        // catch logs it, and the remaining rows for this id are lost, while rows
                        // already added stay in the list.
                        String value = cursor.getString(cursor.getColumnIndex("ListenListID"));
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"ListenListID\"))");
                        listenItem.setListenListID(value);
                        value = cursor.getString(cursor.getColumnIndex("ListenKindID"));
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"ListenKindID\"))");
                        listenItem.setListenKindID(value);
                        listenItem.setSEQ(cursor.getInt(cursor.getColumnIndex("SEQ")));
                        // The optional text columns are copied only when non-null, so a null value
                        // leaves whatever default the new ListeningQuestionItem holds.
                        if (cursor.getString(cursor.getColumnIndex("Audiofile")) != null) {
                            value = cursor.getString(cursor.getColumnIndex("Audiofile"));
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"Audiofile\"))");
                            listenItem.setAudiofile(value);
                        }

                        if (cursor.getString(cursor.getColumnIndex("ScriptText")) != null) {
                            value = cursor.getString(cursor.getColumnIndex("ScriptText"));
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"ScriptText\"))");
                            listenItem.setScriptText(value);
                        }

                        if (cursor.getString(cursor.getColumnIndex("Answer1")) != null) {
                            value = cursor.getString(cursor.getColumnIndex("Answer1"));
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"Answer1\"))");
                            listenItem.setAnswer1(value);
                        }

                        if (cursor.getString(cursor.getColumnIndex("Answer2")) != null) {
                            value = cursor.getString(cursor.getColumnIndex("Answer2"));
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"Answer2\"))");
                            listenItem.setAnswer2(value);
                        }

                        if (cursor.getString(cursor.getColumnIndex("Answer3")) != null) {
                            value = cursor.getString(cursor.getColumnIndex("Answer3"));
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"Answer3\"))");
                            listenItem.setAnswer3(value);
                        }

                        if (cursor.getString(cursor.getColumnIndex("Answer4")) != null) {
                            value = cursor.getString(cursor.getColumnIndex("Answer4"));
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"Answer4\"))");
                            listenItem.setAnswer4(value);
                        }

                        if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                            value = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                            Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                            listenItem.setCorrectAnswer(value);
                        }

                        listenList.add(listenItem);
                    } while (cursor.moveToNext());
                }
                // The null check only skips the close call; a cursor that had no rows is still
                // closed here.
                if (cursor == null) continue;
                cursor.close();
            } catch(Exception e){
                // A failure for one id is logged, its cursor closed (unless it is the previous id's,
                // already closed), and the loop continues with the next id.
                if (cursor != null && !cursor.isClosed()) cursor.close();
                ViewUtils.logError (e, tag);
            }
        }

        // Items come in id order, then in row order within each query; an id with no matching rows
        // adds nothing.
        return listenList;
    }
}
