package app.quiz;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.mibelor.testjlpt.activity.MainActivity;

/**
 * Segmented button listener bound to the main screen.
 *
 * @param activity Main Activity
 */
public final class MainTabListener implements SegmentedButtonGroup.b {

    /**
     * Set once at construction and never reassigned.
     */
    public final MainActivity activity;

    public MainTabListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
