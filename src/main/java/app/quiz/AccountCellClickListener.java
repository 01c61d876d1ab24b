/*
 * Opens the sign-in screen from the settings screen's account cell, but only while FirebaseAuth
 * has no current user; a signed-in user's tap does nothing.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.mibelor.testjlpt.activity.SettingsActivity;
import com.mibelor.testjlpt.activity.signIn.SignInActivity;

/**
 * The account cell of the settings screen: opens the sign-in screen while signed out.
 */
public final class AccountCellClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public AccountCellClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (FirebaseAuth.getInstance().getCurrentUser() == null) {
      // Started for a result so that the outcome comes back to the settings activity under its
      // sign-in request code.
      activity.startActivityForResult(new Intent(activity, SignInActivity.class), activity.getSignInRequestCode());
    }
  }
}
