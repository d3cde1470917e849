// Stand-in for the IronSource SDK entry point, under the name the app uses: init with an app
// key and ad units, the offer-wall listener, and showing the offer wall. No network here: the
// wall never becomes available and showing it does nothing.
package com.ironsource.c;

import android.app.Activity;

public final class l {

    /** Ad units an app can initialise. */
    public enum a_2 {
        OFFERWALL
    }

    private static com.ironsource.c.f.g offerwallListener;

    private l() {
    }

    /** Initialises the SDK for the given ad units. */
    public static void a(Activity activity, String appKey, a_2... adUnits) {
    }

    /** Sets the offer-wall listener. */
    public static void a(com.ironsource.c.f.g listener) {
        offerwallListener = listener;
    }

    /** Shows the offer wall; there is none to show here. */
    public static void a() {
    }
}
