// Stand-in for the Fyber SDK's ad format, under the name the app uses.
package com.fyber.ads;

public enum b_2 {
    OFFER_WALL,
    REWARDED_VIDEO
}
