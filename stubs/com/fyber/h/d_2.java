// Stand-in for the Fyber SDK's request callback, under the name the app uses: an intent to
// start, no ad of the format, or an error.
package com.fyber.h;

import android.content.Intent;

public interface d_2 {

    void a(Intent intent);

    void a(com.fyber.ads.b_2 adFormat);

    void a(e error);
}
