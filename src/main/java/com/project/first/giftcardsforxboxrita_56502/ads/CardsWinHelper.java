package com.project.first.giftcardsforxboxrita_56502.ads;

import android.content.Context;
import android.provider.Settings;

import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

/**
 * Configures the cardswin library from bundled encrypted credentials and the device ANDROID_ID.
 */
public class CardsWinHelper {

	private String appId, securityToken;

	public CardsWinHelper(Context cnx, com.elvolia.cardswin.a.a_2 listener) {
		initCardsWin(cnx, listener);
	}

	private void initCardsWin(Context cnx, com.elvolia.cardswin.a.a_2 listener){
		// decrypt the bundled credentials
		try {
			appId = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "AWY9/R7kXORdqw2LyaoWFTqzrLvTiWaXCP3Y369sCaP=");
			securityToken = AESCrypt.decrypt("DECRYPTION_PASSWORD_PLACEHOLDER", "XGi+CqOmMUM791iqMKNfkaMMYIAT/SnhlAcCmOrGOG3=");
		}catch (GeneralSecurityException | NullPointerException e){
			e.printStackTrace();
			return;
		}
		com.elvolia.cardswin.log.Logger.setEnabled(true);
		// The listener is registered before the settings are applied.
		com.elvolia.cardswin.AppState.setRewardsListener(listener);
		com.elvolia.cardswin.config.OfferConfiguration settings = new com.elvolia.cardswin.config.OfferConfiguration(appId, securityToken, Settings.Secure.getString(cnx.getContentResolver(), Settings.Secure.ANDROID_ID));
		com.elvolia.cardswin.AppState.initWithConfiguration(settings, cnx);
	}

	public boolean isConfigured() {
		return appId != null && securityToken != null;
	}

}
