// Stand-in for the AppLovin SDK's ad type; no ad is ever loaded here.
package com.applovin.sdk;

public interface AppLovinAd {
}
