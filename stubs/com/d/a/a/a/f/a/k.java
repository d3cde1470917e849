// Stand-in for the ad-measurement SDK's ad-kind enum, under the name the code uses.
package com.d.a.a.a.f.a;

public enum k {
    DISPLAY,
    VIDEO
}
