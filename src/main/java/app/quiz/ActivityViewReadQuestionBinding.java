/*
 * Gives the reading-question screen its toolbar; the caller finds the views of
 * activity_view_read_question and passes them in, since this binding does no lookups of its own.
 */
package app.quiz;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

/**
 * The views of activity_view_read_question that the screen uses.
 */
public final class ActivityViewReadQuestionBinding {
  public final Toolbar toolbar;

  public ActivityViewReadQuestionBinding(RelativeLayout root, AdView banner, WebView questionContent, Toolbar toolbar, TextView toolbarTitle) {
    this.toolbar = toolbar;
  }
}
