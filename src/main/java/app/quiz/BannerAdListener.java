/*
 * Logs each banner ad event to standard output, and makes the held AdView visible once an ad has
 * loaded.
 */
package app.quiz;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class BannerAdListener extends AdListener {
    public final AdView adView;

  public BannerAdListener(AdView adView) {

    this.adView = adView;
  }

  @Override
  public void onAdClicked() {
    System.out.print((Object)"onAdClicked");
  }

  @Override
  public void onAdClosed() {
    System.out.print((Object)"onAdClosed");
  }

  /**
   * A failed load is only logged; the error is not read and the view's visibility is left as it
   * was.
   */
  @Override
  public void onAdFailedToLoad(@NotNull LoadAdError adError) {
    System.out.print((Object)"onAdFailedToLoad");
  }


  @Override
  public void onAdLoaded() {
    System.out.print((Object)"onAdLoaded");
    // Visibility changes only on a successful load, so a banner that starts hidden stays hidden
    // until an ad arrives.
    this.adView.setVisibility(View.VISIBLE);
  }


  @Override
  public void onAdOpened() {
    System.out.print((Object)"onAdOpened");
  }


}
