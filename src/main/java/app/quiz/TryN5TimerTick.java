/*
 * Each run advances the activity's elapsedTime and copies the formatted time into
 * AppConfig.Companion. It passes the interstitial through the activity's interstitialAd field: the
 * load callback writes it, a later tick reads and shows it, and the show callback clears it.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.mock.TryN5Activity;

import org.jetbrains.annotations.NotNull;

/**
 * The N5 mock test's clock tick, as TryN4TimerTick is N4's: counts one second, shows the time,
 * shows the time-up dialog once at the limit, asks for an interstitial at half time and shows a
 * loaded one.
 */
public final class TryN5TimerTick implements Runnable {
    public final TryN5Activity activity;
    public final AppDialog dialog;

    public TryN5TimerTick(TryN5Activity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        TryN5Activity activity = this.activity;
        // The pre-increment makes the first run display one second, not zero.
        activity.binding.timeText.setText(activity.formatDuration(++activity.elapsedTime));
        // The text is read back from the view, so the stored timer text matches what is displayed.
        AppConfig.Companion.setTimerText(activity.binding.timeText.getText().toString());
        // Because the check is >=, the dialog still appears if a tick lands past the limit, while
        // timeUpShown keeps it to once.
        if (activity.elapsedTime >= activity.timeLimit && !activity.timeUpShown) {
            activity.timeUpShown = true;
            this.dialog.show();
        }
        // Integer division: a limit of 601 asks for the ad at 300, and an odd limit never matches
        // a half-second.
        if (activity.elapsedTime == activity.timeLimit / 2) {
            String adUnitId = activity.getString(R.string.JLPT_AdsInterstitial1);
            InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
                    Log.d(activity.logTag, "Ad was loaded.");
                    activity.interstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NotNull LoadAdError adError) {
                    Log.d(activity.logTag, adError.getMessage());
                    activity.interstitialAd = null;
                }
            });
        }
        InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            // Only the showed event is handled. After a failed show the field stays set, so the
            // next tick calls show again.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(activity.logTag, "Ad showed fullscreen content.");
                    activity.interstitialAd = null;
                }
            });
            // After display the callback nulls the field, so later ticks skip this block until
            // another load succeeds.
            interstitialAd.show(activity);
        }
    }
}
