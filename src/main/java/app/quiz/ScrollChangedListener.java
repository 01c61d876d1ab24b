package app.quiz;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mibelor.testjlpt.activity.TopicTestActivity;

/**
 * Hides the topic test's Complete button while the questions scroll down and shows it again when
 * they scroll up.
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TopicTestActivity activity;
    public final FloatingActionButton fabComplete;
    private int lastScrollY;

    public ScrollChangedListener(TopicTestActivity activity, FloatingActionButton fabComplete) {
        this.activity = activity;
        this.fabComplete = fabComplete;
    }

    @Override
    public void onScrollChanged() {
        int scrollY = this.activity.getScrollView().getScrollY();
        if (scrollY > this.lastScrollY) {
            this.fabComplete.hide();
        } else {
            this.fabComplete.show();
        }
        this.lastScrollY = scrollY;
    }
}
