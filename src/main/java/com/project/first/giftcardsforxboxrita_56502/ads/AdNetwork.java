/*
 * Names the ad sources a caller can list, in order of preference, for AdManager; only APPLOVIN,
 * ADCOLONY, FYBER_VIDEO and START_APP are acted on there.
 */
package com.project.first.giftcardsforxboxrita_56502.ads;

public enum AdNetwork {
    MY_OFFERS,
    FYBER_OFFER,
    SUPER_SONIC,
    APPLOVIN,
    ADCOLONY,
    FYBER_VIDEO,
    START_APP,
}
