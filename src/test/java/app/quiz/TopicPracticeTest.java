/*
 * Robolectric tests walk topic practice from the topic-kind list through the topic list to the
 * single-question, whole-topic and listening tests, on the database the app copies from its
 * assets. Each test starts from a fresh settings object and a completed-topics file holding
 * 101302. Tests check the intents a screen starts, the views it builds, the badge counting right
 * answers, or the ids written to that file. Screens opened with open() are recorded so the @After
 * method can pause, stop and destroy them. Loading and launching finish on the main looper, so the
 * tests advance its clock before reading results.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.atilika.kuromoji.ipadic.Tokenizer;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.ListenTestActivity;
import com.mibelor.testjlpt.activity.SingleTestActivity;
import com.mibelor.testjlpt.activity.TopicListActivity;
import com.mibelor.testjlpt.activity.TopicTestActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Topic practice from the topic-kind page to the three tests, on the database the build makes.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicPracticeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the screens started through open(), torn down after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The completed-topics file, rewritten before each test.
     */
    private File completed;

    @Before
    public void prepare() throws IOException {
        // dbPath becomes the app's database directory, where the completed-topics file is placed;
        // the name passed to getDatabasePath matters only for its parent.
        AppConfig.dbPath = context.getDatabasePath("f678a4cef703a65597d8f57cf").getParent() + "/";
        // Copies the bundled database before any screen queries it.
        new AssetDatabaseHelper(context).copyDatabase();
        completed = new File(AppConfig.dbPath, AppConfig.historyFileName);
        // The file starts with topic 101302 followed by a dash, the separator the screens write
        // after each id.
        write("101302-");
        AppConfig.appSettings = new AppSettings();
    }

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            // Tears each screen down in lifecycle order so nothing from one test keeps running
            // into the next.
            controller.pause().stop().destroy();
        }
    }

    private void write(String topics) throws IOException {
        // FileWriter truncates the file, so write replaces its whole content.
        try (FileWriter writer = new FileWriter(completed)) {
            writer.write(topics);
        }
    }

    private String completedTopics() throws IOException {
        return new String(Files.readAllBytes(completed.toPath()));
    }

    private static void idle(long millis) {
        // Advances the main looper's clock, running every task posted with a delay up to that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void offline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts a screen as the launchers do, and lets its loader run. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        // One second gives the screen's loader time to deliver its results.
        idle(1000);
        return controller.get();
    }

    private <T extends Activity> T openTopic(Class<T> screen, String topicId) {
        // The test screens read the topic id and toolbar title from these extras; the N5 title
        // shows up in the toolbar text checked below.
        Intent intent = new Intent(context, screen).putExtra(AppConfig.PARAM_TOPIC_ID, topicId)
                .putExtra(AppConfig.PARAM_TOOLBAR_TITLE, "N5");
        return open(screen, intent);
    }

    private static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The choice whose tag is (or is not) the right answer. */
    static RadioButton choice(View row, String correct, boolean right, int... ids) {
        for (int id : ids) {
            RadioButton button = row.findViewById(id);
            // right chooses what to match: true returns the first button tagged with the correct
            // answer, false the first tagged with anything else. For example, with tags X and Y
            // and correct Y, right=false gives the X button.
            if (button.getTag().toString().equals(correct) == right) {
                return button;
            }
        }
        // If no button among the ids matches, the test fails with the correct answer as the
        // message.
        throw new AssertionError(correct);
    }

    private static final int[] CHOICES = {R.id.question_choice1, R.id.question_choice2, R.id.question_choice3, R.id.question_choice4};

    /** The question a topic-test row shows (rows are shuffled within their sub-title). */
    private static QuestionItem questionOf(View row, List<QuestionItem> questions) {
        // Rows are shuffled, so the first choice's tag, which holds an answer's text, identifies
        // the question by matching one of its four answers.
        Object tag = row.findViewById(R.id.question_choice1).getTag();
        for (QuestionItem q : questions) {
            if (Arrays.asList(q.getAnswerJP1(), q.getAnswerJP2(), q.getAnswerJP3(), q.getAnswerJP4()).contains(tag)) {
                return q;
            }
        }
        throw new AssertionError();
    }

    private static String badge(Activity screen) {
        return ((Button) screen.findViewById(R.id.badge)).getText().toString();
    }

    @Test
    public void kindPageOpensTheKindsTopicListWithStarsAndBadges() {
        // A bare fragment activity hosts the kind list, so the fragment's own click handling
        // starts the topic list.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ItemListFragment(AppConfig.topicsN5)).commitNow();
        idle(0);
        RecyclerView kinds = host.findViewById(R.id.menuList);
        // The N5 kind list has eight entries. Position 3 is the short-text reading kind, whose id
        // travels in the intent as "13".
        assertEquals(8, kinds.getAdapter().getItemCount());
        View reading = kinds.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Reading: short texts", ((TextView) reading).getText().toString());

        reading.performClick();
        Intent intent = started(host);
        assertEquals("13", intent.getStringExtra(AppConfig.PARAM_TOPIC_KIND_ID));
        // The intent built by the click is reused to open the topic list, as the app would.
        TopicListActivity list = open(TopicListActivity.class, intent);

        Toolbar toolbar = list.findViewById(R.id.topic_list_toolbar);
        // The toolbar takes the first entry of the colors array and a title that joins the level
        // and the kind name.
        assertEquals(Color.parseColor(list.getResources().getStringArray(R.array.colors)[0]), ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals("N5 \u3009 Reading: short texts", ((TextView) list.findViewById(R.id.topic_list_toolbar_title)).getText().toString());
        RecyclerView topics = list.findViewById(R.id.topic_recycler_view);
        assertEquals(2, topics.getAdapter().getItemCount());
        View first = topics.findViewHolderForAdapterPosition(0).itemView;
        View second = topics.findViewHolderForAdapterPosition(1).itemView;
        // A star shows only for topics in the completed file; the first row's topic, 101301, is
        // not there.
        assertEquals(View.GONE, first.findViewById(R.id.imgStar).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.imgStar).getVisibility());
        assertEquals("短文", ((TextView) first.findViewById(R.id.txtReadType)).getText().toString());
        // The progress bar is hidden once the topics have loaded.
        assertEquals(View.GONE, list.findViewById(R.id.waitingProgressBar).getVisibility());

        first.performClick();
        // The topic launch is delayed, so the looper is advanced again before the started intent
        // is read.
        idle(1000);
        Intent test = started(list);
        // With default settings, a tap on a reading topic opens the single-question test with that
        // topic's id.
        assertEquals(SingleTestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("101301", test.getStringExtra(AppConfig.PARAM_TOPIC_ID));
    }

    /** The screen a tap on a topic of the kind opens, after the launch delay. */
    private String launch(TopicListActivity list, String kind) {
        // An adapter with no rows is enough to call the static launch with a chosen kind; the kind
        // and the current settings pick the screen.
        TopicListAdapter adapter = new TopicListAdapter(list, new ArrayList<>(), "N5", kind, list);
        TopicListAdapter.launchTopic(adapter, "101001", "1");
        idle(1000);
        return started(list).getComponent().getShortClassName();
    }

    @Test
    public void launchFollowsKindModeNetworkAndDiamonds() {
        TopicListActivity list = open(TopicListActivity.class, new Intent(context, TopicListActivity.class)
                .putExtra(AppConfig.PARAM_LEVEL, "10").putExtra(AppConfig.PARAM_TOPIC_KIND_ID, "10").putExtra(AppConfig.PARAM_TOOLBAR_TITLE, "N5"));
        // Kind 17 goes to the listening test and kind 16 to the whole-topic test. Kind 10 follows
        // the test mode: single by default, whole-topic in mode 2.
        assertEquals(".activity.ListenTestActivity", launch(list, "17"));
        assertEquals(".activity.TopicTestActivity", launch(list, "16"));
        assertEquals(".activity.SingleTestActivity", launch(list, "10"));
        AppConfig.appSettings.setTestMode("2");
        assertEquals(".activity.TopicTestActivity", launch(list, "10"));

        // Offline, mode 2 spends diamonds. With 3 diamonds the whole-topic test opens and 2 are
        // taken, leaving 1; with 1 left the launch falls back to the single test and takes none.
        offline();
        AppConfig.appSettings.setDiamondCount("3");
        assertEquals(".activity.TopicTestActivity", launch(list, "10"));
        assertEquals("1", AppConfig.appSettings.getDiamondCount());
        assertEquals(".activity.SingleTestActivity", launch(list, "10"));
        assertEquals("1", AppConfig.appSettings.getDiamondCount());
    }

    @Test
    public void topicTestGroupsQuestionsCountsRightPicksAndSavesOnComplete() throws IOException {
        // Topic 101001 has four questions, each in its own row, and the toolbar shows the level
        // with that count.
        TopicTestActivity test = openTopic(TopicTestActivity.class, "101001");
        ViewGroup questions = test.findViewById(R.id.question_content);
        assertEquals(4, questions.getChildCount());
        assertEquals("N5(4)", ((TextView) test.findViewById(R.id.topic_test_toolbarTitle)).getText().toString());
        // The first row carries its group's visible sub-title, lettered from A.
        TextView subTitle = questions.getChildAt(0).findViewById(R.id.subTitle);
        assertEquals(View.VISIBLE, subTitle.getVisibility());
        assertTrue(subTitle.getText().toString().startsWith("A)."));

        QuestionItem first = questionOf(questions.getChildAt(0), test.getQuizData().getListQuizQuestion());
        // A right pick raises the badge to 1, colors the picked choice as correct and disables the
        // row's other choices.
        RadioButton right = choice(questions.getChildAt(0), first.getCorrectAnswer(), true, CHOICES);
        right.performClick();
        assertEquals("1", badge(test));
        assertEquals(test.getColor(R.color.correctChoiceTextColor), right.getCurrentTextColor());
        assertFalse(choice(questions.getChildAt(0), first.getCorrectAnswer(), false, CHOICES).isEnabled());
        QuestionItem second = questionOf(questions.getChildAt(1), test.getQuizData().getListQuizQuestion());
        // A wrong pick in the second row leaves the badge at 1.
        choice(questions.getChildAt(1), second.getCorrectAnswer(), false, CHOICES).performClick();
        assertEquals("1", badge(test));

        // Completing reveals each row's answer. Online, it writes 101001 ahead of the ids already
        // in the file: "101001-" then "101302-".
        test.findViewById(R.id.fabComplete).performClick();
        assertEquals(View.VISIBLE, questions.getChildAt(0).findViewById(R.id.tv_answer).getVisibility());
        assertEquals("101001-101302-", completedTopics());
    }

    @Test
    public void completeOfflineSavesNothing() throws IOException {
        TopicTestActivity test = openTopic(TopicTestActivity.class, "101001");
        // The network is dropped after loading, so the completion step runs offline and leaves the
        // file exactly as prepared.
        offline();
        test.findViewById(R.id.fabComplete).performClick();
        assertEquals("101302-", completedTopics());
    }

    @Test
    public void readingTopicShowsThePassageAndItsSubQuestions() {
        TopicTestActivity test = openTopic(TopicTestActivity.class, "101301");
        ViewGroup questions = test.findViewById(R.id.question_content);
        // Reading topic 101301 builds three rows, the first holding a web view that loads the
        // passage, while the toolbar counts two questions.
        assertEquals(3, questions.getChildCount());
        WebView passage = questions.getChildAt(0).findViewById(R.id.questionJapaneseContent);
        assertTrue(shadowOf(passage).getLastLoadDataWithBaseURL().data.contains("まどが 二つ"));
        assertEquals("N5(2)", ((TextView) test.findViewById(R.id.topic_test_toolbarTitle)).getText().toString());
    }

    @Test
    public void singleTestPagesQuestionsWithAnswerHiraganaAndSavesAfterSixteenRight() throws IOException {
        // The single test needs a tokenizer to produce the hiragana readings it shows.
        AppConfig.tokenizer = new Tokenizer();
        SingleTestActivity single = openTopic(SingleTestActivity.class, "101001");
        ViewPager pager = single.findViewById(R.id.viewPager);
        // Four questions become four pager pages. The root view of the visible question text
        // serves as the current page when its choices are looked up.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("N5(4)", ((TextView) single.findViewById(R.id.single_toolbarTitle)).getText().toString());
        View page = single.findViewById(R.id.questionJapaneseContent).getRootView();
        QuestionItem first = single.getQuizData().getListQuizQuestion().get(0);
        assertTrue(((TextView) single.findViewById(R.id.questionJapaneseContent)).getText().toString().startsWith("1)."));
        assertEquals("下線のことばの読み方として正しいものを選んでください。", ((TextView) page.findViewById(R.id.subTitle)).getText().toString());

        choice(page, first.getCorrectAnswer(), true, CHOICES).performClick();
        assertEquals("1", badge(single));
        TextView answer = single.findViewById(R.id.tv_answer);
        single.findViewById(R.id.btnViewAnswer).performClick();
        // View answer fills tv_answer with the correct answer. View hiragana then puts the reading
        // into the same view, and the assertion message shows that text if the check fails.
        assertTrue(answer.getText().toString().contains(first.getCorrectAnswer()));
        single.findViewById(R.id.btnViewHiragana).performClick();
        assertTrue(answer.getText().toString(), answer.getText().toString().contains("がっこう"));

        // The right-answer count is a static field. At 16, turning to page 1 writes the topic
        // ahead of 101302 in the file.
        SingleTestActivity.badgeCount = 16;
        pager.setCurrentItem(1);
        assertEquals("101001-101302-", completedTopics());
    }

    @Test
    public void singleTestPageAnsweredThenSwipedAwayAndBackStaysLocked() {
        AppConfig.tokenizer = new Tokenizer();
        SingleTestActivity single = openTopic(SingleTestActivity.class, "101001");
        ViewPager pager = single.findViewById(R.id.viewPager);
        String correct = single.getQuizData().getListQuizQuestion().get(0).getCorrectAnswer();
        choice(single.findViewById(R.id.questionJapaneseContent).getRootView(), correct, true, CHOICES).performClick();
        assertEquals("1", badge(single));

        // With the pager's default offscreen limit of one page, jumping two pages without
        // animation and idling drops page 0's view, so coming back rebuilds it from the answered
        // state held elsewhere.
        pager.setCurrentItem(2, false);
        idle(0);
        pager.setCurrentItem(0, false);
        idle(0);
        // instantiateItem returns the fragment already held for position 0. Its rebuilt choices
        // must all be disabled and the badge must stay at 1.
        View back = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView();
        for (int id : CHOICES) {
            assertFalse(back.findViewById(id).isEnabled());
        }
        assertEquals("1", badge(single));
    }

    @Test
    public void n4ListeningKindListsItsTopicAndOpensTheListeningTest() {
        // Level 20 with kind 27 lists the N4 listening kind, which holds one topic.
        TopicListActivity list = open(TopicListActivity.class, new Intent(context, TopicListActivity.class)
                .putExtra(AppConfig.PARAM_LEVEL, "20").putExtra(AppConfig.PARAM_TOPIC_KIND_ID, "27").putExtra(AppConfig.PARAM_TOOLBAR_TITLE, "N4"));
        RecyclerView topics = list.findViewById(R.id.topic_recycler_view);
        assertEquals(1, topics.getAdapter().getItemCount());

        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1000);
        // The started intent opens the listening test, whose pager has a single video page.
        ListenTestActivity listen = open(ListenTestActivity.class, started(list));
        assertEquals(1, ((ViewPager) listen.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void listeningTestPagesVideosWithOneOrTwoQuestions() {
        // Topic 3001 has two videos, and the toolbar counts videos rather than questions.
        ListenTestActivity listen = openTopic(ListenTestActivity.class, "3001");
        ViewPager pager = listen.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("N5(2 Videos)", ((TextView) listen.findViewById(R.id.listen_toolbarTitle)).getText().toString());
        View page = listen.findViewById(R.id.question1).getRootView();
        // The first video has one question, so the second question block is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.question2).getVisibility());

        choice(page, listen.getItems().get(0).getCorrectAnswer(), true, CHOICES).performClick();
        assertEquals("1", badge(listen));
        TextView script = page.findViewById(R.id.tv_answer);
        // view_answer reveals the script text of the video's item.
        page.findViewById(R.id.view_answer).performClick();
        assertEquals(View.VISIBLE, script.getVisibility());
        assertEquals(listen.getItems().get(0).getScriptText(), script.getText().toString());

        pager.setCurrentItem(1);
        idle(0);
        // The second video shows its second question set, with choices numbered 11 to 41. Picking
        // a choice not tagged 15部, taken here as the right answer, leaves the badge at 1.
        View second = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).requireView();
        assertEquals(View.VISIBLE, second.findViewById(R.id.question_choice11).getVisibility());
        choice(second, "15部", false, R.id.question_choice11, R.id.question_choice21, R.id.question_choice31, R.id.question_choice41).performClick();
        assertEquals("1", badge(listen));
    }

    @Test
    public void closedListeningTestLeavesNoClipboardListener() {
        Intent intent = new Intent(context, ListenTestActivity.class).putExtra(AppConfig.PARAM_TOPIC_ID, "3001")
                .putExtra(AppConfig.PARAM_TOOLBAR_TITLE, "N5");
        // The screen runs its whole lifecycle through destroy before the clipboard changes.
        Robolectric.buildActivity(ListenTestActivity.class, intent).setup().pause().stop().destroy();
        // The log is cleared so only output caused by the clip change below is seen.
        ShadowLog.clear();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("script", "copied"));
        assertTrue(ShadowLog.getLogsForTag("ClipboardManager").isEmpty());
    }

    @Test
    public void toolbarUpGoesBackOnTheTopicScreens() {
        List<Activity> screens = new ArrayList<>();
        // Each of the four topic screens must finish when its toolbar up button is tapped.
        screens.add(open(TopicListActivity.class, new Intent(context, TopicListActivity.class)
                .putExtra(AppConfig.PARAM_LEVEL, "10").putExtra(AppConfig.PARAM_TOPIC_KIND_ID, "10").putExtra(AppConfig.PARAM_TOOLBAR_TITLE, "N5")));
        screens.add(openTopic(TopicTestActivity.class, "101001"));
        screens.add(openTopic(SingleTestActivity.class, "101001"));
        screens.add(openTopic(ListenTestActivity.class, "3001"));
        for (Activity screen : screens) {
            tapUp(screen);
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    /** Taps a screen's toolbar up arrow. */
    static void tapUp(Activity screen) {
        // The first toolbar in the window's view tree is used. Its up arrow is an ImageButton
        // child, and every ImageButton child gets clicked.
        Toolbar toolbar = findToolbar(screen.getWindow().getDecorView());
        for (int c = 0; c < toolbar.getChildCount(); c++) {
            if (toolbar.getChildAt(c) instanceof ImageButton) {
                toolbar.getChildAt(c).performClick();
            }
        }
    }

    private static Toolbar findToolbar(View view) {
        // Depth-first search, parent before children, returning the first toolbar found or null
        // when the subtree has none.
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                Toolbar found = findToolbar(((ViewGroup) view).getChildAt(c));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
