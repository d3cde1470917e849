// Stand-in for the IronSource SDK entry point: init with an app key and ad units, the offer-wall
// listener, and showing the offer wall. No network here: the wall never becomes available and
// showing it does nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.OfferwallListener;

public final class IronSource {

    /** Ad units an app can initialise. */
    public enum AD_UNIT {
        OFFERWALL
    }

    private static OfferwallListener offerwallListener;

    private IronSource() {
    }

    /** Initialises the SDK for the given ad units. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    /**
     * Stored but never called here; the IronSource SDK reports availability and credits through
     * it.
     */
    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    /** Shows the offer wall; there is none to show here. */
    public static void showOfferwall() {
    }
}
