package app.quiz;

import android.view.View;

import com.mibelor.testjlpt.activity.SettingsActivity;

/**
 * The review button, text and cell of the settings screen: opens this app's store page.
 */
public final class ReviewButtonClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public ReviewButtonClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.rateApp(activity.getPackageName());
  }
}
