/*
 * Signs the user out through the settings activity on any click, ignoring which view was clicked.
 * The Kotlin null check throws before signOut if the stored activity is null.
 */
package app.quiz;

import android.view.View;

import com.mibelor.testjlpt.activity.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SignOutAfterSignInClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SignOutAfterSignInClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.signOut();
    }
}
