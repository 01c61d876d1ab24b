package app.quiz;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * Lets a screen draw behind the system bars.
 */
public final class WindowHelper {
  public static void enableEdgeToEdge(Activity activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
  }
}
