/*
 * Reacts to page changes in the listening-test pager, while scroll callbacks are ignored. Each
 * selected page index is stored on the activity. If the device is offline, a dialog with a back
 * button is shown. When online, the selected page may also trigger the activity's already loaded
 * interstitial ad.
 */
package app.quiz;

import android.app.AlertDialog;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.ListenTestActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ListenPageChangeListener implements ViewPager.OnPageChangeListener {
  public final ListenTestActivity activity;

  public ListenPageChangeListener(ListenTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // The position is saved before any connectivity check, so it is recorded even when the device
    // is offline.
    this.activity.setPosition(position);
    if (!NetworkUtils.isOnline(this.activity)) {
      (new AlertDialog.Builder(this.activity)).setTitle("").setMessage(this.activity.getString(R.string.no_internet_lissten_page_message)).setPositiveButton(this.activity.getString(R.string.back_button), new DialogBackListener(this.activity)).show();
    }

    // Interstitial ads are shown on pages 10 and 23 when online
    if (NetworkUtils.isOnline(this.activity) && ListenTestActivity.badgeCount >= 1 && position == 10) {
      AppConfig.AppInfo appInfo = AppConfig.appInfo;
      // An ad needs a badge count of at least one and a non-null loaded ad. Index 0 of
      // sessionFlags suppresses the page 10 ad and index 1 suppresses the page 23 ad; nothing in
      // this class sets either flag.
      if (!AppConfig.sessionFlags[0] && this.activity.getInterstitialAd() != null) {
        InterstitialAd interstitialAd = this.activity.getInterstitialAd();
        Intrinsics.checkNotNull(interstitialAd);
        interstitialAd.show(this.activity);
      }
    }

    if (NetworkUtils.isOnline(this.activity) && ListenTestActivity.badgeCount >= 1 && position == 23) {
      AppConfig.AppInfo appInfo = AppConfig.appInfo;
      if (!AppConfig.sessionFlags[1] && this.activity.getInterstitialAd() != null) {
        InterstitialAd interstitialAd = this.activity.getInterstitialAd();
        Intrinsics.checkNotNull(interstitialAd);
        interstitialAd.show(this.activity);
      }
    }

  }
}
