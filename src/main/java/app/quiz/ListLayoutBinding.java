/*
 * Pairs a list screen's root RelativeLayout with its RecyclerView so both are reached through one
 * object.
 */
package app.quiz;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
    public final RelativeLayout root;

    public final RecyclerView recyclerView;

    public ListLayoutBinding(RelativeLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
