// Stand-in for the AppLovin SDK's interstitial dialog: keeps its display listener; no ad is shown.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {

    private AppLovinAdDisplayListener displayListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        // Never called here, unlike AppLovin's dialog.
        displayListener = listener;
    }
}
