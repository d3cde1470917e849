// Stand-in for the IronSource SDK's offer-wall listener (the methods the app's AdManager
// overrides).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {

    void onOfferwallOpened();

    void onOfferwallShowFailed(IronSourceError error);

    void onOfferwallAvailable(boolean isAvailable);

    /** Credits reported by the wall; returns whether they were taken. */
    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onOfferwallAvailable(boolean isAvailable, IronSourceError error);

    void onOfferwallClosed();

    void onGetOfferwallCreditsFailed(IronSourceError error);
}
