package app.quiz;

import android.view.View;

/**
 * A command run on a view, such as an accessibility scroll action; reports whether it was handled.
 */
public interface ScrollRunnable {
    boolean performAction(View view, Args args);

    /**
     * Arguments that come with a command.
     */
    interface Args {
    }
}
