package app.quiz;

import org.jetbrains.annotations.NotNull;

/**
 * Every setting is kept as a String, including counts and the hour, so callers must parse. The
 * defaults are test mode "0", diamonds "0", reminder "8", reminder switch "off" and locale "en-".
 * A changed test mode, diamond count, reminder hour or switch is also written to the settings
 * file, which SplashActivity reads them from at start.
 */
public final class AppSettings {
    /**
     * These fields are declared non-null, but the setters do not check their input.
     */
    @NotNull
    private String TestMode = "0";
    @NotNull
    private String DiamondCount = "0";
    @NotNull
    private String ReminderAt = "8";
    @NotNull
    private String ReminderOff = "off";
    @NotNull
    private String Locate = "en-";

    @NotNull
    public final String getDiamondCount() {
        return this.DiamondCount;
    }

    @NotNull
    public final String getLocate() {
        return this.Locate;
    }

    @NotNull
    public final String getReminderAt() {
        return this.ReminderAt;
    }

    @NotNull
    public final String getReminderOff() {
        return this.ReminderOff;
    }

    @NotNull
    public final String getTestMode() {
        return this.TestMode;
    }

    public final void setDiamondCount(@NotNull String str) {
        this.DiamondCount = str;
        PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS).putString("DiamondCount", str);
    }

    public final void setLocate(@NotNull String str) {
        // A fresh install seeds "en"; English is "en-" wherever the locale is compared.
        this.Locate = "en".equals(str) ? "en-" : str;
    }

    public final void setReminderAt(@NotNull String str) {
        this.ReminderAt = str;
        PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS).putString("ReminderAt", str);
    }

    public final void setReminderOff(@NotNull String str) {
        this.ReminderOff = str;
        PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS).putString("ReminderOff", str);
    }

    public final void setTestMode(@NotNull String str) {
        this.TestMode = str;
        PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS).putString("TestMode", str);
    }
}
