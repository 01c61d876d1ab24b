package app.quiz;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.mock.TryN3Activity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Timer tick for the mock test: updates the elapsed time, shows the dialog once time is up
 * and handles the interstitial ads.
 *
 * @param activity TryN3Activity for current instance of mock
 * @param dialog AppDialog shown after time has ended
 */
public final class TryN3TimerTick implements Runnable {

    public final TryN3Activity activity;
    public final AppDialog dialog;

    @Override
    public void run() {
        ContentBinding bind = this.activity.binding;
        // Ticking before the binding is set throws rather than continuing.
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // elapsed is incremented before it is formatted, so the first tick shows 1.
        bind.timeText.setText(this.activity.formatDuration(this.activity.elapsed += 1L));
        AppConfig.AppInfo appInfo = AppConfig.appInfo;
        ContentBinding currentBinding = this.activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        appInfo.record(currentBinding.timeText.getText().toString());
        // The timeUpShown flag shows the time-up dialog once, although ticks continue afterwards.
        if (this.activity.elapsed >= this.activity.timeLimit && !this.activity.timeUpShown) {
            this.activity.timeUpShown = true;
            this.dialog.show();
        }
        // Integer division applies: a timeout of 1801 gives 900. The ad loads only on the tick
        // where elapsed equals half exactly, so elapsed must step by one.
        long half = this.activity.timeLimit / 2L;
        if (this.activity.elapsed == half) {
            String adUnitID = this.activity.getString(R.string.JLPT_AdsInterstitial1);
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, adUnitID, adRequest, new TryN3AdLoadCallback(this.activity));
        }
        // A held ad gets its callback before it is shown.
        InterstitialAd ad = this.activity.interstitialAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new TryN3FullScreenCallback(this.activity));
            ad = this.activity.interstitialAd;
            Intrinsics.checkNotNull(ad);
            ad.show(this.activity);
        }
    }

    public TryN3TimerTick(TryN3Activity activity, AppDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }
}
