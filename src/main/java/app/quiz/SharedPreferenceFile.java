package app.quiz;

import android.content.SharedPreferences;
import android.util.Log;

import org.jetbrains.annotations.NotNull;

/**
 * The preference file behind every name: one SharedPreferences file of the app.
 */
public class SharedPreferenceFile implements PreferenceFile {
    @NotNull
    public final SharedPreferences preferences;

    public SharedPreferenceFile(@NotNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    /**
     * Logs a value stored under key with another type than the caller asked for.
     */
    public void logTypeMismatch(String key, String type, ClassCastException e) {
        Log.e(AppConfig.TAG, "Preference " + key + " is not a " + type, e);
    }

    /**
     * Stores the SHA-512 hex digests of the app name and of the package name.
     */
    public void storeHashes(String appNameHash, String packageNameHash) {
        this.preferences.edit().putString("AppNameHash", appNameHash).putString("PackageNameHash", packageNameHash).apply();
    }
}
