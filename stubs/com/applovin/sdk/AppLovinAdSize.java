// Stand-in for the AppLovin SDK's ad sizes (the one the app asks for).
package com.applovin.sdk;

/**
 * An enum here; AppLovin's is a class.
 */
public enum AppLovinAdSize {
    INTERSTITIAL
}
