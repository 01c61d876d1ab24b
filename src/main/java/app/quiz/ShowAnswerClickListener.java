package app.quiz;

import android.view.View;
import android.widget.TextView;

/**
 * "View answer" on a listening page: shows or hides the script.
 */
public final class ShowAnswerClickListener implements View.OnClickListener {
    public final TextView scriptView;

    public ShowAnswerClickListener(TextView scriptView) {
        this.scriptView = scriptView;
    }

    @Override
    public void onClick(View view) {
        this.scriptView.setVisibility(this.scriptView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
