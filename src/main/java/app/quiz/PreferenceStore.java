package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;

/**
 * The app's preferences: the default preferences and the named preference files. Every screen
 * calls getPreferences first (BaseActivity.attachBaseContext), which keeps the application context
 * that getFileByName opens the files with.
 */
public final class PreferenceStore {
    private static Context appContext;

    @NotNull
    public static SharedPreferences getPreferences(@NotNull Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    @NotNull
    public static PreferenceFile getFileByName(@NotNull String name) {
        return new SharedPreferenceFile(appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
