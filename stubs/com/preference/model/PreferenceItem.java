// Stand-in for PreferenceItem of the preference debug library: one stored preference, under the
// obfuscated field names the code reads (e = label, f = value, g = kind, 1 for a boolean).
package com.preference.model;

public class PreferenceItem {
    public final CharSequence e;
    public Object f;
    public final int g;

    public PreferenceItem(CharSequence label, Object value, int kind) {
        this.e = label;
        this.f = value;
        this.g = kind;
    }
}
