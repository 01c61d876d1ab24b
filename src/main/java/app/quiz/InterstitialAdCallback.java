/*
 * Forwards two full-screen ad events to a mediation interstitial listener: dismissal is reported
 * as closed and showing as opened. Other FullScreenContentCallback events keep the base class
 * behaviour and are not forwarded.
 */
package app.quiz;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

/**
 * Adapts between the AdMob SDK FullScreenContentCallback and the Google Mobile Ads Mediation SDK
 * MediationInterstitialListener.
 */
@VisibleForTesting
public final class InterstitialAdCallback extends FullScreenContentCallback {

  /**
   * The adapter is passed as the source of every forwarded event.
   */
  @VisibleForTesting public final AbstractAdViewAdapter adapter;
  @VisibleForTesting public final MediationInterstitialListener listener;

  public InterstitialAdCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  // AdMob SDK callbacks:
  @Override
  public final void onAdDismissedFullScreenContent() {
    listener.onAdClosed(adapter);
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    listener.onAdOpened(adapter);
  }
}
