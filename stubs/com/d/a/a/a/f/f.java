// Stand-in for the ad-measurement SDK's native-ad wrapper, under the name the code uses.
package com.d.a.a.a.f;

public class f extends b_2 {
}
