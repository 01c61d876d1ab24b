// Stand-in for ExpandableGroup of thoughtbot's expandablerecyclerview (not in the local Maven
// repository): a titled group of items, under the obfuscated field names the code reads
// (d = title, e = items).
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableGroup<T> {
    public final String d;
    public final List<T> e;

    public ExpandableGroup(String title, List<T> items) {
        this.d = title;
        this.e = items;
    }
}
