// Stand-in for the AdColony SDK's interstitial: never filled here, so it shows nothing.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    public boolean isExpired() {
        // Fixed true, unlike a fresh AdColony ad.
        return true;
    }

    public boolean show() {
        return false;
    }
}
