// Stand-in for the AppLovin SDK's settings object (defaults only).
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
