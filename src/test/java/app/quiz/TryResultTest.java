/*
 * Checks the mock-test result screen, which the finish row of a test starts. The screen scores the
 * answers with the level's points table, decides pass or fail, shows the values and adds one
 * document per test to the Firestore dashBoardInfo collection. Setup reuses TryJlptPageTest's
 * database copy and sign-in and writes the account fields the screen shows; close() clears them,
 * destroys the opened activities and empties QuizStore. Some tests go through the real Try-JLPT
 * page. Others fill a level's questions list directly with answered items and a closing ListItem,
 * then open the level's screen without an intent.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.mock.TryN3Activity;
import com.mibelor.testjlpt.activity.mock.TryN5Activity;
import com.mibelor.testjlpt.activity.mock.TryResultActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The result screen, opened by the finish row of a mock test: its scoring with the level's points
 * table, the pass rules and the one save of each test's result.
 */
@RunWith(RobolectricTestRunner.class)
public class TryResultTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private AssetDatabaseHelper helper;
    private SharedPreferences account;

    @Before
    public void signedIn() {
        helper = TryJlptPageTest.openDatabase(context);
        TryJlptPageTest.signIn();
        // The account preferences supply the name that the result screen shows and the uid its
        // saved document carries.
        account = PreferenceStore.getPreferences(context);
        account.edit().putString("username", GoogleSignIn.ACCOUNT_NAME).putString("email", GoogleSignIn.ACCOUNT_EMAIL)
                .putString("uid", GoogleSignIn.ACCOUNT_ID).putString("PhotoURL", "").apply();
    }

    @After
    public void close() {
        FirebaseAuth.getInstance().signOut();
        // Cleared so the next test starts without an account.
        account.edit().clear().apply();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        helper.close();
        TryJlptPageTest.clearStore();
    }

    private static List<DocumentSnapshot> saved() {
        // The saved documents for this account's uid. Counting them before and after a finish
        // shows how many saves it made.
        return FirebaseFirestore.getInstance().collection("dashBoardInfo").whereEqualTo("Uid", GoogleSignIn.ACCOUNT_ID)
                .get().getResult().getDocuments();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        return TryJlptPageTest.row(list, position);
    }

    /** Taps the finish row of an open test and opens the result screen it starts. */
    private TryResultActivity finish(Activity test, int footer) {
        // Taps finish in the footer row, checks that the result screen is the one started, and
        // opens it with that same intent.
        row(test, footer).findViewById(R.id.btn_finish).performClick();
        Intent intent = shadowOf(test).getNextStartedActivity();
        assertEquals(TryResultActivity.class.getName(), intent.getComponent().getClassName());
        return open(TryResultActivity.class, intent);
    }

    private static String shown(TryResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void finishScoresTheTestShowsTheResultAndSavesIt() throws InterruptedException {
        SQLiteDatabase db = helper.getReadableDatabase("");
        RecyclerView page = TryJlptPageTest.page("10", opened);
        TryJlptPageTest.getData(page);
        TryJlptPageTest.click(page, R.id.btn_let_try);
        TryN5Activity test = open(TryN5Activity.class, TryJlptPageTest.started(page));
        // Entry 1 of the N5 test is its first question.
        QuestionItem first = (QuestionItem) QuizStore.n5TestItems.get(1);
        View firstRow = row(test, 1);
        for (int id : new int[]{R.id.template_question_choice1, R.id.template_question_choice2, R.id.template_question_choice3, R.id.template_question_choice4}) {
            RadioButton choice = firstRow.findViewById(id);
            // Only the choice whose tag equals the correct answer is clicked, so the test has
            // exactly one right answer.
            if (choice.getTag().equals(first.getCorrectAnswer())) {
                choice.performClick();
            }
        }
        int before = saved().size();

        TryResultActivity result = finish(test, QuizStore.n5TestItems.size() - 1);

        Calendar today = Calendar.getInstance();
        // Month, day and year without padding; the month gets 1 added because Calendar counts
        // months from 0.
        assertEquals((today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH) + "/" + today.get(Calendar.YEAR),
                shown(result, R.id.result_date));
        assertEquals("N5", shown(result, R.id.result_level));
        assertEquals(GoogleSignIn.ACCOUNT_NAME, shown(result, R.id.result_name));
        // One right answer in question position 0 scores that position's points from the N5 table.
        assertEquals(N5Scoring.points.get(0) + "/60", shown(result, R.id.result_vocabulary));
        assertEquals("0/60", shown(result, R.id.result_reading));
        assertEquals("0/60", shown(result, R.id.result_listening));
        assertEquals(N5Scoring.points.get(0) + "/180", shown(result, R.id.result_total));
        assertEquals(result.getString(R.string.result_not_pass), shown(result, R.id.result_pass));
        // Finishing adds exactly one document, which carries the level, the total and the
        // language.
        assertEquals(before + 1, saved().size());
        Map<String, Object> doc = saved().get(before).getData();
        assertEquals("10", doc.get("LevelID"));
        assertEquals(N5Scoring.points.get(0), doc.get("TotalPoint"));
        assertEquals("en-US", doc.get("LanguageID"));
    }

    @Test
    public void n3ExamHoldsPart12AfterPart11AndTheResultCountsItsRightAnswer() throws InterruptedException {
        RecyclerView page = TryJlptPageTest.page("30", opened);
        TryJlptPageTest.getData(page);
        TryJlptPageTest.click(page, R.id.btn_let_try);
        TryN3Activity test = open(TryN3Activity.class, TryJlptPageTest.started(page));
        List<Object> exam = QuizStore.n3TestItems;
        // Finds the headers of parts 11 and 12 by the suffix, the number and a full-width colon.
        // It then finds the first QuizQuestion after part 12 and counts the question items before
        // it, which gives that question's position in the points table.
        int part11 = -1, part12 = -1, question = -1, before = 0;
        for (int i = 0; i < exam.size(); i++) {
            String header = exam.get(i) instanceof HeaderItem ? ((HeaderItem) exam.get(i)).getContent() : "";
            if (header.startsWith(context.getString(R.string.string_suf) + "11：")) part11 = i;
            if (header.startsWith(context.getString(R.string.string_suf) + "12：")) part12 = i;
            if (part12 >= 0 && question < 0 && exam.get(i) instanceof QuizQuestion) question = i;
            if (question < 0 && (exam.get(i) instanceof QuestionItem || exam.get(i) instanceof QuizQuestion)) before++;
        }
        assertTrue(part11 >= 0 && part11 < part12 && part12 < question);
        QuizQuestion sub = (QuizQuestion) exam.get(question);
        // Answers only that question, with its correct answer.
        TopicPracticeTest.choice(row(test, question), sub.getCorrectAnswer(), true,
                R.id.read_choice1, R.id.read_choice2, R.id.read_choice3, R.id.read_choice4).performClick();

        TryResultActivity result = finish(test, exam.size() - 1);

        // The reading score is the points of that one position, so it must be counted at its place
        // after part 12.
        assertEquals(N3Scoring.points.get(before) + "/60", shown(result, R.id.result_reading));
    }

    private static QuestionItem question(boolean right) {
        QuestionItem q = new QuestionItem();
        // The right answer is "a"; a wrong pick is "b".
        q.setCorrectAnswer("a");
        q.setUserSelectedAnswer(right ? "a" : "b");
        return q;
    }

    private static QuizQuestion readingQuestion() {
        QuizQuestion q = new QuizQuestion();
        q.setCorrectAnswer("a");
        q.setUserSelectedAnswer("a");
        return q;
    }

    private static ListeningQuestionItem listeningQuestion() {
        ListeningQuestionItem q = new ListeningQuestionItem();
        q.setCorrectAnswer("a");
        q.setUserSelectedAnswer("a");
        return q;
    }

    /** Answers of a finished test of the level: right ones by section, then the footer. */
    private TryResultActivity resultOf(String level, int vocabulary, int reading, int listening) {
        // Sets the level id before the screen opens, along with the list chosen for it.
        AppConfig.levelId = level;
        // Each level has its own list; any id other than the first four falls to questions50.
        List<Object> test = level.equals("10") ? QuizStore.questions10 : level.equals("20") ? QuizStore.questions20
                : level.equals("30") ? QuizStore.questions30 : level.equals("40") ? QuizStore.questions40 : QuizStore.questions50;
        // Emptied because one test calls this several times on the same list.
        test.clear();
        for (int i = 0; i < vocabulary; i++) test.add(question(true));
        for (int i = 0; i < reading; i++) test.add(readingQuestion());
        for (int i = 0; i < listening; i++) test.add(listeningQuestion());
        // The closing ListItem is the footer row that holds the finish button, at size - 1.
        test.add(new ListItem());
        Class<? extends Activity> screen = TryJlptPageTest.SCREENS.get(TryJlptPageTest.LEVELS.indexOf(level));
        // Opens the level's screen with no intent, so it shows the list filled above.
        return finish(open(screen, null), test.size() - 1);
    }

    @Test
    public void eachQuestionKeepsItsPointsAfterAWrongAnswer() {
        AppConfig.levelId = "30";
        // Position 0 is answered wrong, so the right answer at position 1 scores points.get(1),
        // not points.get(0). A question's points follow its position, not the number of right
        // answers before it.
        QuizStore.questions30.add(question(false));
        QuizStore.questions30.add(question(true));
        QuizStore.questions30.add(readingQuestion());
        QuizStore.questions30.add(listeningQuestion());
        QuizStore.questions30.add(new ListItem());
        TryResultActivity result = finish(open(TryJlptPageTest.SCREENS.get(2), null), 4);

        List<Integer> points = N3Scoring.points;
        assertEquals(points.get(1) + "/60", shown(result, R.id.result_vocabulary));
        assertEquals(points.get(2) + "/60", shown(result, R.id.result_reading));
        assertEquals(points.get(3) + "/60", shown(result, R.id.result_listening));
        // The total is the sum of the three section scores.
        assertEquals((points.get(1) + points.get(2) + points.get(3)) + "/180", shown(result, R.id.result_total));
    }

    @Test
    public void n5AndN4PassOnEverySectionAndTotalN3ToN1OnEverySectionAndTheirTotals() {
        String pass = context.getString(R.string.result_pass);
        String notPass = context.getString(R.string.result_not_pass);
        // 27 + 14 + 13 right answers: 41, 21 and 19 points
        assertEquals(pass, shown(resultOf("10", 27, 14, 13), R.id.result_pass));
        assertEquals(pass, shown(resultOf("20", 27, 14, 13), R.id.result_pass));
        // With the same answers but no listening, N3 does not pass.
        assertEquals(notPass, shown(resultOf("30", 27, 14, 0), R.id.result_pass));
        // 20 and 19 points: each section enough, the total of 39 is not
        assertEquals(notPass, shown(resultOf("10", 13, 13, 0), R.id.result_pass));
        // 33, 32 and 30 points: 95 in all
        for (String level : new String[]{"30", "40", "50"}) {
            // 22, 21 and 20 right answers give 95 under each N3 to N1 table. N3 and N2 pass with
            // that total, and N1 does not.
            TryResultActivity result = resultOf(level, 22, 21, 20);
            assertEquals("95/180", shown(result, R.id.result_total));
            assertEquals(level, level.equals("50") ? notPass : pass, shown(result, R.id.result_pass));
        }
    }

    @Test
    public void n5AndN4FailOnAListeningScoreUnder19() {
        // 41 and 21 points, no listening
        assertEquals(context.getString(R.string.result_not_pass), shown(resultOf("10", 27, 14, 0), R.id.result_pass));
        assertEquals(context.getString(R.string.result_not_pass), shown(resultOf("20", 27, 14, 0), R.id.result_pass));
    }

    @Test
    public void eachTestsResultIsSavedOnce() {
        SQLiteDatabase db = helper.getReadableDatabase("");
        RecyclerView page = TryJlptPageTest.page("10", opened);
        int before = saved().size();
        for (int exam = 1; exam <= 2; exam++) {
            for (int i = 0; i < 14; i++) {
                // Fourteen entries make an N5 test of 21, enough for Let's try without Get data.
                QuizStore.n5Part1.add(question(true));
            }
            TryJlptPageTest.click(page, R.id.btn_let_try);
            TryN5Activity test = open(TryN5Activity.class, TryJlptPageTest.started(page));
            int footer = QuizStore.n5TestItems.size() - 1;

            finish(test, footer);
            // A second tap on finish for the same test adds no document.
            finish(test, footer);
            // Each new test adds one more document, so after the second round there are two.
            assertEquals(before + exam, saved().size());
            // Part 1 is emptied so the second round again builds its test from 14 entries.
            QuizStore.n5Part1.clear();
        }
    }
}
