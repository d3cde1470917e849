/*
 * Decrypts the CardsWin app id and security token, registers the rewards listener with AppState,
 * and initializes AppState with a configuration built from those values and the device's
 * ANDROID_ID. isConfigured tells AdManager whether the offer wall may be opened.
 */
package com.project.first.giftcardsforxboxrita_56502.ads;

import android.content.Context;
import android.provider.Settings;

import com.elvolia.cardswin.AppState;
import com.elvolia.cardswin.config.OfferConfiguration;
import com.elvolia.cardswin.listeners.RewardsListener;
import com.elvolia.cardswin.log.Logger;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

public class CardsWinHelper {

	private String appId, securityToken;

	public CardsWinHelper(Context cnx, RewardsListener listener) {
		initCardsWin(cnx, listener);
	}

	private void initCardsWin(Context cnx, RewardsListener listener){
		// decrypt the bundled credentials
		try {
			appId = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "AWB2/J7xJINpmk2MhhdBKYffvZfGoEcYRW8P574aWaX=");
			securityToken = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "XGu+HjUdFTQ846crLYEkvbCUSYZS/WpupDwYaVwBQO1=");
		}catch (GeneralSecurityException | NullPointerException e){
			e.printStackTrace();
			return;
		}
		Logger.setEnabled(true);
		AppState.setRewardsListener(listener);
		OfferConfiguration settings = new OfferConfiguration(appId, securityToken, Settings.Secure.getString(cnx.getContentResolver(), Settings.Secure.ANDROID_ID));
		AppState.initWithConfiguration(settings, cnx);
	}

	public boolean isConfigured() {
		return appId != null && securityToken != null;
	}

}
