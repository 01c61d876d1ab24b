/*
 * Bridges an interstitial load result to a mediation listener. On success the ad is stored on the
 * adapter and given a full-screen callback built from the same adapter and listener, and only then
 * reported as loaded. On failure the error goes straight to the listener along with the adapter.
 */
package app.quiz;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class AdapterInterstitialCallback extends InterstitialAdLoadCallback {
    @VisibleForTesting
    public final AbstractAdViewAdapter adapter;
    @VisibleForTesting
    public final MediationInterstitialListener listener;

    public AdapterInterstitialCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        listener.onAdFailedToLoad(adapter, error);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        final InterstitialAd interstitialAd2 = interstitialAd;
        // The ad is stored before the listener is told, so the adapter already holds it when
        // onAdLoaded runs.
        adapter.mInterstitialAd = interstitialAd2;
        interstitialAd2.setFullScreenContentCallback(new InterstitialAdCallback(adapter, listener));
        listener.onAdLoaded(adapter);
    }
}
