/*
 * Carries the app key, security token and user id as final values. The server base URL is looked
 * up from a system property on every getBaseUrl call, so changing the property affects existing
 * configurations too.
 */
package com.elvolia.cardswin.config;

/**
 * The publisher's credentials and user. The server address is not part of them: it is read from
 * the system property "offerwall.baseUrl" (for example http://127.0.0.1:8080), and while that is
 * unset the requests fail.
 */
public final class OfferConfiguration {

    public static final String BASE_URL_PROPERTY = "offerwall.baseUrl";

    private final String appKey;
    private final String securityToken;
    private final String userId;

    public OfferConfiguration(String appKey, String securityToken, String userId) {
        this.appKey = appKey;
        this.securityToken = securityToken;
        this.userId = userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY);
    }

    /**
     * The fields are final Strings, so the copy and the original always hold the same values.
     */
    public OfferConfiguration copy() {
        return new OfferConfiguration(appKey, securityToken, userId);
    }
}
