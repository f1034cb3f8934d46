// Stand-in for the ad service's listener, which is not served here: the callbacks the app
// overrides, which the stand-in never calls.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
