package app.quiz;

import android.view.View;

import com.mibelor.testjlpt.activity.SettingsActivity;

/**
 * The share button, text and cell of the settings screen: shares the app's link.
 */
public final class ShareButtonClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public ShareButtonClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.shareApp();
  }
}
