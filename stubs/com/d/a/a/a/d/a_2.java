// Stand-in for the ad-measurement SDK's node-processor source, under the name the code uses:
// a() gives the processor that records view states and visits children.
package com.d.a.a.a.d;

public class a_2 {

    private final d_2 processor = new d_2();

    public d_2 a() {
        return processor;
    }
}
