/*
 * Runs when the sign-out task completes, and reads no result, so it runs the same whether sign-out
 * succeeded or failed. It removes the four stored account keys in one preferences edit and resets
 * the logout and account-name texts to their sign-in labels. It then sends clicks on the account
 * icon, name and logout text to the sign-in screen.
 */
package app.quiz;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.SettingsActivity;
import com.mibelor.testjlpt.activity.signIn.SignInActivity;

/**
 * After the Google sign-out: forgets the stored account and shows the signed-out account views,
 * which open the sign-in screen again.
 */
public final class SignOutCompleteListener implements OnCompleteListener<Void> {
  public final SettingsActivity activity;

  public SignOutCompleteListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete(Task<Void> task) {
    PreferenceStore.getPreferences(activity).edit().remove("username").remove("email").remove("uid").remove("PhotoURL").apply();
    SettingsBinding binding = activity.binding;
    binding.txtLogout.setText(activity.getString(R.string.google_login));
    binding.txtAccountName.setText(activity.getString(R.string.login_label));
    Intent intent = new Intent(activity, SignInActivity.class);
    // The three views share one intent, but each gets its own listener instance.
    binding.imgAccountIcon.setOnClickListener(new SignInIconClickListener(activity, intent));
    binding.txtAccountName.setOnClickListener(new SignInIconClickListener(activity, intent));
    binding.txtLogout.setOnClickListener(new SignInIconClickListener(activity, intent));
  }
}
