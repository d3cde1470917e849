/*
 * Builds the ad and offer-wall helpers only when Preferences.isShowContent is true, and turns
 * their callbacks into coin credits stored in Preferences. Rewarded show methods record the
 * caller's rewardPending flag before displaying. The AppLovin reward callback and the AdColony
 * close callback then set rewardGranted and add 20 coins, and checkReward later shows a single
 * toast for that reward. IronSource and CardsWin credits ignore the flags, and Fyber's success
 * callback credits only while no reward is pending. showAds and showAdsExcludingStartApp rely on
 * the methods they call to check isShowContent.
 */
package com.project.first.giftcardsforxboxrita_56502.ads;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.baratchest.wineringwiner.R;
import com.elvolia.cardswin.AppState;
import com.elvolia.cardswin.model.RewardItem;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.project.first.giftcardsforxboxrita_56502.view.activity.MainActivity;

import java.util.Map;

public class AdManager {

    private MainActivity activity;

    /**
     * Taken from the caller's argument by the rewarded show methods just before an ad is shown,
     * and reset to false by checkReward after the toast. AppLovin and AdColony credit coins only
     * while it is true, and the Fyber success callback skips crediting while it is true.
     */
    private boolean rewardPending;
    /**
     * Set by the AppLovin and AdColony reward callbacks by copying rewardPending, so it is true
     * whenever it is set. checkReward needs both flags to be true before it shows the toast, and
     * then clears both.
     */
    private boolean rewardGranted;

    private AdColonyHelper adColonyHelper;
    private AppLovinHelper appLovinHelper;
    private IronSourceHelper ironSourceHelper;
    private FyberHelper fyberHelper;
    private StartAppHelper startAppHelper;
    private CardsWinHelper cardsWinHelper;

    public AdManager(MainActivity activity) {
        this.activity = activity;
        // When content is hidden no helper is built and every helper field stays null, which is
        // why each show method checks isShowContent before touching a helper.
        if (Preferences.isShowContent()) {
            initAdNetworks();
        }
    }

    private void initAdNetworks() {
        // The listener is empty, so nothing in this class reacts to StartApp videos.
        startAppHelper = new StartAppHelper(activity, () -> {

        });

        appLovinHelper = new AppLovinHelper(activity, new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {

            }
        }, new AppLovinAdRewardListener() {
            @Override
            public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
                // Credits 20 coins only for a display that was started with rewardPending true.
                // The flag is not cleared here, so a second verification before checkReward runs
                // would credit another 20.
                if (rewardPending) {
                    rewardGranted = rewardPending;
                    Preferences.setCoinsEarned(Preferences.getCoinsEarned() + 20);
                }
            }

            @Override
            public void userOverQuota(AppLovinAd appLovinAd, Map map) {

            }

            @Override
            public void userRewardRejected(AppLovinAd appLovinAd, Map map) {

            }

            @Override
            public void validationRequestFailed(AppLovinAd appLovinAd, int i) {

            }

            @Override
            public void userDeclinedToViewAd(AppLovinAd appLovinAd) {

            }
        }, new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd appLovinAd) {

            }

            @Override
            public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {

            }
        });

        // Adds up every delivered reward and stores the total in a single update. For example,
        // items of 10 and 15 add 25, and an empty list adds 0.
        cardsWinHelper = new CardsWinHelper(activity, list -> {
            int tmp = 0;
            for (RewardItem reward : list) {
                tmp += reward.getAmount();
            }
            Preferences.setCoinsEarned(Preferences.getCoinsEarned() + tmp);
        });
        ironSourceHelper = new IronSourceHelper(activity, new OfferwallListener() {
            @Override
            public void onOfferwallOpened() {

            }

            @Override
            public void onOfferwallShowFailed(IronSourceError error) {

            }

            @Override
            public void onOfferwallAvailable(boolean available) {

            }

            // Credits only non-zero credits with totalCreditsFlag true; this callback always
            // returns true.
            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                if (credits != 0 && totalCreditsFlag) {
                    Preferences.setCoinsEarned(Preferences.getCoinsEarned() + credits);
                }
                return true;
            }

            @Override
            public void onOfferwallAvailable(boolean available, IronSourceError error) {

            }

            @Override
            public void onOfferwallClosed() {

            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError error) {

            }
        });
        adColonyHelper = new AdColonyHelper(activity, new AdColonyInterstitialListener() {
            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                Log.d("AdManager", "onRequestNotFilled: ");
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                Log.d("AdManager", "onOpened: ");
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                Log.d("AdManager", "onClosed: ");
                // Requests the next interstitial as soon as one closes; when that request fills,
                // onRequestFilled stores the new ad in place of the closed one.
                adColonyHelper.requestInterstitial();
                // Gives the same 20-coin credit as the AppLovin path, but here it is granted when
                // the ad closes, not on a verified view.
                if (rewardPending) {
                    rewardGranted = rewardPending;
                    Preferences.setCoinsEarned(Preferences.getCoinsEarned() + 20);
                }
            }

            @Override
            public void onIAPEvent(AdColonyInterstitial ad, String product_id, int engagement_type) {
                Log.d("AdManager", "onIAPEvent: ");
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                Log.d("AdManager", "onExpiring: ");
            }

            @Override
            public void onLeftApplication(AdColonyInterstitial ad) {
                Log.d("AdManager", "onLeftApplication: ");
            }

            @Override
            public void onClicked(AdColonyInterstitial ad) {
                Log.d("AdManager", "onClicked: ");
            }

            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                Log.d("AdManager", "onRequestFilled: ");
                // Keeps the latest filled ad so that showAdColonyAd and checkReward can find it.
                adColonyHelper.setInterstitial(ad);
            }
        });
        fyberHelper = new FyberHelper(activity, new VirtualCurrencyCallback() {
            @Override
            public void onRequestError(RequestError error) {

            }

            @Override
            public void onError(VirtualCurrencyErrorResponse errorResponse) {

            }

            @Override
            public void onSuccess(VirtualCurrencyResponse response) {
                // The delta is narrowed to int before it is checked. Deltas of 0 and of exactly
                // 500 are skipped, and nothing is credited while a rewarded display is pending.
                int amount = (int) response.getDeltaOfCoins();
                if (amount != 0 && amount != 500) {
                    if (rewardPending) return;
                    Preferences.setCoinsEarned(Preferences.getCoinsEarned() + amount);
                }
            }
        });
    }

    /**
     * Refreshes a missing or expired AdColony interstitial and calls AppState.init. The reward toast shows
     * only when both flags are true, and then both are cleared, so it shows once per reward.
     */
    public void checkReward() {
        if (!Preferences.isShowContent()) return;
        if (adColonyHelper.getInterstitial() == null || adColonyHelper.getInterstitial().isExpired()) {
            adColonyHelper.requestInterstitial();
        }
        AppState.init(activity);
        if (rewardPending && rewardGranted) {
            rewardGranted = false;
            rewardPending = false;
            Toast.makeText(activity, activity.getString(R.string.toast_reward_content), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only cancels AppState messages; the reward flags and the helpers are left as they are.
     */
    public void resetState() {
        if (!Preferences.isShowContent()) return;
        AppState.cancelMessages();
    }

    /**
     * The flag is recorded only when the SDK key decrypted. showRewardedAd can still return false
     * when no rewarded ad has been preloaded, and in that case the flag has already been
     * overwritten.
     */
    public boolean showAppLovinAd(boolean rewardPending) {
        if (!Preferences.isShowContent()) return false;
        if (appLovinHelper != null && appLovinHelper.isRewardedReady()) {
            this.rewardPending = rewardPending;
            return appLovinHelper.showRewardedAd();
        }
        return false;
    }

    /**
     * isReady means only that both ids decrypted. The flag is set before the filled-ad check, so
     * it changes even when this method returns false because no interstitial has arrived.
     */
    public boolean showAdColonyAd(boolean rewardPending) {
        if (!Preferences.isShowContent()) return false;
        if (adColonyHelper != null && adColonyHelper.isReady()) {
            this.rewardPending = rewardPending;
            if (adColonyHelper.getInterstitial() != null) {
                // There is no expiry check here; checkReward is where an expired ad is replaced.
                adColonyHelper.getInterstitial().show();
                return true;
            }
        }
        return false;
    }

    /**
     * Launches the Fyber offer wall under request code 8 once its intent has arrived. No reward
     * flag is set for offers.
     */
    public boolean showFyberOffers() {
        if (!Preferences.isShowContent()) return false;
        if (fyberHelper != null && fyberHelper.isConfigured()) {
            Intent intent = fyberHelper.getOfferIntent();
            if (intent != null) {
                activity.startActivityForResult(intent, 8);
                return true;
            }
        }
        return false;
    }

    /**
     * Sets rewardPending before checking for an intent, then launches the rewarded video under
     * request code 888. The intent is null until the rewarded-video request reports an ad, and it
     * becomes null again after a failed or empty request.
     */
    public boolean showFyberVideo(boolean rewardPending) {
        if (!Preferences.isShowContent()) return false;
        if (fyberHelper != null && fyberHelper.isConfigured()) {
            this.rewardPending = rewardPending;
            Intent intent = fyberHelper.getMOffersIntent();
            if (intent != null) {
                activity.startActivityForResult(intent, 888);
                return true;
            }
        }
        return false;
    }

    /**
     * Tries networks in the caller's order and stops at the first one that shows. MY_OFFERS,
     * FYBER_OFFER and SUPER_SONIC have no case and are skipped. For example, with [START_APP,
     * ADCOLONY, APPLOVIN], StartApp returns false, and if no AdColony ad is filled the loop falls
     * through to AppLovin. Each failed attempt may still have overwritten rewardPending.
     */
    public boolean showAds(boolean rewardPending, AdNetwork[] orderingList) {
        for (AdNetwork adNetwork : orderingList) {
            switch (adNetwork) {
                case START_APP:
                    if (showStartApp())
                        return true;
                    break;
                case ADCOLONY:
                    if (showAdColonyAd(rewardPending))
                        return true;
                    break;
                case APPLOVIN:
                    if (showAppLovinAd(rewardPending))
                        return true;
                    break;
                case FYBER_VIDEO:
                    if (showFyberVideo(rewardPending))
                        return true;
                    break;
            }
        }

        return false;
    }

    /**
     * The same loop without a START_APP case, so START_APP entries are skipped like the other
     * unhandled values.
     */
    public boolean showAdsExcludingStartApp(boolean rewardPending, AdNetwork[] orderingList) {
        for (AdNetwork adNetwork : orderingList) {
            switch (adNetwork) {
                case ADCOLONY:
                    if (showAdColonyAd(rewardPending))
                        return true;
                    break;
                case APPLOVIN:
                    if (showAppLovinAd(rewardPending))
                        return true;
                    break;
                case FYBER_VIDEO:
                    if (showFyberVideo(rewardPending))
                        return true;
                    break;
            }
        }

        return false;
    }

    /**
     * Always returns false, so a START_APP entry in showAds never ends the search.
     */
    public boolean showStartApp() {
        return false;
    }

    public boolean showIronSourceOfferWall() {
        if (!Preferences.isShowContent()) return false;
        if (ironSourceHelper != null && ironSourceHelper.isConfigured()) {
            // Returns true whenever the key decrypted, because showOfferwall gives no result to
            // check.
            IronSource.showOfferwall();
            return true;
        }
        return false;
    }

    public boolean showCardsWin() {
        if (!Preferences.isShowContent()) return false;
        if (cardsWinHelper != null && cardsWinHelper.isConfigured()) {
            // Returns true whenever the credentials decrypted, because AppState.openOfferWall() gives no result to
            // check.
            AppState.openOfferWall();
            return true;
        }
        return false;
    }

}
