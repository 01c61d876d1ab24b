package app.quiz;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class ContentBinding {
  public final RelativeLayout root;
  public final Toolbar toolbar;
  public final RecyclerView recyclerView;
  public final TextView timeText;

  /**
   * Only four views are kept; the ad view and the toolbar title are dropped.
   */
  public ContentBinding(RelativeLayout root, AdView adView, Toolbar toolbar, TextView toolbarTitle, RecyclerView recyclerView, TextView timeText) {
    this.root = root;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.timeText = timeText;
  }
}
