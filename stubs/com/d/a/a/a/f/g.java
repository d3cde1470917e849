// Stand-in for the ad-measurement SDK's header info (who measures), under the name the code
// uses; the views are made with it.
package com.d.a.a.a.f;

public class g {

    private final String partner;

    public g(String partner) {
        this.partner = partner;
    }

    @Override
    public String toString() {
        return partner;
    }
}
