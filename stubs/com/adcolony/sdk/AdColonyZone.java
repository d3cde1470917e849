// Stand-in for the AdColony SDK's zone, handed to the "not filled" callback.
package com.adcolony.sdk;

public class AdColonyZone {
}
