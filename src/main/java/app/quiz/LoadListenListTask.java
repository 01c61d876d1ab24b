/*
 * Loads the listening questions for the activity's topic id from its database and stores them on
 * the activity; when there is at least one, it also builds the pager, adapter, page listener and
 * title. The query text is a string resource whose placeholder keys are swapped for names from a
 * map and whose @ListenListID marker becomes a quoted LIKE pattern. Query errors are only logged,
 * so the activity then receives the rows read so far, possibly none. Because it touches views and
 * the fragment manager, the task has to run on the main thread.
 */
package app.quiz;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.ListenTestActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoadListenListTask implements Runnable {

    public final ListenTestActivity activity;

    public LoadListenListTask(ListenTestActivity listenTestActivity) {
        this.activity = listenTestActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListenTestActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "context");
        // A null database means no query runs and the list stays empty, so the pager is not set
        // up.
        SQLiteDatabase sQLiteDatabase = activity.getDatabase();
        String listenListID = activity.getTopicId();
        Intrinsics.checkNotNullParameter(listenListID, "listenListID");
        ArrayList<ListeningQuestionItem> arrayList = new ArrayList<>();
        Intrinsics.checkNotNullParameter(activity, "context");
        // Each key is a placeholder looked for in the query resource and each value the name put
        // in its place; a placeholder with no entry here is left in the query text as it is.
        HashMap hashMap = new HashMap();
        hashMap.put("QERfRXhwbGFuYXRpb24=", "D_Explanation");
        hashMap.put("QERfTGlzdGVuTGlzdA==", "D_ListenList");
        hashMap.put("QERfUXVpekFuc3dlcg==", "D_QuizAnswer");
        hashMap.put("QERfUXVpelJlYWRBbnN3ZXI=", "D_QuizReadAnswer");
        hashMap.put("QERfVG9waWNEZXRhaWw=", "D_TopicDetail");
        hashMap.put("QEpfVGVtcGxhdGU=", "J_Template");
        hashMap.put("QE1fTGV2ZWw=", "M_Level");
        hashMap.put("QE1fTGlzdGVuS2luZA==", "M_ListenKind");
        hashMap.put("QE1fTGlzdGVuVG9waWM=", "M_ListenTopic");
        hashMap.put("QE1fUXVpelF1ZXN0aW9u", "M_QuizQuestion");
        hashMap.put("QE1fUXVpelJlYWRRdWVzdGlvbg==", "M_QuizReadQuestion");
        hashMap.put("QE1fUmVhZGluZ1R5cGU=", "M_ReadingType");
        hashMap.put("QE1fU2V0dGluZw==", "M_Setting");
        hashMap.put("QE1fVGVzdEV4YW1UeXBl", "M_TestExamType");
        hashMap.put("QE1fVG9waWNLaW5k", "M_TopicKind");
        hashMap.put("QE1fVG9waWNNYXN0ZXI=", "M_TopicMaster");
        hashMap.put("QE1fVG9waWNUb3BEZXRhaWw=", "M_TopicTopDetail");
        // The resource holds the query with placeholders in place of names, which the loop below
        // rewrites.
        String s1 = activity.getString(R.string.get_listen_list_by_id);
        Intrinsics.checkNotNullExpressionValue(s1, "context.getString(R.string.get_listen_list_by_id)");
        // Every key found in the query text is replaced by its mapped value
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            s1 = StringsKt.replace(s1, (String) entry.getKey(), (String) entry.getValue(), false);
        }
        // The id goes into a quoted LIKE pattern, so its single quotes are doubled
        String query = StringsKt.replace(s1, "@ListenListID", ViewUtils.concat("'%", listenListID.replace("'", "''"), "%'"), false);
        // Starts null so the finally block closes the cursor only when a query actually opened
        // one.
        Cursor cursor = null;
        try {
            if (sQLiteDatabase != null) {
                cursor = sQLiteDatabase.rawQuery(query, null);
            }
            // moveToFirst is false for an empty result, which leaves the list empty.
            if (cursor != null && cursor.moveToFirst()) {
                while (true) {
                    // A new item is made for each row, so rows never share state.
                    ListeningQuestionItem listenItem = new ListeningQuestionItem();
                    // Each column is set only when its value is not null, so a null column leaves
                    // the item's default in place.
                    if (cursor.getString(cursor.getColumnIndex("ListenListID")) != null) {
                        String value = cursor.getString(cursor.getColumnIndex("ListenListID"));
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"ListenListID\"))");
                        listenItem.setListenListID(value);
                    }
                    if (cursor.getString(cursor.getColumnIndex("ListenKindID")) != null) {
                        String value = cursor.getString(cursor.getColumnIndex("ListenKindID"));
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"ListenKindID\"))");
                        listenItem.setListenKindID(value);
                    }
                    // SEQ is null-checked as a string but stored as an int.
                    if (cursor.getString(cursor.getColumnIndex("SEQ")) != null) {
                        listenItem.setSEQ(cursor.getInt(cursor.getColumnIndex("SEQ")));
                    }
                    if (cursor.getString(cursor.getColumnIndex("ScriptText")) != null) {
                        String value = cursor.getString(cursor.getColumnIndex("ScriptText"));
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"ScriptText\"))");
                        listenItem.setScriptText(value);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Answer1")) != null) {
                        String value = cursor.getString(cursor.getColumnIndex("Answer1"));
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"Answer1\"))");
                        listenItem.setAnswer1(value);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Answer2")) != null) {
                        String value = cursor.getString(cursor.getColumnIndex("Answer2"));
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"Answer2\"))");
                        listenItem.setAnswer2(value);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Answer3")) != null) {
                        String value = cursor.getString(cursor.getColumnIndex("Answer3"));
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"Answer3\"))");
                        listenItem.setAnswer3(value);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Answer4")) != null) {
                        String value = cursor.getString(cursor.getColumnIndex("Answer4"));
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"Answer4\"))");
                        listenItem.setAnswer4(value);
                    }
                    if (cursor.getString(cursor.getColumnIndex("CorrectAnswer")) != null) {
                        String value = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"CorrectAnswer\"))");
                        listenItem.setCorrectAnswer(value);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Audiofile")) != null) {
                        String value = cursor.getString(cursor.getColumnIndex("Audiofile"));
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(\"Audiofile\"))");
                        listenItem.setAudiofile(value);
                    }
                    // Each row is added before moving on; the loop ends once moveToNext finds no
                    // further row.
                    arrayList.add(listenItem);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }

        } catch (Exception e) {
            // String.valueOf turns a null message into the text null, so a missing message still
            // logs; any rows added before the error stay in the list.
            String message = String.valueOf(e.getMessage());
            Log.d("QuestionDAO", message);
        } finally {
            // Runs after success and failure alike, so the cursor is closed whether or not reading
            // completes.
            if (cursor != null) {
                cursor.close();
            }
        }
        // The list is stored even when empty; the pager, adapter and title are only built for a
        // non-empty list.
        activity.setItems(arrayList);
        if (!arrayList.isEmpty()) {
            // The view is looked up and cast to ViewPager, so R.id.viewPager has to be a ViewPager
            // in the current layout.
            View findViewById = activity.findViewById(R.id.viewPager);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.viewPager)");
            activity.viewPager = (ViewPager) findViewById;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            ArrayList<ListeningQuestionItem> items = activity.getItems();
            // The adapter gets the list read back through getItems after setItems stored it.
            ListenPagerAdapter listenPagerAdapter = new ListenPagerAdapter(supportFragmentManager, items);
            activity.pagerAdapter = listenPagerAdapter;
            ViewPager viewPager = activity.viewPager;
            if (viewPager != null) {
                viewPager.setAdapter(listenPagerAdapter);
                ViewPager viewPager2 = activity.viewPager;
                if (viewPager2 != null) {
                    // ListenPageChangeListener receives the activity, so page changes can act on
                    // it.
                    viewPager2.addOnPageChangeListener(new ListenPageChangeListener(activity));
                    MainViewBinding listenTestBinding = activity.binding;
                    if (listenTestBinding != null) {
                        // Example: toolbar title Topic with 5 items shows Topic(5 Videos).
                        listenTestBinding.titleView.setText(activity.getToolbarTitle() + "(" + activity.getItems().size() + " Videos)");
                        return;
                    }
                    // An unset binding ends the task with an exception instead of a silent return.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
    }
}
