package app.quiz;

import org.jetbrains.annotations.NotNull;

/**
 * Every setting is kept as a String, including counts and the hour, so callers must parse. The
 * defaults are test mode "0", diamonds "0", reminder "8", reminder switch "off" and locale "en".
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
    private String Locate = "en";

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
    }

    public final void setLocate(@NotNull String str) {
        this.Locate = str;
    }

    public final void setReminderAt(@NotNull String str) {
        this.ReminderAt = str;
    }

    public final void setReminderOff(@NotNull String str) {
        this.ReminderOff = str;
    }

    public final void setTestMode(@NotNull String str) {
        this.TestMode = str;
    }
}
