// Stand-in for the ad service's banner sizes, which are not served here: the two sizes the app
// names, with nothing behind them.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize d = new AdSize();
    public static final AdSize j = new AdSize();
}
