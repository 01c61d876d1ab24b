/*
 * Logs each full-screen ad event under the activity's log tag. After the ad has shown, it also
 * clears the activity's interstitial reference.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mibelor.testjlpt.activity.mock.TryN4Activity;

import org.jetbrains.annotations.Nullable;

public final class TryN4FullScreenCallback extends FullScreenContentCallback {
    public final TryN4Activity activity;

  public TryN4FullScreenCallback(TryN4Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    Log.d(this.activity.logTag, "Ad was dismissed.");

  }

  /**
   * The error may be null and is not read; a failure only logs and keeps the activity's ad
   * reference.
   */
  @Override
  public void onAdFailedToShowFullScreenContent(@Nullable AdError error) {


    Log.d(this.activity.logTag, "Ad failed to show.");
  }

  @Override
  public void onAdShowedFullScreenContent() {

    Log.d(this.activity.logTag, "Ad showed fullscreen content.");
    // Cleared when the ad shows, not when it is dismissed, so the activity no longer holds an ad
    // that has already been displayed.
    this.activity.interstitialAd = null;
  }
}
