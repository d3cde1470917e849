package com.project.first.giftcardsforxboxrita_56502.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.fyber.ads.b_2;
import com.fyber.h.c_2;

import java.security.GeneralSecurityException;

/**
 * Both intents arrive asynchronously, and each getter returns null until its request succeeds.
 */
public class FyberHelper {

	private Activity activity;
	private com.fyber.a_2.a_3 requester;
	private String appId, securityToken;
	private Intent offerIntent, mOffersIntent;

	private com.fyber.h.h listener;
	private com.fyber.h.g mOffersRequest;
	private static final long RETRY_DELAY_MS = 60000;
	private final Handler retryHandler = new Handler(Looper.getMainLooper());

	public FyberHelper(Activity activity, com.fyber.h.h listener) {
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
			appId = com.g.a.a_2.a("DECRYPTION_PASSWORD_PLACEHOLDER", "Odqs/A9AgQ0lCcrFDCBrnj==");
			securityToken = com.g.a.a_2.a("DECRYPTION_PASSWORD_PLACEHOLDER", "+wFbpwEFFkm1nDDGJ6n+1eJ4lPBUwcRSDSWC3K6WkUkGpnZVDGVusGJtbupj4Mhj");
		}catch (GeneralSecurityException e){
			e.printStackTrace();
			return;
		}
		// The device ANDROID_ID is passed to the builder along with the app id and token.
		requester = com.fyber.a_2.a(appId, activity).b(securityToken).a(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID)).b();
		requester.b(false);
		requester.a(false);

		// on failure the whole setup is run again a minute later
		c_2.a(new com.fyber.h.d_2() {
			@Override
			public void a(Intent intent) {
				offerIntent = intent;
			}

			@Override
			public void a(b_2 adFormat) {
				// Retries have no limit; each one decrypts again and rebuilds the requester and
				// both requests.
				retryHandler.postDelayed(FyberHelper.this::initFyber, RETRY_DELAY_MS);
			}

			@Override
			public void a(com.fyber.h.e error) {
				retryHandler.postDelayed(FyberHelper.this::initFyber, RETRY_DELAY_MS);
			}
		}).a(activity);


		mOffersRequest = com.fyber.h.g.a(new com.fyber.h.d_2() {
			@Override
			public void a(Intent intent) {
				mOffersIntent = intent;
				Log.d("MFyber", "MOffers are available");
			}

			@Override
			public void a(b_2 adFormat) {
				// Cleared on no ad or error, so showFyberVideo returns false until a later refresh
				// succeeds.
				mOffersIntent = null;
				Log.d("MFyber", "No ad available");
			}

			@Override
			public void a(com.fyber.h.e error) {
				mOffersIntent = null;
				Log.d("MFyber", "Something went wrong with the request: " + error.a());
			}
		});

		refreshMOffers();
	}

	/**
	 * Call only after initFyber succeeded, because mOffersRequest is null if decryption failed.
	 */
	public void refreshMOffers() {
		mOffersRequest.a(activity);
	}

	/**
	 * True once both credentials decrypted, even before any intent arrives.
	 */
	public boolean isConfigured() {
		return appId != null && securityToken != null;
	}

}
