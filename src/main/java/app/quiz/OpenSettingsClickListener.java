/*
 * Handles a dialog button by starting the device's wireless settings screen from the held
 * activity; the dialog and the button index are ignored.
 */
package app.quiz;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * The offline dialog's settings button: opens the device's wireless settings.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OpenSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Started from an activity context, so no new-task flag is needed.
        this.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
