// Stand-in for the Fyber SDK's start-up builder, under the names the app uses:
// a(appId, activity) begins, b(token) and a(userId) set the credentials, b() starts and gives
// the settings (a_3). No network here.
package com.fyber;

import android.app.Activity;

public class a_2 {

    private final String appId;
    private String securityToken;
    private String userId;

    private a_2(String appId) {
        this.appId = appId;
    }

    public static a_2 a(String appId, Activity activity) {
        return new a_2(appId);
    }

    public a_2 b(String securityToken) {
        this.securityToken = securityToken;
        return this;
    }

    public a_2 a(String userId) {
        this.userId = userId;
        return this;
    }

    public a_3 b() {
        return new a_3();
    }

    /** The started SDK's settings: two on/off switches the app turns off; nothing here uses them. */
    public static class a_3 {

        public a_3 a(boolean enabled) {
            return this;
        }

        public a_3 b(boolean enabled) {
            return this;
        }
    }
}
