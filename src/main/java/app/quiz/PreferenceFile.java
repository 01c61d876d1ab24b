package app.quiz;

/**
 * A named preference file of string settings, as PreferenceStore.getFileByName returns it.
 */
public interface PreferenceFile {
    String getString(String key, String defaultValue);

    void putString(String key, String value);
}
