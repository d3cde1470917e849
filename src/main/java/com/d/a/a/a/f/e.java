package com.d.a.a.a.f;

/**
 * Looks up the g view registered under a() and returns its u(), or null when none is registered.
 */
public class e extends b_2 {

    public com.d.a.a.a.h.a_2 d() {
        com.d.a.a.a.f.a.g view = (com.d.a.a.a.f.a.g) com.d.a.a.a.d_2.b().a(a());
        return view != null ? view.u() : null;
    }
}
