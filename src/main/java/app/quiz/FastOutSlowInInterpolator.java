package app.quiz;

/**
 * The material fast-out, slow-in easing curve (AndroidX's FastOutSlowInInterpolator).
 */
public class FastOutSlowInInterpolator
        extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
