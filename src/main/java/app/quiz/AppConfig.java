package app.quiz;

import java.util.ArrayList;
import java.util.List;

import com.atilika.kuromoji.ipadic.Tokenizer;

import org.jetbrains.annotations.NotNull;

/**
 * The app's global state and constants, shared by every screen.
 */
public final class AppConfig {
    public static final String TAG = "TestJLPT";
    /** Name of the settings preference file. */
    public static final String SETTING_DETAILS = "SettingDetails";

    /** The settings, as SplashActivity loads them. */
    @NotNull
    public static AppSettings appSettings = new AppSettings();
    /** The current level: "10" N5, "20" N4, "30" N3, "40" N2, "50" N1. */
    @NotNull
    public static String levelId = "10";
    /** The folder of the databases and of the completed-topics file, ending in "/". */
    public static String dbPath;
    /** Name of the file of completed topic ids, in dbPath. */
    public static final String historyFileName = "completetopic.txt";

    /** Intent keys of the topic screens. */
    public static final String PARAM_LEVEL = "Level";
    public static final String PARAM_TOPIC_KIND_ID = "TopicKindID";
    public static final String PARAM_TOPIC_ID = "TopicID";
    public static final String PARAM_TOOLBAR_TITLE = "ToolbarTitle";
    public static final String AUTO_START_KEY = "AutoStart";
    /** Right answers of the running topic, single or listening test; each test screen resets it. */
    public static int answerCount;
    /** The interstitial slots of a listening test already used (pages 10 and 23). */
    public static final boolean[] sessionFlags = new boolean[3];
    /** The question lists of the one-question and listening flows, emptied before they start. */
    public static final ArrayList<Object> questionList = new ArrayList<>();
    public static final ArrayList<Object> timedQuestionList = new ArrayList<>();
    /** Gives the readings of Japanese text (built once by MainActivity). */
    public static Tokenizer tokenizer;
    /** The topic kinds of each level; a kind's id is the level plus its position. */
    public static final List<TopicKindItem> topicsN5 = topicKinds("10");
    public static final List<TopicKindItem> topicsN4 = topicKinds("20");
    public static final List<TopicKindItem> topicsN3 = topicKinds("30");
    public static final List<TopicKindItem> topicsN2 = topicKinds("40");
    public static final List<TopicKindItem> topicsN1 = topicKinds("50");

    private static List<TopicKindItem> topicKinds(String level) {
        List<TopicKindItem> kinds = new ArrayList<>();
        for (String name : new String[]{"Kanji", "Vocabulary", "Grammar", "Reading: short texts", "Reading: mid-size texts",
                "Reading: text grammar and information", "Word usage", "Listening"}) {
            kinds.add(new TopicKindItem(level, name));
        }
        return kinds;
    }

    /** Key of the reading passage's HTML in the intent that opens ViewReadQuestionActivity. */
    public static final String PARAM_READ_QUESTION_CONTENT = "ReadQuestionContent";
    /** The mock-test clock's last text (H:MM:SS), which the result screen saves. */
    @NotNull
    public static String timerText = "00:00:00";

    /** The setters of the mock-test clock text; each screen's tick calls one of them. */
    public static class AppInfo {
        public final void setTimerText(@NotNull String text) {
            timerText = text;
        }

        public final void setElapsedText(@NotNull String text) {
            timerText = text;
        }

        public final void record(@NotNull String text) {
            timerText = text;
        }
    }

    public static final class Companion extends AppInfo {
    }

    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public static final AppInfo appInfo = Companion;
    @NotNull
    public static final AppInfo info = Companion;
    /** Request code of the daily reminder's alarm, the same for setting and cancelling it. */
    public static final int reminderRequestCode = 100;
    /** Set by "Get data" (TemplateListAdapter) before it loads the level's parts. */
    public static boolean isDataLoaded;
    /** Whether the running mock test's result is saved; "Let's try" clears it for each new test. */
    public static boolean resultSaved;
}
