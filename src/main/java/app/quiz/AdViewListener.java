/*
 * Listens to one banner AdView's ad events and prints each event's name to standard output with no
 * newline. It makes the view visible only once an ad has loaded.
 */
package app.quiz;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.io.PrintStream;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AdViewListener extends AdListener {

    public final AdView adView;

    public AdViewListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdClicked() {
        PrintStream printStream = System.out;
        String str = "onAdClicked";
        printStream.print(str);
    }

    @Override
    public void onAdClosed() {
        PrintStream printStream = System.out;
        String str = "onAdClosed";
        printStream.print(str);
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
        // The Kotlin null check throws on a null error before anything is printed.
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        PrintStream printStream = System.out;
        String str = "onAdFailedToLoad";
        printStream.print(str);
    }

    @Override
    public void onAdLoaded() {
        PrintStream printStream = System.out;
        String str = "onAdLoaded";
        printStream.print(str);
        // This is the only place the view is shown, so a banner whose load fails keeps its earlier
        // visibility.
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        PrintStream printStream = System.out;
        String str = "onAdOpened";
        printStream.print(str);
    }
}
