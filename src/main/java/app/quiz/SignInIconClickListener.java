package app.quiz;

import android.content.Intent;
import android.view.View;

import com.mibelor.testjlpt.activity.SettingsActivity;

/**
 * The account icon, name and login text of the settings screen while signed out: opens the
 * sign-in screen, whose result the settings screen handles.
 */
public final class SignInIconClickListener implements View.OnClickListener {
  public final SettingsActivity activity;
  public final Intent intent;

  public SignInIconClickListener(SettingsActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void onClick(View view) {
    activity.startActivityForResult(intent, activity.getSignInRequestCode());
  }
}
