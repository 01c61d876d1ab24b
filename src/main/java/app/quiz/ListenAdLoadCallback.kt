package app.quiz

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.mibelor.testjlpt.activity.ListenTestActivity

/**
 * Hands the listening test's interstitial to the activity, which ListenPageChangeListener shows;
 * a failed load leaves none.
 */
class ListenAdLoadCallback(private val activity: ListenTestActivity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        ad.fullScreenContentCallback = ListenFullScreenCallback(activity)
        activity.interstitialAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        activity.interstitialAd = null
    }
}
