/*
 * Drives the main screen's Try-JLPT page under Robolectric, on the bundled database copied into
 * the app's database folder and with a signed-in Firebase user. Each test builds a MainActivity
 * through page(), which taps the level switch and returns the page's RecyclerView. row() then
 * binds one adapter position into a fresh holder, so buttons can be clicked without a layout pass.
 * Get data posts its loading onto the main looper, so waitFor() advances that looper's clock until
 * the loading dialog closes before the QuizStore lists are read. The QuizStore lists are static,
 * so close() tears down every opened controller and empties them to keep tests independent.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.MainActivity;
import com.mibelor.testjlpt.activity.mock.Top20Activity;
import com.mibelor.testjlpt.activity.mock.TryN1Activity;
import com.mibelor.testjlpt.activity.mock.TryN2Activity;
import com.mibelor.testjlpt.activity.mock.TryN3Activity;
import com.mibelor.testjlpt.activity.mock.TryN4Activity;
import com.mibelor.testjlpt.activity.mock.TryN5Activity;
import com.mibelor.testjlpt.activity.signIn.SignInActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The Try-JLPT page (the main screen's second page) on the database the build makes, signed in
 * through the stand-in: its rows, its three buttons, the N5 branch and the N4..N1 loaders.
 */
@RunWith(RobolectricTestRunner.class)
public class TryJlptPageTest {
    /**
     * Level ids from N5 to N1. A level's index here picks its level switch button, its screen in
     * SCREENS and its test list in TESTS, so the three lists must keep the same order.
     */
    static final List<String> LEVELS = Arrays.asList("10", "20", "30", "40", "50");
    static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            TryN5Activity.class, TryN4Activity.class, TryN3Activity.class, TryN2Activity.class, TryN1Activity.class);
    /**
     * The static lists that Let's try fills, held by reference so a test reads their contents
     * after the click without looking them up again.
     */
    private static final List<ArrayList<Object>> TESTS = Arrays.asList(
            QuizStore.n5TestItems, QuizStore.n4TestItems, QuizStore.n3TestItems, QuizStore.n2TestItems, QuizStore.n1TestItems);

    private final Context context = RuntimeEnvironment.getApplication();
    private AssetDatabaseHelper helper;
    private SQLiteDatabase db;
    /**
     * Every controller a test builds, including those made by page(), so close() can destroy them
     * all.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedInOnTheBundledDatabase() {
        // Copies the database and opens it readable for templateValue, then signs in, since every
        // button on the page sends a signed-out user to sign-in.
        helper = openDatabase(context);
        db = helper.getReadableDatabase("");
        signIn();
    }

    @After
    public void close() {
        // Signs out and destroys the activities before the helper is closed, so no screen still
        // holds the database when it closes.
        FirebaseAuth.getInstance().signOut();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        helper.close();
        // The lists live in static fields and would otherwise carry one test's parts into the
        // next.
        clearStore();
    }

    static AssetDatabaseHelper openDatabase(Context context) {
        // The database folder is taken as the parent of an app database path, with a trailing
        // slash, and copyDatabase() writes the bundled file there before anything reads it.
        AppConfig.dbPath = context.getDatabasePath("f678a4cef703a65597d8f57cf").getParent() + "/";
        AssetDatabaseHelper helper = new AssetDatabaseHelper(context);
        helper.copyDatabase();
        // Fresh settings with the locale set, so no earlier test's settings remain.
        AppConfig.appSettings = new AppSettings();
        AppConfig.appSettings.setLocate("en-");
        return helper;
    }

    static void signIn() {
        // Signs in with a Google credential built from the GoogleSignIn account token; signIn() is
        // also called again after a test signs out.
        FirebaseAuth.getInstance().signInWithCredential(new GoogleAuthCredential(GoogleSignIn.ACCOUNT_ID_TOKEN, null));
    }

    /** Every list of QuizStore, emptied after a test. */
    static void clearStore() {
        // getFields() returns only public fields. Only fields whose declared type is exactly
        // ArrayList are cleared, and they are cleared in place, so references such as those in
        // TESTS still point at the same, now empty, lists. field.get(null) reads the static value.
        for (java.lang.reflect.Field field : QuizStore.class.getFields()) {
            if (field.getType() == ArrayList.class) {
                try {
                    ((ArrayList<?>) field.get(null)).clear();
                } catch (IllegalAccessException e) {
                    // Turns a field that cannot be read into a test failure instead of skipping
                    // it.
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** The level's page as the main screen shows it: from the launcher, then the level switch. */
    static RecyclerView page(String level, List<ActivityController<?>> opened) {
        // MainScreenTest.launch() gives the launching intent, and setup() runs the activity
        // through create, start and resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainScreenTest.launch()).setup();
        opened.add(main);
        // The level must be in LEVELS. Its index chooses the child of the level button group, for
        // example "30" taps the third button.
        main.get().binding.buttonGroupLevel.getChildAt(LEVELS.indexOf(level)).performClick();
        // Page 1 of the main screen is the Try-JLPT page.
        return MainScreenTest.page(main.get(), 1);
    }

    /** A number or text the level's J_Template rows give. */
    private String templateValue(String sql, String level) {
        // Returns the first column of the first row. The result of moveToFirst() is not checked,
        // so the query must return a row; a COUNT(*) query always returns one.
        Cursor c = db.rawQuery(sql, new String[]{level});
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        return value;
    }

    static View row(RecyclerView list, int position) {
        // Builds a holder of the position's view type and binds it directly. Each call gives a new
        // view, and clicks on it run whatever listeners the bind attached.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static void click(RecyclerView page, int button) {
        // The three buttons sit in row 0 of the page.
        row(page, 0).findViewById(button).performClick();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread's clock run (the loading is posted there 1 s after the tap) until the loading dialog closes. */
    static void waitFor(Dialog loading) throws InterruptedException {
        // At most 100 steps of 100 ms, that is 10 s of looper time. The first second covers the
        // delay before the loading is posted. The loop stops as soon as the dialog is hidden; if
        // the dialog is still showing after 10 s, it returns anyway and the caller's assertions
        // fail.
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps Get data and lets it load. */
    static void getData(RecyclerView page) throws InterruptedException {
        click(page, R.id.btn_get_data);
        // The latest dialog is the loading dialog the tap just opened.
        waitFor(ShadowDialog.getLatestDialog());
    }

    static Intent started(RecyclerView page) {
        // getNextStartedActivity() takes the intent off the queue and gives null when none is
        // left, so each call sees only activities started since the previous call.
        return shadowOf((Activity) page.getContext()).getNextStartedActivity();
    }

    private static String textOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void pageShowsButtonsSummaryHeadersAndParts() {
        for (String level : Arrays.asList("10", "30")) {
            RecyclerView page = page(level, opened);
            // The button row, the template's rows (listening only for N3..N1) and the section
            // headers (one for N5/N4, two for N3..N1).
            boolean n45 = level.equals("10");
            // For N5 only template rows of TestType 0 or 1 are counted, plus 2. For N3 all the
            // level's rows are counted, plus 3. For example, 10 counted rows for "10" mean the
            // adapter must report 12 items.
            int rows = Integer.parseInt(templateValue("SELECT COUNT(*) FROM J_Template WHERE LevelID = ?"
                    + (n45 ? " AND TestType IN (0, 1)" : ""), level)) + (n45 ? 2 : 3);
            assertEquals(rows, page.getAdapter().getItemCount());
            View buttons = row(page, 0);
            assertEquals(context.getString(R.string.button_top20), textOf(buttons, R.id.btn_top20));
            assertEquals(context.getString(R.string.button_get_data), textOf(buttons, R.id.btn_get_data));
            assertEquals(context.getString(R.string.button_let_try), textOf(buttons, R.id.btn_let_try));
            // Row 1 is the summary, and its text begins with the level's name.
            assertTrue(textOf(row(page, 1), R.id.text_summary).startsWith(level.equals("10") ? "N5 practice test" : "N3 practice test"));
            assertEquals("語彙・文字・文法・読解", textOf(row(page, 2), R.id.text_header));
            View part1 = row(page, 3);
            assertEquals(context.getString(R.string.string_suf) + "1", textOf(part1, R.id.text_mondai));
            // The first part's row shows the exam type title joined in for TestType 1, Mondai 1 of
            // this level.
            assertEquals(templateValue("SELECT ExamTypeTitle FROM J_Template JOIN M_TestExamType USING (ExamTypeID)"
                    + " WHERE LevelID = ? AND TestType = 1 AND Mondai = 1", level), textOf(part1, R.id.text_content));
            if (level.equals("30")) {
                // For N3 the listening header is second to last and its part 1 is the last row of
                // the page.
                assertEquals("聴解", textOf(row(page, rows - 2), R.id.text_header));
                assertEquals(context.getString(R.string.string_suf) + "1", textOf(row(page, rows - 1), R.id.text_mondai));
            }
        }
    }

    @Test
    public void top20OpensTheRanking() {
        RecyclerView page = page("10", opened);

        click(page, R.id.btn_top20);

        assertEquals(Top20Activity.class.getName(), started(page).getComponent().getClassName());
    }

    @Test
    public void everyButtonTellsOfflineAndSendsSignedOutToSignIn() {
        RecyclerView page = page("10", opened);
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // For each button it runs two cases. Offline, the tap shows the need-internet dialog and
        // starts nothing. Online but signed out, the tap starts SignInActivity and opens no new
        // dialog, which assertSame checks against the dismissed offline dialog.
        for (int button : new int[]{R.id.btn_top20, R.id.btn_get_data, R.id.btn_let_try}) {
            android.net.NetworkInfo online = network.getActiveNetworkInfo();
            // The previous network info is kept so it can be restored for the signed-out case.
            shadowOf(network).setActiveNetworkInfo(null);
            click(page, button);
            Dialog offline = ShadowDialog.getLatestDialog();
            assertTrue(offline.isShowing());
            assertEquals(context.getString(R.string.need_internet_getdata_message), message(offline));
            assertNull(started(page));
            offline.dismiss();

            shadowOf(network).setActiveNetworkInfo(online);
            FirebaseAuth.getInstance().signOut();
            click(page, button);
            assertEquals(SignInActivity.class.getName(), started(page).getComponent().getClassName());
            assertSame(offline, ShadowDialog.getLatestDialog());
            // Signs in again so the next button starts from the signed-in state.
            signIn();
        }
    }

    @Test
    public void getDataLoadsTheLevelsPartsBehindTheLoadingDialog() throws InterruptedException {
        // For each level: the list of part 1, one reading list, and for N3 to N1 the listening
        // list, in LEVELS order.
        List<List<ArrayList<Object>>> firstAndReadingParts = Arrays.asList(
                Arrays.asList(QuizStore.n5Part1, QuizStore.n5Part7),
                Arrays.asList(QuizStore.n4Part1, QuizStore.headerTopicsA),
                Arrays.asList(QuizStore.n3Part1, QuizStore.headerListA, QuizStore.n3Listening),
                Arrays.asList(QuizStore.n2Part1, QuizStore.readTopicsR, QuizStore.n2Listening),
                Arrays.asList(QuizStore.n1Part1, QuizStore.firstTopicSections, QuizStore.n1Listening));
        for (int i = 0; i < LEVELS.size(); i++) {
            RecyclerView page = page(LEVELS.get(i), opened);

            click(page, R.id.btn_get_data);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertEquals(context.getString(R.string.get_data_loading), message(loading));
            waitFor(loading);
            assertFalse(loading.isShowing());

            List<ArrayList<Object>> parts = firstAndReadingParts.get(i);
            // The first QuestionItem may be either of part 1's first two entries.
            assertTrue(LEVELS.get(i), parts.get(0).get(0) instanceof QuestionItem || parts.get(0).get(1) instanceof QuestionItem);
            // In the reading list, entry 1 is an HtmlQuestion and entry 2 a QuizQuestion; for N3
            // to N1 the listening list holds a video item and then a listening question.
            assertTrue(LEVELS.get(i), parts.get(1).get(1) instanceof HtmlQuestion);
            assertTrue(LEVELS.get(i), parts.get(1).get(2) instanceof QuizQuestion);
            if (parts.size() > 2) {
                assertTrue(parts.get(2).get(1) instanceof ListeningVideoItem);
                assertTrue(parts.get(2).get(2) instanceof ListeningQuestionItem);
            }
        }
    }

    @Test
    public void letsTryBuildsTheLevelsTestAndOpensItsScreenAfterTheAd() throws InterruptedException {
        for (int i = 0; i < LEVELS.size(); i++) {
            RecyclerView page = page(LEVELS.get(i), opened);
            getData(page);
            // Clears the log so the ad check below sees only messages written after this tap.
            ShadowLog.clear();

            click(page, R.id.btn_let_try);

            Intent intent = started(page);
            assertEquals(SCREENS.get(i).getName(), intent.getComponent().getClassName());
            // The screen is started only after the ad's dismissed callback has logged under the
            // adapter's tag.
            assertTrue(ShadowLog.getLogsForTag("TemplateListAdapter").stream().anyMatch(l -> l.msg.equals("Ad was dismissed.")));
            List<Object> test = TESTS.get(i);
            assertTrue(test.get(0) instanceof HeaderItem);
            assertTrue(test.get(test.size() - 1) instanceof ListItem);
            // A listening video appears only for index 2 and above, that is N3 to N1.
            assertEquals(i >= 2, test.stream().anyMatch(item -> item instanceof ListeningVideoItem));
            // Question labels are numbered "1). ", "2). " and so on across the whole test,
            // whatever their type, without restarting at each section.
            int number = 0;
            for (Object item : test) {
                String label = item instanceof QuestionItem ? ((QuestionItem) item).getJapaneseContent()
                        : item instanceof QuizQuestion ? ((QuizQuestion) item).getSubQuestion()
                        : item instanceof ListeningQuestionItem ? ((ListeningQuestionItem) item).getYobi_1() : null;
                if (label != null) {
                    assertTrue(LEVELS.get(i) + ": " + label, label.startsWith(++number + "). "));
                }
                if (item instanceof HtmlQuestion) {
                    assertTrue(((HtmlQuestion) item).getJapaneseContent().contains("<font color='blue'><p>"));
                }
            }
            assertTrue(test.stream().anyMatch(item -> item instanceof QuizQuestion));
            // Opening the screen with the started intent must show exactly the test's entries.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(SCREENS.get(i), intent).setup();
            opened.add(screen);
            RecyclerView list = screen.get().findViewById(R.id.recyclerView);
            assertEquals(test.size(), list.getAdapter().getItemCount());
        }
    }

    @Test
    public void getDataTwiceGivesTheSameExamAsOnce() throws InterruptedException {
        for (String level : Arrays.asList("10", "30")) {
            RecyclerView page = page(level, opened);
            List<Object> test = TESTS.get(LEVELS.indexOf(level));
            getData(page);
            // Let's try builds the test list from the parts loaded so far.
            click(page, R.id.btn_let_try);
            int once = test.size();

            getData(page);
            click(page, R.id.btn_let_try);
            // A second Get data and Let's try must give the same size as the first, so neither the
            // parts nor the test list are appended to twice.
            assertEquals(level, once, test.size());
        }
    }

    @Test
    public void getDataChangesNoPartOffTheMainThreadWhileLetsTryMayReadThem() throws InterruptedException {
        RecyclerView page = page("10", opened);
        click(page, R.id.btn_get_data);
        // Real time passes without the looper being idled. Loading runs on the main looper, so the
        // part list is still empty after 1.5 s and fills only once waitFor() runs the looper.
        Thread.sleep(1500);
        assertTrue(QuizStore.n5Part1.isEmpty());
        waitFor(ShadowDialog.getLatestDialog());
        assertFalse(QuizStore.n5Part1.isEmpty());
    }

    @Test
    public void letsTryStartsTheTestAndDropsTheAdWhenTheAdFailsToShow() throws InterruptedException {
        RecyclerView page = page("10", opened);
        getData(page);
        TemplateListAdapter adapter = (TemplateListAdapter) page.getAdapter();
        // Replaces the loaded ad with one whose show() at once reports a failure to its
        // full-screen callback.
        adapter.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError("not shown"));
            }
        };
        click(page, R.id.btn_let_try);
        assertEquals(TryN5Activity.class.getName(), started(page).getComponent().getClassName());
        // After the failure the screen still starts, and the adapter drops its ad.
        assertNull(adapter.interstitialAd);
    }

    @Test
    public void letsTryRefusesATestOfTwentyEntriesOrFewer() {
        RecyclerView page = page("10", opened);
        // With 13 entries in part 1 and nothing else loaded, the N5 test holds 20 entries, and a
        // test of 20 or fewer is refused with the no-data dialog.
        for (int i = 0; i < 13; i++) {
            QuizStore.n5Part1.add(new QuestionItem());
        }
        click(page, R.id.btn_let_try);
        assertEquals(20, QuizStore.n5TestItems.size());
        Dialog noData = ShadowDialog.getLatestDialog();
        assertTrue(noData.isShowing());
        assertEquals(context.getString(R.string.no_get_data), message(noData));
        assertNull(started(page));

        // A 14th entry makes 21, and Let's try accepts the test.
        QuizStore.n5Part1.add(new QuestionItem());
        click(page, R.id.btn_let_try);
        assertEquals(21, QuizStore.n5TestItems.size());
        assertEquals(TryN5Activity.class.getName(), started(page).getComponent().getClassName());

        // On the other levels nothing was loaded, so Let's try refuses and starts nothing.
        for (int i = 1; i < LEVELS.size(); i++) {
            RecyclerView notLoaded = page(LEVELS.get(i), opened);
            click(notLoaded, R.id.btn_let_try);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(started(notLoaded));
        }
    }
}
