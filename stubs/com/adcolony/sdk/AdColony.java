// Stand-in for the AdColony SDK: only the calls the app makes. No network and no ads here:
// configure keeps the ids, and every interstitial request is answered "not filled".
package com.adcolony.sdk;

import android.app.Activity;

public final class AdColony {

    private static String appId;

    private AdColony() {
    }

    public static boolean configure(Activity activity, String id, String... zoneIds) {
        appId = id;
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (appId == null || listener == null) {
            return false;
        }
        // Calls back within this call, whereas AdColony calls back later, after its request.
        listener.onRequestNotFilled(new AdColonyZone());
        return true;
    }
}
