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
  public final TextView titleText;

  /**
   * Only four views are kept; the ad view and the first TextView are dropped, and the last
   * TextView becomes titleText.
   */
  public ContentBinding(RelativeLayout rootView1, AdView adView, Toolbar toolbar1, TextView linearLayout, RecyclerView recyclerView1, TextView scrollView) {
    root = rootView1;
    toolbar = toolbar1;
    recyclerView = recyclerView1;
    titleText = scrollView;
  }
}
