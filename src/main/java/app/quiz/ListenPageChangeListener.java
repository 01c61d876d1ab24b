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
    // Records the selected page on the activity before any dialog or ad is shown.
    this.activity.position = position;
    // While offline, every page change shows this back-button dialog; neither ad check below can
    // pass offline.
    if (!NetworkUtil.isOnline(this.activity)) {
      (new AlertDialog.Builder(this.activity)).setTitle("").setMessage(this.activity.getString(R.string.no_internet_lissten_page_message)).setPositiveButton(this.activity.getString(R.string.back_button), new DialogBackListener(this.activity)).show();
    }

    // Interstitial ads are shown on pages 10 and 23 when online
    if (NetworkUtil.isOnline(this.activity) && ListenTestActivity.badgeCount >= 1 && position == 10) {
      AdManager.AppInfo appInfo = AdManager.appInfo;
      // Shows only if slot 0 is not yet marked shown and an ad has finished loading.
      if (!AdManager.interstitialShown[0] && this.activity.interstitialAd != null) {
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        Intrinsics.checkNotNull(interstitialAd);
        interstitialAd.show(this.activity);
      }
    }

    // Page 23 checks its own slot, index 1, independently of the page 10 slot.
    if (NetworkUtil.isOnline(this.activity) && ListenTestActivity.badgeCount >= 1 && position == 23) {
      AdManager.AppInfo appInfo = AdManager.appInfo;
      if (!AdManager.interstitialShown[1] && this.activity.interstitialAd != null) {
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        Intrinsics.checkNotNull(interstitialAd);
        interstitialAd.show(this.activity);
      }
    }

  }
}
