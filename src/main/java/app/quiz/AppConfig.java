package app.quiz;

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

    /** Key of the reading passage's HTML in the intent that opens ViewReadQuestionActivity. */
    public static final String PARAM_READ_QUESTION_CONTENT = "ReadQuestionContent";
    /** The mock-test clock's last text (H:MM:SS), which the result screen saves. */
    @NotNull
    public static String examName = "00:00:00";

    /** The setters of the mock-test clock text; each screen's tick calls one of them. */
    public static class AppInfo {
        public final void setTimerText(@NotNull String text) {
            examName = text;
        }

        public final void setElapsedText(@NotNull String text) {
            examName = text;
        }

        public final void record(@NotNull String text) {
            examName = text;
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
    public static final int requestCode = 100;
}
