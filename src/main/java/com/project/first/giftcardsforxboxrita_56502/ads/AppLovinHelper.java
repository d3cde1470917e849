/*
 * Decrypts an AppLovin SDK key, initializes the SDK, preloads a rewarded interstitial, and also
 * builds an interstitial dialog and loads one interstitial ad. showRewardedAd plays the preloaded
 * rewarded ad with the three listeners given to the constructor, which is how AdManager receives
 * reward and display events. isRewardedReady reports only that the key decrypted, so callers still
 * depend on the result of showRewardedAd.
 */
package com.project.first.giftcardsforxboxrita_56502.ads;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

public class AppLovinHelper {

	private Activity activity;
	private String sdkKey;

	private AppLovinIncentivizedInterstitial rewardedAd;
	private AppLovinInterstitialAdDialog interstitialDialog;

	private AppLovinAd loadedAd;

	private AppLovinAdDisplayListener displayListener;
	private AppLovinAdRewardListener rewardListener;
	private AppLovinAdVideoPlaybackListener videoPlaybackListener;

	public AppLovinHelper(Activity activity, AppLovinAdDisplayListener displayListener, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener videoPlaybackListener) {
		this.activity = activity;

		this.displayListener = displayListener;
		this.rewardListener = rewardListener;
		this.videoPlaybackListener = videoPlaybackListener;

		initAppLovin();
	}

	private void initAppLovin() {
		// decrypt the bundled SDK key
		try {
			sdkKey = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "LYPaZPpNg73lgfTIQyfoMmEp+E+spImSltvSQhJ2GeyPGkbyJ9gbAK1oGyZCyus0jEoXjgqdkX7uLjzzserrsgVlsPR+OHkG+k0GTTRrfpGZajezo+AVEt++2KyKsOSD");
		}catch (GeneralSecurityException e){
			e.printStackTrace();
			// On failure rewardedAd is never created and isRewardedReady returns false; that false
			// value is what keeps AdManager from calling showRewardedAd.
			return;
		}
		AppLovinSdk.initializeSdk(activity);
		rewardedAd = AppLovinIncentivizedInterstitial.create(activity);
		// Preloading with a null listener means load results are not observed here; readiness is
		// checked later through isAdReadyToDisplay.
		rewardedAd.preload(null);
		// This dialog uses an SDK instance built from the decrypted key, while the rewarded ad and
		// the ad load below use the instance tied to the activity.
		interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(), activity), activity);
		interstitialDialog.setAdDisplayListener(displayListener);
		AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
			@Override
			public void adReceived(AppLovinAd appLovinAd) {
				loadedAd = appLovinAd;
			}

			@Override
			public void failedToReceiveAd(int i) {

			}
		});
	}

	public boolean showRewardedAd() {
		// Returns false at once, without waiting, when the preload has not finished or has failed.
		if (rewardedAd.isAdReadyToDisplay()) {
			rewardedAd.show(activity, rewardListener, videoPlaybackListener, displayListener);
			return true;
		}
		return false;
	}

	public boolean isRewardedReady() {
		return sdkKey != null;
	}

}
