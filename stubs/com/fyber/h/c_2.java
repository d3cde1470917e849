// Stand-in for the Fyber SDK's offer-wall request, under the name the app uses. No network here:
// a request is never answered (the app's callback retries a minute after every answer but an intent).
package com.fyber.h;

import android.content.Context;

public class c_2 {

    public static c_2 a(d_2 callback) {
        return new c_2();
    }

    public void a(Context context) {
    }
}
