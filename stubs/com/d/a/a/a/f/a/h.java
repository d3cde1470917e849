// Stand-in for the ad-measurement SDK's native-ad view, under the name the code uses.
package com.d.a.a.a.f.a;

import android.content.Context;

public class h extends e {

    public h(Context context, String id, com.d.a.a.a.f.g headerInfo) {
        super(context, id, headerInfo);
    }

    @Override
    public k a() {
        return k.DISPLAY;
    }

    @Override
    public i b() {
        return i.NATIVE;
    }
}
