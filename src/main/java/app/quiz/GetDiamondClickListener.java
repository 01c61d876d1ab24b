package app.quiz;

import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.mibelor.testjlpt.activity.SettingsActivity;

/**
 * The diamond button of the settings screen (enabled once a rewarded ad has loaded): shows the ad;
 * SettingsAdCallback adds the diamond when it is dismissed.
 */
public final class GetDiamondClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public GetDiamondClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    RewardedAd rewardedAd = activity.getRewardedAd();
    rewardedAd.setFullScreenContentCallback(new SettingsAdCallback(activity));
    rewardedAd.show(activity, RewardListener.INSTANCE);
  }
}
