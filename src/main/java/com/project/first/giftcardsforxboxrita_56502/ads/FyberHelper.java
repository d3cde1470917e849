/*
 * Decrypts Fyber credentials, starts the SDK with the device's ANDROID_ID as user id, then
 * requests an offer-wall intent and a rewarded-video intent and stores each one for AdManager to
 * launch. Both intents stay null until their callbacks fire, so either getter may return null. A
 * failed offer-wall request reschedules the whole setup on the main looper; a failed video request
 * only clears its own intent.
 */
package com.project.first.giftcardsforxboxrita_56502.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

public class FyberHelper {

	private Activity activity;
	private Fyber.Settings settings;
	private String appId, securityToken;
	private Intent offerIntent, mOffersIntent;

	private VirtualCurrencyCallback listener;
	private RewardedVideoRequester mOffersRequest;
	/**
	 * 60000 ms, which is one minute between setup attempts.
	 */
	private static final long RETRY_DELAY_MS = 60000;
	/**
	 * Bound to the main looper, so retried setups run on the UI thread whichever thread reported
	 * the failure.
	 */
	private final Handler retryHandler = new Handler(Looper.getMainLooper());

	public FyberHelper(Activity activity, VirtualCurrencyCallback listener) {
		this.activity = activity;

		this.listener = listener;
		initFyber();
	}

	public Intent getMOffersIntent() {
		return mOffersIntent;
	}

	public Intent getOfferIntent() {
		return offerIntent;
	}

	private void initFyber() {
		// decrypt the bundled credentials
		try {
			appId = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "Odeg/L0JxB7uBxxDDCVnmp==");
			securityToken = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "+wFdwgTVUkd3pXRJN7u+4kT1vVGKbjQZBHTO2L8PuRlEtiUGUWMkvQPhldlj4Kid");
		}catch (GeneralSecurityException e){
			// On failure nothing is requested, mOffersRequest stays null, and isConfigured returns
			// false.
			e.printStackTrace();
			return;
		}
		settings = Fyber.with(appId, activity).withSecurityToken(securityToken).withUserId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID)).start();
		// Turns off the SDK's own user notices for rewards and for completed offers.
		settings.notifyUserOnReward(false);
		settings.notifyUserOnCompletion(false);

		// on failure the whole setup is run again a minute later
		OfferWallRequester.create(new RequestCallback() {
			@Override
			public void onAdAvailable(Intent intent) {
				// Kept until a later successful request replaces it; a failure does not clear it.
				offerIntent = intent;
			}

			@Override
			public void onAdNotAvailable(AdFormat adFormat) {
				// Retries have no limit; each one decrypts again and rebuilds the requester and
				// both requests.
				retryHandler.postDelayed(FyberHelper.this::initFyber, RETRY_DELAY_MS);
			}

			@Override
			public void onRequestError(RequestError error) {
				retryHandler.postDelayed(FyberHelper.this::initFyber, RETRY_DELAY_MS);
			}
		}).request(activity);


		mOffersRequest = RewardedVideoRequester.create(new RequestCallback() {
			@Override
			public void onAdAvailable(Intent intent) {
				mOffersIntent = intent;
				Log.d("MFyber", "MOffers are available");
			}

			@Override
			public void onAdNotAvailable(AdFormat adFormat) {
				// Clearing the intent makes getMOffersIntent return null, so showFyberVideo
				// returns false instead of launching an old video.
				mOffersIntent = null;
				Log.d("MFyber", "No ad available");
			}

			@Override
			public void onRequestError(RequestError error) {
				mOffersIntent = null;
				Log.d("MFyber", "Something went wrong with the request: " + error.getDescription());
			}
		});

		// Sends the first rewarded-video request; refreshMOffers can be called again later to
		// fetch a new intent.
		refreshMOffers();
	}

	public void refreshMOffers() {
		// Requires initFyber to have got past decryption, because mOffersRequest is created there.
		mOffersRequest.request(activity);
	}

	public boolean isConfigured() {
		return appId != null && securityToken != null;
	}

}
