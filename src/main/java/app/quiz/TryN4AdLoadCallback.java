/*
 * Receives the outcome of the interstitial load that the N4 tick starts at half time and writes it
 * into the activity's interstitialAd field, the one slot the tick polls on every run.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mibelor.testjlpt.activity.mock.TryN4Activity;

import org.jetbrains.annotations.NotNull;

/**
 * Hands the N4 mock test's interstitial to the activity, which its tick shows; a failed load
 * leaves none.
 */
public final class TryN4AdLoadCallback extends InterstitialAdLoadCallback {
    public final TryN4Activity activity;

    public TryN4AdLoadCallback(TryN4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
        Log.d(this.activity.logTag, "Ad was loaded.");
        // Once this reference is stored, the next tick finds it non-null and shows it.
        this.activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError adError) {
        Log.d(this.activity.logTag, adError.getMessage());
        // Clearing on failure leaves the tick nothing to show.
        this.activity.interstitialAd = null;
    }
}
