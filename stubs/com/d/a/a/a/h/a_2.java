// Stand-in for the ad-measurement SDK's video-events handle, under the name the code uses: the
// object a video view hands out for reporting its playback; it knows only its view.
package com.d.a.a.a.h;

import com.d.a.a.a.f.a.g;

public class a_2 {

    private final g view;

    public a_2(g view) {
        this.view = view;
    }
}
