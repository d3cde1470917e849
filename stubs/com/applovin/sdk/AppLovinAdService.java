// Stand-in for the AppLovin SDK's ad service: no network here, so every load fails with "no fill".
package com.applovin.sdk;

public class AppLovinAdService {

    /** The error code a load gets when there is no ad to serve. */
    static final int NO_FILL = 204;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        if (listener != null) {
            listener.failedToReceiveAd(NO_FILL);
        }
    }
}
