package com.project.first.giftcardsforxboxrita_56502.ads;

import android.app.Activity;

import com.ironsource.c.l;

import java.security.GeneralSecurityException;

public class IronSourceHelper {

	private Activity activity;
	private String appKey;

	private com.ironsource.c.f.g offerWallListener;

	public IronSourceHelper(Activity activity, com.ironsource.c.f.g offerWallListener) {
		this.activity = activity;
		this.offerWallListener = offerWallListener;
		startOfferWall();
	}

	/**
	 * Runs from the constructor: decrypts the key, initialises the offer wall, then sets the
	 * listener. On failure appKey stays null and isConfigured is false.
	 */
	public void startOfferWall() {
		// decrypt the bundled app key
		try {
			appKey = com.g.a.a_2.a("DECRYPTION_PASSWORD_PLACEHOLDER", "gUyShIBpTk0qY3wbU00j6o==");
		}catch (GeneralSecurityException e){
			e.printStackTrace();
			return;
		}
		l.a(activity, appKey, l.a_2.OFFERWALL);
		l.a(offerWallListener);
	}

	public boolean isConfigured() {
		return appKey != null;
	}

}
