/*
 * Click handler that calls signOut on the SettingsActivity it was created with; the clicked view
 * itself is not used.
 */
package app.quiz;

import android.view.View;

import com.mibelor.testjlpt.activity.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SignOutClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public SignOutClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    SettingsActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.signOut();
  }
}
