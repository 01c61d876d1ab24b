/*
 * Logs the lifecycle of a full-screen ad shown from TryN3Activity under the activity's logTag.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mibelor.testjlpt.activity.mock.TryN3Activity;

import org.jetbrains.annotations.Nullable;

public final class TryN3FullScreenCallback extends FullScreenContentCallback {
    public final TryN3Activity activity;

    public TryN3FullScreenCallback(TryN3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(activity.logTag, "Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@Nullable AdError adError) {
        Log.d(activity.logTag, "Ad failed to show.");
    }


    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(activity.logTag, "Ad showed fullscreen content.");
        // Clearing the field once the ad is on screen leaves the activity with no reference to it,
        // so the same ad object is not shown again.
        activity.interstitialAd = null;
    }


}
