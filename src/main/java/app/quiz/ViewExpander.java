package app.quiz;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Utility class for encapsulating a target resizable [View] and keeping track of its state
 *
 * @param targetView View that will be expanded or collapsed
 */
public final class ViewExpander {

    public boolean expanded;

    public final View targetView;
    public final Set<ExpandListener> listeners;

    public ViewExpander(@NotNull View targetView) {
        Intrinsics.checkParameterIsNotNull(targetView, "targetView");
        this.targetView = targetView;
        // A HashSet ignores duplicate listeners, and the order in which listeners are notified is
        // unspecified.
        this.listeners = new HashSet<>();
    }

    /** Expand target view */
    public final void expand() {
        // Repeated calls do nothing, so listeners hear each state change once.
        if (this.expanded) {
        } else {
            // The flag is set before the listeners run, so they see the new state.
            this.expanded = true;
            ViewGroup.LayoutParams params = this.targetView.getLayoutParams();
            // The view fills its parent both ways.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.targetView.setLayoutParams(params);

            for (ExpandListener listener : this.listeners) {
                listener.onExpanded();
            }
        }

    }

    /** Collapse target view */
    public final void collapse() {
        if (!this.expanded) {
        } else {
            this.expanded = false;
            ViewGroup.LayoutParams params = this.targetView.getLayoutParams();
            // Only the height shrinks, because the width stays MATCH_PARENT.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.targetView.setLayoutParams(params);

            for (ExpandListener listener : this.listeners) {
                listener.onCollapsed();
            }
        }

    }
}
