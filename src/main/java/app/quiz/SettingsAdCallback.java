/*
 * Reacts to full-screen ad events on the settings screen. When the ad shows, the activity's stored
 * ad is cleared. When the ad is dismissed, one diamond is added to the stored count, the
 * get-diamond button is disabled and greyed out, a banner announces the reward, and a new rewarded
 * ad is requested. A failure to show is only logged.
 */
package app.quiz;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.SettingsActivity;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdCallback extends FullScreenContentCallback
{
    public final SettingsActivity activity;

    @Override
    public void onAdFailedToShowFullScreenContent(@Nullable AdError adError)
    {
        Log.d(activity.getLogTag(), "Ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        SettingsActivity settings = activity;
        Objects.requireNonNull(settings);
        String diamondCount = AppConfig.appSettings.getDiamondCount();
        // The count is stored as a string, so it is parsed, incremented and written back; for
        // example "4" becomes "5". A non-numeric count throws NumberFormatException, which ends
        // the method before the button, banner and reload steps.
        AppConfig.appSettings.setDiamondCount(String.valueOf(Integer.parseInt(diamondCount) + 1));
        // The label is read back from settings, so it shows the value that was stored.
        settings.binding.txtHaving.setText(AppConfig.appSettings.getDiamondCount());
        settings.binding.btnGetDiamond.setEnabled(false);
        Button button = settings.binding.btnGetDiamond;
        button.setBackground(settings.getDrawable(R.color.color_grey));
        // Only the banner is guarded. A missing content view or a banner error is logged, and the
        // reload below still runs.
        try
        {
            View it = settings.findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(it, "rootView");
            Banner.make(it, settings, 1, settings.getString(R.string.title_configuration_received_diamond) + "1\uD83D\uDC8E", Gravity.BOTTOM).show();
        } catch (Exception exception)
        {
            Log.e(AppConfig.TAG, String.valueOf(exception.getMessage()));
        }

        // The next ad is requested only after the reward has been applied.
        activity.loadRewardedAd();
        Log.d(activity.getLogTag(), "Ad was dismissed.");
    }

    @Override
    public void onAdShowedFullScreenContent()
    {
        Log.d(activity.getLogTag(), "Ad showed fullscreen content.");
        // The stored ad is cleared as soon as it appears, so the activity no longer holds it. The
        // next ad comes from loadRewardedAd when this one is dismissed.
        activity.setRewardedAd(null);
    }

    public SettingsAdCallback(SettingsActivity activity)
    {
        this.activity = activity;
    }
}
