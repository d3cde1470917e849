// Stand-in for the ad-measurement SDK's view utilities, under the name the code uses: a(view)
// tells whether a view can be seen at all (a hidden view hides its whole subtree).
package com.d.a.a.a.g;

import android.view.View;

public final class e {

    private e() {
    }

    public static boolean a(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
