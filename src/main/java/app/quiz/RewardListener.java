/*
 * Receives the rewarded ad's earned-reward callback through one shared instance and takes no
 * action on it.
 */
package app.quiz;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardListener implements OnUserEarnedRewardListener {
    public static final RewardListener INSTANCE = new RewardListener();

  public RewardListener() {

  }

  /**
   * The reward item is not read, so earning a reward changes no state here.
   */
  @Override
  public final void onUserEarnedReward(RewardItem item) {
  }
}
