// Stand-in for PreferenceItem of the preference debug library: one stored preference, its label,
// value and type (1 for a boolean).
package com.preference.model;

public class PreferenceItem {
    public final CharSequence label;
    public Object value;
    public final int type;

    public PreferenceItem(CharSequence label, Object value, int type) {
        this.label = label;
        this.value = value;
        this.type = type;
    }
}
