// Stand-in for the StartApp SDK's full-page ad: loading finds no ad here, and no splash ad is
// ever shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public enum AdMode {
        FULLPAGE
    }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    /** No network here: the load ends with no ad; returns whether one is loaded. */
    public boolean loadAd(AdMode mode) {
        return false;
    }
}
