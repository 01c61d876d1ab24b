package app.quiz

import com.google.android.gms.ads.FullScreenContentCallback
import com.mibelor.testjlpt.activity.ListenTestActivity

/**
 * Drops the listening test's interstitial once it has been shown.
 */
class ListenFullScreenCallback(private val activity: ListenTestActivity) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        activity.interstitialAd = null
    }
}
