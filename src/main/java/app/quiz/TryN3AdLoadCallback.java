/*
 * Records the result of an interstitial ad load on the N3 mock test activity. A loaded ad is kept
 * in the activity's field and a failed load clears it; both cases are logged at debug level.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mibelor.testjlpt.activity.mock.TryN3Activity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TryN3AdLoadCallback extends InterstitialAdLoadCallback
{
    public final TryN3Activity activity;

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd)
    {
        // A null ad throws NullPointerException before anything is logged or stored.
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.d(activity.logTag, "Ad was loaded.");
        // Replaces any ad the activity held before.
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError adError)
    {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d(activity.logTag, adError.getMessage());
        // After a failed load the activity holds no ad, so code that shows it must handle null.
        activity.interstitialAd = null;
    }

    public TryN3AdLoadCallback(TryN3Activity activity)
    {
        this.activity = activity;
    }
}
