package app.quiz;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.mibelor.testjlpt.activity.MainActivity;

import java.util.Arrays;

/**
 * Segmented button listener bound to the main screen.
 *
 * @param activity Main Activity
 */
public final class MainTabListener implements SegmentedButtonGroup.OnPositionChangedListener {

    /**
     * Set once at construction and never reassigned.
     */
    public final MainActivity activity;

    public MainTabListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The segments are N5 to N1: the level and its topic kinds are set and the pages reloaded.
     */
    @Override
    public void onPositionChanged(int position) {
        int level = Math.min(position, 4);
        AppConfig.levelId = String.valueOf((level + 1) * 10);
        this.activity.loadPages(Arrays.asList(AppConfig.topicsN5, AppConfig.topicsN4, AppConfig.topicsN3,
                AppConfig.topicsN2, AppConfig.topicsN1).get(level));
    }
}
