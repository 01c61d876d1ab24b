package app.quiz;

/**
 * The material fast-out, linear-in easing curve (AndroidX's FastOutLinearInInterpolator).
 */
public class FastOutLinearInInterpolator
        extends androidx.interpolator.view.animation.FastOutLinearInInterpolator {
}
