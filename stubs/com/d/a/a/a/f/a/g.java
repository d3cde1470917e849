// Stand-in for the ad-measurement SDK's video-ad view, under the name the code uses: k() also
// makes the video-events handle that u() hands out.
package com.d.a.a.a.f.a;

import android.content.Context;

public class g extends e {

    private com.d.a.a.a.h.a_2 events;

    public g(Context context, String id, com.d.a.a.a.f.g headerInfo) {
        super(context, id, headerInfo);
    }

    @Override
    public k a() {
        return k.VIDEO;
    }

    @Override
    public i b() {
        return i.VIDEO;
    }

    @Override
    public void k() {
        super.k();
        events = new com.d.a.a.a.h.a_2(this);
    }

    public com.d.a.a.a.h.a_2 u() {
        return events;
    }
}
