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
}
