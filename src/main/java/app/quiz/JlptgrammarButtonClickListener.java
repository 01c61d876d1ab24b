package app.quiz;

import android.view.View;

import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.SettingsActivity;

/**
 * The grammar-app button, text and cell of the settings screen: opens that app's store page.
 */
public final class JlptgrammarButtonClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public JlptgrammarButtonClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.rateApp(activity.getString(R.string.jlpt_grammar_package));
  }
}
