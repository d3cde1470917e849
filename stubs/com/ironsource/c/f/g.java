// Stand-in for the IronSource SDK's offer-wall listener, under the name the app uses (the
// methods its AdManager overrides).
package com.ironsource.c.f;

import com.ironsource.c.d.b_2;

public interface g {

    void a();

    void a(b_2 error);

    void a(boolean available);

    /** Credits reported by the wall; returns whether they were taken. */
    boolean a(int amount, int min, boolean finished);

    void a(boolean available, b_2 error);

    void b();

    void b(b_2 error);
}
