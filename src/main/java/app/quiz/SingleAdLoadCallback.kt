package app.quiz

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.mibelor.testjlpt.activity.SingleTestActivity

/**
 * Hands the single test's interstitial to the activity, which PageChangeHandler shows; a failed
 * load leaves none.
 */
class SingleAdLoadCallback(private val activity: SingleTestActivity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        activity.interstitialAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        activity.interstitialAd = null
    }
}
