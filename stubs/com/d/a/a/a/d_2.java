// Stand-in for the ad-measurement SDK's registry front door, under the name the code uses:
// b() is the one instance, a(context) sets it up, a(wrapper, view) registers a pair under the
// wrapper's key and a(key) finds the view again. The pairs live in the session registry e.a_2.
package com.d.a.a.a;

import android.content.Context;

public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    private Context context;

    public static d_2 b() {
        return INSTANCE;
    }

    /** Keeps the application context the first time it is called. */
    public synchronized void a(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    public void a(com.d.a.a.a.f.b_2 wrapper, com.d.a.a.a.f.a.e view) {
        com.d.a.a.a.e.a_2.a().put(wrapper.a(), view);
    }

    /** The view registered under the key, or null. */
    public com.d.a.a.a.f.a.e a(String key) {
        return com.d.a.a.a.e.a_2.a().get(key);
    }
}
