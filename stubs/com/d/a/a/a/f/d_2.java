// Stand-in for the ad-measurement SDK's display-ad wrapper, under the name the code uses.
package com.d.a.a.a.f;

public class d_2 extends b_2 {
}
