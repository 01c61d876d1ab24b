/*
 * Holds three views of the ranking screen's layout, for the screen code to read.
 */
package app.quiz;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_top20 that the ranking screen uses.
 */
public final class Top20ActivityBinding {
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;
  public final TextView toolbarTitle;

  /**
   * Root is accepted but not stored; only the three child views are held.
   */
  public Top20ActivityBinding(LinearLayout root, RecyclerView recyclerView, Toolbar toolbar, TextView toolbarTitle) {
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}
