package app.quiz;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Told when a context becomes available (AndroidX's OnContextAvailableListener).
 */
public interface ContextListener extends OnContextAvailableListener {
}
