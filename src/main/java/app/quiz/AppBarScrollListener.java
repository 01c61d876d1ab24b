/*
 * Moves an app bar without any touch from the user. Each performAction call passes a fixed
 * vertical offset to the app bar's behavior, as if a nested scroll had happened.
 */
package app.quiz;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarScrollListener implements ScrollRunnable
{
    public final AppBarLayout.Behavior behavior;
    public final CoordinatorLayout layout;
    public final AppBarLayout appBar;
    public final View view;
    /**
     * The same vertical amount is used as dy on every call to performAction.
     */
    public final int offset;

    public AppBarScrollListener(
            final AppBarLayout.Behavior behavior,
            final CoordinatorLayout layout,
            final AppBarLayout appBar,
            final View view,
            final int offset)
    {
        this.behavior = behavior;
        this.layout = layout;
        this.appBar = appBar;
        this.view = view;
        this.offset = offset;
    }

    @Override
    public boolean performAction(final View view, final ScrollRunnable.Args state)
    {
        // dx is 0, so only vertical movement is requested. TYPE_NON_TOUCH marks the scroll as not
        // driven by touch. The consumed array is new on each call, and its result is discarded.
        behavior.onNestedPreScroll(
                layout, appBar, this.view, 0, offset, new int[]{ 0, 0 }, ViewCompat.TYPE_NON_TOUCH);
        // The action is always reported as handled.
        return true;
    }
}
