/*
 * Decrypts the AdColony app and zone identifiers, configures the SDK with them and requests an
 * interstitial for that zone. Request results go to the listener supplied by the caller, which
 * hands a filled ad back through setInterstitial so it can be shown later. isReady reports only
 * whether both identifiers were decrypted; it says nothing about whether an ad has been filled.
 */
package com.project.first.giftcardsforxboxrita_56502.ads;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

public class AdColonyHelper {
	private Activity activity;
	private AdColonyInterstitial interstitial;
	private String appId, zoneId;

	private AdColonyInterstitialListener listener;

	public AdColonyHelper(Activity activity, AdColonyInterstitialListener listener) {
		this.activity = activity;
		this.listener = listener;

		initAdColony();
	}

	private void initAdColony() {
		// decrypt the bundled credentials
		try {
			// If either decryption throws, configure and the first request are skipped. When the
			// zone id fails, it stays null, so isReady is false.
			appId = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "q/J5ZdhlUQ8tp/oihjiZjlOhoWAW0SJPn5NDn2nSITI=");
			zoneId = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "kFNG0VdVtcLD82Dd6NSseLB2FMUI96Ep2gWYZANXAGR=");
		}catch (GeneralSecurityException e){
			e.printStackTrace();
			return;
		}
		AdColony.configure(activity, appId, zoneId);
		requestInterstitial();
	}

	public void requestInterstitial() {
		// zoneId is cleared first, so a failed decryption leaves it null and isReady then returns
		// false.
		zoneId = null;
		try {
			zoneId = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "kFNG0VdVtcLD82Dd6NSseLB2FMUI96Ep2gWYZANXAGR=");
		}catch (GeneralSecurityException e){
			e.printStackTrace();
			return;
		}
		AdColony.requestInterstitial(zoneId, listener);
	}

	public void setInterstitial(AdColonyInterstitial interstitial) {
		this.interstitial = interstitial;
	}

	public AdColonyInterstitial getInterstitial() {
		return this.interstitial;
	}

	public boolean isReady() {
		return zoneId != null && appId != null;
	}

}
