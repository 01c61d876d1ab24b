package app.quiz;

import android.view.View;

import com.mibelor.testjlpt.activity.SettingsActivity;

/**
 * Click listener that forwards clicks to the settings screen.
 *
 * @param settingsActivity The current settings screen activity
 */
public final class ClearTestedTopicCellClickListener implements View.OnClickListener {

    public final SettingsActivity settingsActivity;

    /**
     * The clicked view is ignored, so every click opens the clear-tested-topic dialog.
     */
    @Override
    public void onClick(View v) {
        this.settingsActivity.showClearTestedTopicDialog();
    }

    public ClearTestedTopicCellClickListener(SettingsActivity settingsActivity) {
        super();
        // This activity receives every click.
        this.settingsActivity = settingsActivity;
    }
}
