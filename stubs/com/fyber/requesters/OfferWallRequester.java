// Stand-in for the Fyber SDK's offer-wall request. No network here: a request is never answered
// (the app's callback retries a minute after every answer but an intent).
package com.fyber.requesters;

import android.content.Context;

public class OfferWallRequester {

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester();
    }

    public void request(Context context) {
    }
}
