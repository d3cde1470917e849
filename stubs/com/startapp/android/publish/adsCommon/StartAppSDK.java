// Stand-in for the StartApp SDK entry point: there is no ad server here, so there is nothing
// to set up.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
