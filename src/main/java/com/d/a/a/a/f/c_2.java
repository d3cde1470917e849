package com.d.a.a.a.f;

import android.content.Context;

import com.d.a.a.a.f.a.h;

/**
 * Static factories that each first hand the context to the d_2 singleton, then build a wrapper and
 * a matching view object keyed by the wrapper's a() id. Each calls k() on the view and registers
 * the wrapper/view pair with that singleton before returning the wrapper. The pairs are d_2 with
 * view d_2, f with h, and e with g.
 */
public class c_2 {

    public static d_2 a(Context context, g headerInfo) {
        com.d.a.a.a.d_2.b().a(context);
        d_2 wrapper = new d_2();
        com.d.a.a.a.f.a.d_2 view = new com.d.a.a.a.f.a.d_2(context, wrapper.a(), headerInfo);
        view.k();
        com.d.a.a.a.d_2.b().a(wrapper, view);
        return wrapper;
    }

    public static f b(Context context, g headerInfo) {
        com.d.a.a.a.d_2.b().a(context);
        f wrapper = new f();
        h view = new h(context, wrapper.a(), headerInfo);
        view.k();
        com.d.a.a.a.d_2.b().a(wrapper, view);
        return wrapper;
    }

    public static e c(Context context, g headerInfo) {
        com.d.a.a.a.d_2.b().a(context);
        e wrapper = new e();
        com.d.a.a.a.f.a.g view = new com.d.a.a.a.f.a.g(context, wrapper.a(), headerInfo);
        view.k();
        com.d.a.a.a.d_2.b().a(wrapper, view);
        return wrapper;
    }

}
