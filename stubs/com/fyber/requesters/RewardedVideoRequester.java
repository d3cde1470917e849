// Stand-in for the Fyber SDK's rewarded-video request. No network here: every request is
// answered "no ad" for its format.
package com.fyber.requesters;

import android.content.Context;

import com.fyber.ads.AdFormat;

public class RewardedVideoRequester {

    private final RequestCallback callback;

    private RewardedVideoRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    public void request(Context context) {
        // Answers synchronously inside request(); the Fyber SDK answers asynchronously.
        callback.onAdNotAvailable(AdFormat.REWARDED_VIDEO);
    }
}
