// Stand-in for the ad-measurement SDK's clock, under the name the code uses: a() is now in
// milliseconds (monotonic, with fractions).
package com.d.a.a.a.g;

public final class d_2 {

    private d_2() {
    }

    public static double a() {
        return System.nanoTime() / 1_000_000d;
    }
}
