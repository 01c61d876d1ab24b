/*
 * Takes the result of loading the topic test's interstitial ad: a loaded ad is stored on the
 * activity, and a failure is logged and leaves the activity with no ad.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mibelor.testjlpt.activity.TopicTestActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Hands the topic test's timed interstitial to the activity; a failed load leaves none.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final TopicTestActivity activity;

    public InterstitialLoadListener(TopicTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
        Log.d(this.activity.getTag(), "Ad was loaded.");
        this.activity.setInterstitialAd(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError adError) {
        Log.d(this.activity.getTag(), adError.getMessage());
        // The stored ad is set to null so the activity keeps no ad after a failed load.
        this.activity.setInterstitialAd(null);
    }
}
