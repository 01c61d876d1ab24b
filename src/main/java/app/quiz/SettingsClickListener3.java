package app.quiz;

import android.view.View;

import com.mibelor.testjlpt.activity.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener3 implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsClickListener3(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.signOut();
    }
}
