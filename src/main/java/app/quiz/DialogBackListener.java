/*
 * Sends a dialog button click to the back handling of the activity given at construction.
 */
package app.quiz;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog's back button: leaves the screen.
 */
public final class DialogBackListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DialogBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments go unused, so every button behaves the same.
        this.activity.onBackPressed();
    }
}
