/*
 * Each click builds a fresh dialog with the Try-JLPT guide title and text, closable by back or a
 * touch outside, with one OK button, and shows it.
 */
package app.quiz;

import android.view.View;

import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.MainActivity;

/**
 * The main screen's guide button: shows the guide of the Try-JLPT tests.
 */
public final class GuideClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GuideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogBuilder builder = new DialogBuilder(this.activity);
        builder.setTitle(this.activity.getString(R.string.guide_try_before_title));
        // Gravity 3 is Gravity.LEFT, as DialogBuilder notes, so the guide text is left-aligned.
        builder.setMessage(this.activity.getString(R.string.try_guide), 3);
        builder.cancelable = true;
        builder.canceledOnTouchOutside = true;
        builder.setPositiveButton(this.activity.getString(R.string.ok_button));
        new AppDialog(builder).show();
    }
}
