/*
 * Decrypts the StartApp app id, initializes the SDK with splash ads disabled, and starts loading a
 * full-page ad. loadAd can be called again to load another full-page ad.
 */
package com.project.first.giftcardsforxboxrita_56502.ads;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

public class StartAppHelper {

	private Activity activity;
	private String appId;
	private StartAppAd startAppAd;

	public StartAppHelper(Activity activity, VideoListener videoListener) {
		this.activity = activity;
		initStartApp();
	}

	private void initStartApp() {
		// decrypt the bundled app id
		try {
			appId = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "6BO3txguUHc80t4PGBA0MI==");
		}catch (GeneralSecurityException e){
			e.printStackTrace();
			// On failure startAppAd is never created, so loadAd must not be called afterwards.
			return;
		}
		StartAppSDK.init(activity, appId, false);
		StartAppAd.disableSplash();

		startAppAd = new StartAppAd(activity);
		loadAd();
	}

	public void loadAd() {
		startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
	}

}
