/*
 * Reports an interstitial ad load result to its TopicListAdapter. A loaded ad is logged and handed
 * to setInterstitialAd, while a failure logs the error message under the adapter's tag.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final TopicListAdapter host;

    public AdLoadCallback(TopicListAdapter host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.d(host.getTag(), "Ad was loaded.");
        host.setInterstitialAd(interstitialAd);
    }
    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d(host.getTag(), adError.getMessage());
        // Storing null on failure replaces any ad kept from an earlier load, so the adapter never
        // holds a stale ad after a failed attempt.
        host.setInterstitialAd(null);
    }
}
