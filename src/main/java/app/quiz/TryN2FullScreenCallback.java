/*
 * Logs full-screen ad lifecycle events with the TryN2Activity's log tag, and clears the activity's
 * interstitialAd to null once the ad has been shown.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mibelor.testjlpt.activity.mock.TryN2Activity;

import org.jetbrains.annotations.Nullable;

public final class TryN2FullScreenCallback extends FullScreenContentCallback {
    public final TryN2Activity activity;

    public TryN2FullScreenCallback(TryN2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(this.activity.logTag, "Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@Nullable AdError adError) {
        Log.d(this.activity.logTag, "Ad failed to show.");
    }


    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(this.activity.logTag, "Ad showed fullscreen content.");
        // The field is cleared only on show, not on dismissal or failure, so after a failed show
        // the activity still holds the same ad.
        this.activity.interstitialAd = null;
    }
}
