// Stand-in for the Fyber SDK's rewarded-video request, under the name the app uses. No network
// here: every request is answered "no ad" for its format.
package com.fyber.h;

import android.content.Context;

public class g {

    private final d_2 callback;

    private g(d_2 callback) {
        this.callback = callback;
    }

    public static g a(d_2 callback) {
        return new g(callback);
    }

    public void a(Context context) {
        callback.a(com.fyber.ads.b_2.REWARDED_VIDEO);
    }
}
