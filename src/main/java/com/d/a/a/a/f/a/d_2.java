package com.d.a.a.a.f.a;

import android.content.Context;

/**
 * Subclass of e that reports DISPLAY from both a() and b(), passing its constructor arguments
 * unchanged to e.
 */
public class d_2 extends e {

    public d_2(Context context, String id, com.d.a.a.a.f.g headerInfo) {
        super(context, id, headerInfo);
    }

    @Override
    public k a() {
        return k.DISPLAY;
    }

    @Override
    public i b() {
        return i.DISPLAY;
    }
}
