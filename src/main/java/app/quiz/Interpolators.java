/*
 * Holds shared interpolator instances for animations and a linear interpolation helper.
 */
package app.quiz;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {
  public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
  public static final TimeInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
  public static final TimeInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
  public static final TimeInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
  public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

  /** Linear interpolate between a and b with parameter t. */
  public static float lerp(float a, float b, float t) {
    // With a = 10, b = 20 and t = 0.25 this gives 10 + 0.25 * 10 = 12.5; t is not clamped, so t =
    // 2 extrapolates to 30.
    return a + t * (b - a);
  }
}
