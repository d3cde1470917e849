// Stand-in for the ad-measurement SDK's creative-kind enum, under the name the code uses.
package com.d.a.a.a.f.a;

public enum i {
    DISPLAY,
    NATIVE,
    VIDEO
}
