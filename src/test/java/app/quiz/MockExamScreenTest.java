/*
 * Drives the five mock-test screens and the passage viewer as the app opens them. Before each
 * test, loadExam copies the asset database, loads N5 part 3 questions, part 7 passages and a
 * listening part through the DAOs, and builds one shared exam list ending in a video row and a
 * footer. open(i) sets the global level id, fills that level's static list in QuizStore with the
 * exam and only then runs the activity setup, so the screen finds its data when it is created.
 * Tests bind rows straight through the adapter, run the timer ticks by hand and read dialogs
 * through Robolectric shadows; close tears down every opened screen and empties the static lists.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.mock.TryN1Activity;
import com.mibelor.testjlpt.activity.mock.TryN2Activity;
import com.mibelor.testjlpt.activity.mock.TryN3Activity;
import com.mibelor.testjlpt.activity.mock.TryN4Activity;
import com.mibelor.testjlpt.activity.mock.TryN5Activity;
import com.mibelor.testjlpt.activity.mock.ViewReadQuestionActivity;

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
 * The five mock-test screens and the passage viewer, opened as the app opens them: the level's
 * list is filled by the loaders first.
 */
@RunWith(RobolectricTestRunner.class)
public class MockExamScreenTest {
    /**
     * SCREENS, LEVELS and LISTS are parallel by index: 0 is N5 and 4 is N1.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            TryN5Activity.class, TryN4Activity.class, TryN3Activity.class, TryN2Activity.class, TryN1Activity.class);
    private static final List<String> LEVELS = Arrays.asList("10", "20", "30", "40", "50");
    private static final List<ArrayList<Object>> LISTS = Arrays.asList(
            QuizStore.n5TestItems, QuizStore.n4TestItems, QuizStore.n3TestItems, QuizStore.n2TestItems, QuizStore.n1TestItems);

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every controller started here is torn down in close, so screens do not outlive their test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private List<Object> exam;

    /** Part 3 (questions) and part 7 (a passage and its sub-questions) of N5, a listening part, its video and the footer. */
    @Before
    public void loadExam() {
        // The database path is set to the directory of the app's database path, ending in a slash,
        // before the helper copies the asset there.
        AppConfig.dbPath = context.getDatabasePath("f678a4cef703a65597d8f57cf").getParent() + "/";
        AssetDatabaseHelper helper = new AssetDatabaseHelper(context);
        helper.copyDatabase();
        SQLiteDatabase db = helper.getReadableDatabase("");
        N5ExamDao loader = new N5ExamDao(context);
        // The loader puts part 3 questions in QuizStore.n5Part3 and the part 7 topics in
        // QuizStore.n5Part7, which are copied below.
        loader.loadQuestionsIntoFirstQuestionList(db, DataLayerTest.partSql(db, "10", 1, 3));
        loader.loadTopicsIntoFirstReadingList(db, DataLayerTest.partSql(db, "10", 1, 7), "7");
        // The listening items come from a separate level and part, read in one query.
        ArrayList<ListeningQuestionItem> listening = new JlptDao(context).loadListenItems(db, DataLayerTest.partSql(db, "30", 2, 1), "1");
        helper.close();
        exam = new ArrayList<>(QuizStore.n5Part3);
        exam.addAll(QuizStore.n5Part7);
        // The video row takes the audio file of the first listening item and sits just before the
        // listening questions, as on the real screen.
        exam.add(new ListeningVideoItem(listening.get(0).getAudiofile()));
        exam.addAll(listening);
        // A plain ListItem closes the list and becomes the footer row.
        exam.add(new ListItem());
        // The static part lists are emptied once copied, so the next test's loads do not pile on
        // top of them.
        QuizStore.n5Part3.clear();
        QuizStore.n5Part7.clear();
    }

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Each level list is static, so it is emptied to keep items from one test out of the next.
        for (List<Object> list : LISTS) {
            list.clear();
        }
    }

    /** Opens screen i (0 = N5 ... 4 = N1) on its level's list, as "Let's try" does. */
    private <T extends Activity> T open(int i) {
        // The level id and the list must be in place before setup, since setup runs the activity's
        // create, start and resume.
        AppConfig.levelId = LEVELS.get(i);
        LISTS.get(i).addAll(exam);
        @SuppressWarnings("unchecked")
        ActivityController<T> controller = (ActivityController<T>) Robolectric.buildActivity(SCREENS.get(i)).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Builds and binds a fresh holder for the given position through the adapter itself, without
     * waiting for the RecyclerView's own layout, so each call shows how that item is bound from
     * its current state.
     */
    private static RecyclerView.ViewHolder row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Returns the first exam index holding an instance of type, or fails the test naming the type
     * when there is none.
     */
    private int indexOf(Class<?> type) {
        for (int i = 0; i < exam.size(); i++) {
            if (type.isInstance(exam.get(i))) {
                return i;
            }
        }
        throw new AssertionError(type);
    }

    private static TextView message(Dialog dialog) {
        // android.R.id.message is the message view of a platform alert dialog.
        return dialog.findViewById(android.R.id.message);
    }

    @Test
    public void eachScreenShowsItsLevelListRowByRowWithTheGuide() {
        // items and holders are parallel; index 0, the header, has no single holder class to
        // check, so the loop starts at 1 and the header text is checked on its own below.
        List<Class<?>> items = Arrays.asList(HeaderItem.class, QuestionItem.class, HtmlQuestion.class, QuizQuestion.class,
                ListeningVideoItem.class, ListeningQuestionItem.class, ListItem.class);
        List<Class<?>> holders = Arrays.asList(null, UnderlineQuestionViewHolder.class, ReadingPassageViewHolder.class,
                RadioQuestionHolder.class, VideoViewHolder.class, TextQuestionViewHolder.class, FooterViewHolder.class);
        for (int i = 0; i < SCREENS.size(); i++) {
            Activity screen = open(i);

            RecyclerView list = screen.findViewById(R.id.recyclerView);
            assertEquals(exam.size(), list.getAdapter().getItemCount());
            for (int t = 1; t < items.size(); t++) {
                assertSame(holders.get(t), row(screen, indexOf(items.get(t))).getClass());
            }
            TextView header = row(screen, indexOf(HeaderItem.class)).itemView.findViewById(R.id.text_header_section);
            // The header shows the part number passed as "7" when the topics were loaded.
            assertEquals("7", header.getText().toString());
            // The guide dialog is the latest dialog shown while the screen was set up.
            Dialog guide = ShadowDialog.getLatestDialog();
            assertTrue(guide.isShowing());
            assertEquals(screen.getString(R.string.try_guide), message(guide).getText().toString());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.banner).getVisibility());
        }
    }

    @Test
    public void picksAreStoredOnTheirItemsColouredAndKeptOnRebind() {
        // The three row kinds use different button ids for their four choices.
        int[] quiz = {R.id.template_question_choice1, R.id.template_question_choice2, R.id.template_question_choice3, R.id.template_question_choice4};
        int[] read = {R.id.read_choice1, R.id.read_choice2, R.id.read_choice3, R.id.read_choice4};
        int[] listen = {R.id.question_choice1, R.id.question_choice2, R.id.question_choice3, R.id.question_choice4};
        // Index 2 opens the N3 screen.
        Activity screen = open(2);
        QuestionItem question = (QuestionItem) exam.get(indexOf(QuestionItem.class));
        QuizQuestion sub = (QuizQuestion) exam.get(indexOf(QuizQuestion.class));
        ListeningQuestionItem heard = (ListeningQuestionItem) exam.get(indexOf(ListeningQuestionItem.class));
        int correctColour = screen.getColor(R.color.correctChoiceTextColor);

        View questionRow = row(screen, indexOf(QuestionItem.class)).itemView;
        RadioButton right = TopicPracticeTest.choice(questionRow, question.getCorrectAnswer(), true, quiz);
        right.performClick();
        assertEquals(question.getCorrectAnswer(), question.getUserSelectedAnswer());
        // A correct pick is coloured with the correct-answer colour, and the other choices are
        // disabled.
        assertEquals(correctColour, right.getCurrentTextColor());
        assertFalse(TopicPracticeTest.choice(questionRow, question.getCorrectAnswer(), false, quiz).isEnabled());

        View subRow = row(screen, indexOf(QuizQuestion.class)).itemView;
        RadioButton wrong = TopicPracticeTest.choice(subRow, sub.getCorrectAnswer(), false, read);
        wrong.performClick();
        // The stored pick is the tag of the clicked button.
        assertEquals(wrong.getTag(), sub.getUserSelectedAnswer());
        assertEquals(screen.getColor(R.color.incorrectChoiceTextColor), wrong.getCurrentTextColor());
        // After a wrong pick the correct button is also checked, so the user sees the answer.
        assertTrue(TopicPracticeTest.choice(subRow, sub.getCorrectAnswer(), true, read).isChecked());

        String key = heard.getCorrectAnswer();
        // The stored key is padded with spaces, so the row still has to find and check the right
        // button when the key does not match the button text exactly.
        heard.setCorrectAnswer(" " + key + " ");
        View listenRow = row(screen, indexOf(ListeningQuestionItem.class)).itemView;
        TopicPracticeTest.choice(listenRow, key, false, listen).performClick();
        assertFalse(heard.getUserSelectedAnswer().isEmpty());
        // The wrong pick is stored and differs from the key.
        assertFalse(heard.getUserSelectedAnswer().equals(key));
        assertTrue(TopicPracticeTest.choice(listenRow, key, true, listen).isChecked());

        // A new holder bound to the same item shows the pick saved on the item: correct answer
        // checked, disabled and coloured.
        View rebound = row(screen, indexOf(QuizQuestion.class)).itemView;
        RadioButton rightAgain = TopicPracticeTest.choice(rebound, sub.getCorrectAnswer(), true, read);
        assertTrue(rightAgain.isChecked());
        assertFalse(rightAgain.isEnabled());
        assertEquals(correctColour, rightAgain.getCurrentTextColor());
    }

    @Test
    public void videoRowsTakeTheIdOfAShortLinkWithoutEquals() {
        // The link is a short form with no "=" in it, and every screen must still take the
        // trailing part as the video id.
        exam.set(indexOf(ListeningVideoItem.class), new ListeningVideoItem("https://youtu.be/abc123"));
        for (int i = 0; i < SCREENS.size(); i++) {
            assertEquals("abc123", ((VideoViewHolder) row(open(i), indexOf(ListeningVideoItem.class))).videoId);
        }
    }

    /** The tick of screen i, as its timer thread posts it. */
    private static Runnable tick(Activity screen, AppDialog dialog) {
        if (screen instanceof TryN1Activity) return new TryN1TimerTick((TryN1Activity) screen, dialog);
        if (screen instanceof TryN2Activity) return new TryN2TimerTick((TryN2Activity) screen, dialog);
        if (screen instanceof TryN3Activity) return new TryN3TimerTick((TryN3Activity) screen, dialog);
        if (screen instanceof TryN4Activity) return new TryN4TimerTick((TryN4Activity) screen, dialog);
        return new TryN5TimerTick((TryN5Activity) screen, dialog);
    }

    /** Sets the elapsed seconds of a screen and returns its limit. */
    private static long elapse(Activity screen, long secondsBeforeLimit, boolean half) {
        if (screen instanceof TryN1Activity) {
            TryN1Activity s = (TryN1Activity) screen;
            s.elapsedTime = (half ? s.timeLimit / 2 : s.timeLimit) - secondsBeforeLimit;
            return s.timeLimit;
        }
        if (screen instanceof TryN5Activity) {
            TryN5Activity s = (TryN5Activity) screen;
            s.elapsedTime = (half ? s.timeLimit / 2 : s.timeLimit) - secondsBeforeLimit;
            return s.timeLimit;
        }
        long limit = screen instanceof TryN2Activity ? ((TryN2Activity) screen).timeLimit
                : screen instanceof TryN3Activity ? ((TryN3Activity) screen).timeLimit : ((TryN4Activity) screen).timeLimit;
        long elapsed = (half ? limit / 2 : limit) - secondsBeforeLimit;
        if (screen instanceof TryN2Activity) ((TryN2Activity) screen).elapsed = elapsed;
        if (screen instanceof TryN3Activity) ((TryN3Activity) screen).elapsed = elapsed;
        if (screen instanceof TryN4Activity) ((TryN4Activity) screen).elapsed = elapsed;
        return limit;
    }

    @Test
    public void clockCountsAsksForAnAdAtHalfTimeAndShowsTimeUpOnce() {
        String[] tags = {"TryN5Activity", "TryN4Activity", "TryN3Activity", "TryN2Activity", "TryN1Activity"};
        for (int i = 0; i < SCREENS.size(); i++) {
            // These screens are set up without open, so their level lists stay empty; only the
            // clock is under test, and each screen is destroyed at the end of its turn.
            ActivityController<?> controller = Robolectric.buildActivity(SCREENS.get(i)).setup();
            Activity screen = controller.get();
            DialogBuilder builder = new DialogBuilder(screen);
            builder.setMessage(screen.getString(R.string.time_out), 3);
            AppDialog timeUp = new AppDialog(builder);
            Runnable tick = tick(screen, timeUp);

            elapse(screen, 1, true);
            tick.run();
            // Reaching half time asks for a full-screen ad, which shows up here only as this log
            // line under the screen's class name.
            assertTrue(tags[i], ShadowLog.getLogsForTag(tags[i]).stream().anyMatch(l -> l.msg.equals("Ad showed fullscreen content.")));

            long limit = elapse(screen, 1, false);
            tick.run();
            String shown = ((TextView) screen.findViewById(R.id.time)).getText().toString();
            // The clock reads h:mm:ss at the limit; a limit of 6000 would give 6000 / 3600 = 1,
            // 6000 / 60 % 60 = 40 and 6000 % 60 = 0, so "1:40:00".
            assertEquals(String.format("%d:%02d:%02d", limit / 3600, limit / 60 % 60, limit % 60), shown);
            assertEquals(shown, AppConfig.timerText);
            // Reaching the limit shows the time-up dialog.
            assertTrue(timeUp.isShowing());
            timeUp.dismiss();
            // A tick after the dialog is dismissed must not show it again, so time-up appears
            // once.
            tick.run();
            assertFalse(timeUp.isShowing());

            controller.pause().stop().destroy();
            // Destroying the screen resets the shared timer text.
            assertEquals("00:00:00", AppConfig.timerText);
        }
    }

    @Test
    public void passageRowShowsTheHtmlInAWebViewAndOpensFullScreenInTheViewer() {
        Activity screen = open(0);
        HtmlQuestion passage = (HtmlQuestion) exam.get(indexOf(HtmlQuestion.class));

        View row = row(screen, indexOf(HtmlQuestion.class)).itemView;
        WebView shown = row.findViewById(R.id.read_text);
        // The row loads the passage HTML into its WebView as is.
        assertEquals(passage.getJapaneseContent(), shadowOf(shown).getLastLoadDataWithBaseURL().data);
        row.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewReadQuestionActivity.class.getName(), opened.getComponent().getClassName());
        // The viewer is built from the intent the row click started, so it receives the same
        // extras.
        ActivityController<ViewReadQuestionActivity> viewer = Robolectric.buildActivity(ViewReadQuestionActivity.class, opened).setup();
        this.opened.add(viewer);

        WebView page = viewer.get().findViewById(R.id.read_question_content);
        // The viewer wraps the passage in more HTML, hence contains rather than equals.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(passage.getJapaneseContent()));
    }

    @Test
    public void viewerWithoutAPassageShowsTheErrorDialog() {
        // Built with no intent extras, the viewer has no passage to show.
        ActivityController<ViewReadQuestionActivity> viewer = Robolectric.buildActivity(ViewReadQuestionActivity.class).setup();
        opened.add(viewer);

        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertEquals(viewer.get().getString(R.string.global_error), message(error).getText().toString());
    }

    @Test
    public void toolbarUpGoesBackOnEveryScreen() {
        for (int i = 0; i < SCREENS.size(); i++) {
            Activity screen = open(i);
            TopicPracticeTest.tapUp(screen);
            assertTrue(screen.isFinishing());
        }
        // The viewer is given a passage so that it takes its normal path rather than the error
        // dialog.
        Intent withPassage = new Intent(context, ViewReadQuestionActivity.class)
                .putExtra(AppConfig.PARAM_READ_QUESTION_CONTENT, "<p>passage</p>");
        ActivityController<ViewReadQuestionActivity> viewer = Robolectric.buildActivity(ViewReadQuestionActivity.class, withPassage).setup();
        opened.add(viewer);
        TopicPracticeTest.tapUp(viewer.get());
        assertTrue(viewer.get().isFinishing());
    }
}
