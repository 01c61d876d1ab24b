/*
 * Holds a screen's root RelativeLayout together with its RecyclerView, both fixed at construction.
 */
package app.quiz;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding2 {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;

    public ListLayoutBinding2(final RelativeLayout root, final RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
