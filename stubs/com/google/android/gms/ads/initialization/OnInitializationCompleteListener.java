// Stand-in for Google Mobile Ads (not served here): no network, ads load at once.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
