package app.quiz;

/**
 * The material linear-out, slow-in easing curve (AndroidX's LinearOutSlowInInterpolator).
 */
public class LinearOutSlowInInterpolator
        extends androidx.interpolator.view.animation.LinearOutSlowInInterpolator {
}
