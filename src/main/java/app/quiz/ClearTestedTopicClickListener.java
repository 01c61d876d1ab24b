/*
 * Forwards every click to the settings screen's dialog for clearing tested topics, whatever view
 * was clicked.
 */
package app.quiz;

import android.view.View;

import com.mibelor.testjlpt.activity.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ClearTestedTopicClickListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    @Override
    public final void onClick(View it)
    {
        SettingsActivity settings = this.activity;
        // A null activity throws NullPointerException here, before the dialog is requested.
        Intrinsics.checkNotNullParameter(settings, "this$0");
        settings.showClearTestedTopicDialog();
    }

    public ClearTestedTopicClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }
}
