// Stand-in for the ad-measurement SDK's wrapper base, under the name the code uses: what the
// app holds for one measured ad; a() is the key its view is registered under.
package com.d.a.a.a.f;

import java.util.UUID;

public class b_2 {

    private final String key = UUID.randomUUID().toString();

    public String a() {
        return key;
    }
}
