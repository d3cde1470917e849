/*
 * Decrypts the IronSource app key, initializes the SDK for the offer-wall unit only, and registers
 * the listener that AdManager uses to credit coins. isConfigured reports whether the key
 * decrypted.
 */
package com.project.first.giftcardsforxboxrita_56502.ads;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

public class IronSourceHelper {

	private Activity activity;
	private String appKey;

	private OfferwallListener offerWallListener;

	public IronSourceHelper(Activity activity, OfferwallListener offerWallListener) {
		this.activity = activity;
		this.offerWallListener = offerWallListener;
		startOfferWall();
	}

	/**
	 * Each call decrypts the key again and repeats both SDK initialization and listener
	 * registration.
	 */
	public void startOfferWall() {
		// decrypt the bundled app key
		try {
			appKey = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "gUvNgGIbAx8uV6ijL28b0f==");
		}catch (GeneralSecurityException e){
			e.printStackTrace();
			return;
		}
		IronSource.init(activity, appKey, IronSource.AD_UNIT.OFFERWALL);
		IronSource.setOfferwallListener(offerWallListener);
	}

	public boolean isConfigured() {
		return appKey != null;
	}

}
