// Stand-in for the ad service's listener, which is not served here: the callbacks the app
// overrides (a: the ad was closed, d: an ad was loaded), which the stand-in never calls.
package com.google.android.gms.ads;

public class AdListener {
    public void a() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
