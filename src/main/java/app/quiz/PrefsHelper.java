package app.quiz;

import android.content.Context;

/**
 * Writes the default preferences, where the settings and result screens read the account.
 */
public final class PrefsHelper {
  public static void saveString(Context context, String key, String value) {
    PreferenceStore.getPreferences(context).edit().putString(key, value).apply();
  }
}
