/*
 * Closes its Banner when the banner's close area is tapped, by calling banner.dismiss and ignoring
 * which view was tapped.
 */
package app.quiz;

import android.view.View;

/**
 * The close area of a Banner.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final Banner banner;

    public BannerClickListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        banner.dismiss();
    }
}
