/*
 * Receives the interstitial ad load result for TryN2Activity and stores it on the activity. A
 * loaded ad is kept in the activity's interstitialAd field; a failure logs the error message and
 * sets that field to null.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mibelor.testjlpt.activity.mock.TryN2Activity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TryN2AdLoadCallback extends InterstitialAdLoadCallback {
   public final TryN2Activity activity;

   public TryN2AdLoadCallback(TryN2Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdFailedToLoad(@NotNull LoadAdError adError) {
      Intrinsics.checkNotNullParameter(adError, "adError");
      Log.d(this.activity.logTag, adError.getMessage());
      // Clearing the field means an ad from an earlier successful load is not kept after a later
      // failure.
      this.activity.interstitialAd = null;
   }

   @Override
   public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
      Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
      Log.d(this.activity.logTag, "Ad was loaded.");
      this.activity.interstitialAd = interstitialAd;
   }
}
