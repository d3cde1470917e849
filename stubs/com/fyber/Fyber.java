// Stand-in for the Fyber SDK's start-up builder: with(appId, activity) begins, withSecurityToken
// and withUserId set the credentials, start() starts and gives the Settings. No network here.
package com.fyber;

import android.app.Activity;

public class Fyber {

    private final String appId;
    private String securityToken;
    private String userId;

    private Fyber(String appId) {
        this.appId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId);
    }

    public Fyber withSecurityToken(String securityToken) {
        this.securityToken = securityToken;
        return this;
    }

    public Fyber withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Settings start() {
        return new Settings();
    }

    /** The started SDK's settings: two on/off switches the app turns off; nothing here uses them. */
    public static class Settings {

        public Settings notifyUserOnCompletion(boolean enabled) {
            return this;
        }

        public Settings notifyUserOnReward(boolean enabled) {
            return this;
        }
    }
}
