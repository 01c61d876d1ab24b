package app.quiz;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Implementers expose a dispatcher through which back presses are handled.
 */
public interface BackPressedOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
