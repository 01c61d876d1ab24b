/*
 * Runs one tick of the mock-test timer for TryN4Activity. Each run advances the activity's elapsed
 * count by one, shows it formatted in the time text and copies that text into AppConfig. Reaching
 * the time limit shows the timeout dialog once. Reaching exactly half of the limit starts an
 * interstitial ad load, and any interstitial the activity already holds is shown on the tick that
 * finds it.
 */
package app.quiz;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.mock.TryN4Activity;
import kotlin.jvm.internal.Intrinsics;

public final class TryN4TimerTick implements Runnable {
    public final TryN4Activity activity;
    public final AppDialog dialog;

    @Override  // java.lang.Runnable
    public final void run() {
        TryN4Activity activity = this.activity;
        AppDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        ContentBinding binding;

        // The binding must be set before the first tick; otherwise this throws the
        // uninitialized-property exception.
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.timeText.setText(activity.formatDuration(++activity.elapsed));
        AppConfig.Companion companion = AppConfig.Companion;
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        companion.setTimerText(binding.timeText.getText().toString());
        // The timeUpShown flag stops the timeout dialog from being shown again on later ticks.
        if (activity.elapsed >= activity.timeLimit && !activity.timeUpShown) {
            activity.timeUpShown = true;
            dialog.show();
        }
        // This tests equality, not >=, so the load starts only on the tick where elapsed equals
        // half the limit.
        if (activity.elapsed == activity.timeLimit / 2) {
            String adUnitId = activity.getString(R.string.JLPT_AdsInterstitial1);
            InterstitialAd.load(
                activity,
                adUnitId,
                new AdRequest.Builder().build(),
                new TryN4AdLoadCallback(activity)
            );
        }
        InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            // The callback is attached before show, so it receives this ad's full-screen events.
            interstitialAd.setFullScreenContentCallback(new TryN4FullScreenCallback(activity));
            InterstitialAd ad = activity.interstitialAd;
            Intrinsics.checkNotNull(ad);
            ad.show(activity);
        }
    }

    public TryN4TimerTick(TryN4Activity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
