/*
 * Keeps the outcome of an interstitial ad load on the owning TemplateListAdapter: a loaded ad is
 * stored in interstitialAd, while a failure logs the error message.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.jetbrains.annotations.NotNull;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError adError) {
        Log.d(this.owner.tag, adError.getMessage());
        // Setting the field to null on failure means the owner holds no ad from an earlier
        // successful load.
        this.owner.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d(this.owner.tag, "Ad was loaded.");
        this.owner.interstitialAd = interstitialAd;
    }

    public final TemplateListAdapter owner;

    public InterstitialLoadCallback(TemplateListAdapter owner) {
        this.owner = owner;
    }
}
