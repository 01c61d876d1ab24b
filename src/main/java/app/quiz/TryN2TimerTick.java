/*
 * Each run advances the activity's elapsed count, shows it formatted and copies that text to
 * AppConfig. It then shows the time-up dialog once, requests an interstitial ad at half time and
 * shows any interstitial the activity holds. The activity's binding must be set before the first
 * run.
 */
package app.quiz;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.mock.TryN2Activity;
import kotlin.jvm.internal.Intrinsics;

public final class TryN2TimerTick implements Runnable {
    public final TryN2Activity activity;

    public final AppDialog dialog;

    public TryN2TimerTick(TryN2Activity activity, AppDialog appDialog) {
        this.activity = activity;
        this.dialog = appDialog;
    }

    @Override
    public final void run() {
        TryN2Activity activity = this.activity;
        AppDialog appDialog = this.dialog;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(appDialog, "$dialog");

        ContentBinding counterBinding = activity.binding;
        if(counterBinding == null) {
            // This call always throws Kotlin's uninitialized-property exception, so the throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        counterBinding.timeText.setText(activity.formatDuration(++activity.elapsed));

        AppConfig.Companion app = AppConfig.Companion;
        ContentBinding binding = activity.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        app.setElapsedText(binding.timeText.getText().toString());
        // The timeUpShown flag makes the dialog show only once while elapsed keeps growing past
        // timeLimit.
        if(activity.elapsed >= activity.timeLimit && !activity.timeUpShown) {
            activity.timeUpShown = true;
            appDialog.show();
        }

        // Halfway through the test an interstitial ad is requested.
        if(activity.elapsed == activity.timeLimit / 2) {
            String adId = activity.getString(R.string.JLPT_AdsInterstitial1);

            InterstitialAd.load(
                    activity,
                    adId,
                    new AdRequest.Builder().build(),
                    new TryN2AdLoadCallback(activity));
        }

        InterstitialAd interstitialAd = activity.interstitialAd;
        // Checked on every tick, so an ad is shown on the first tick after the activity's
        // interstitialAd becomes non-null. The full-screen callback is attached before show.
        if(interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new TryN2FullScreenCallback(activity));

            InterstitialAd ad = activity.interstitialAd;
            Intrinsics.checkNotNull(ad);
            ad.show(activity);
        }
    }
}
