/*
 * Robolectric tests of the rewards shop, opened with the Rewards button. A row click compares the
 * stored balance with the card's price and shows either a purchase dialog or a not-enough dialog.
 * Only a confirmed purchase lowers the balance. openShop stores the balance before the activity
 * starts, so the shop reads it when it first shows.
 */
package com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity;

import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.click;
import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.clickInDialog;
import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.project.first.giftcardsforxboxrita_56502.view.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardFragmentTest {

    private UiDriver openShop(int coins) {
        Preferences.setCoinsEarned(coins);
        UiDriver ui = new UiDriver();
        ui.click(R.id.buttonRewards);
        return ui;
    }

    /** With enough coins the gift-card dialog names the card; confirming deducts its price. */
    @Test
    public void shop_enoughCoins_confirmDeductsPrice() {
        UiDriver ui = openShop(25000);
        assertEquals(6, ((android.support.v7.widget.RecyclerView) ui.activity.findViewById(R.id.rewardsRecyclerView)).getAdapter().getItemCount());
        click(ui.row(R.id.rewardsRecyclerView, 0));

        assertEquals("We will send you a $10 gift card code within 24 hours.", dialogText(R.id.textViewMsgDialog));
        clickInDialog(R.id.buttonPositiveDialog);
        // Row 0 costs 20000: 25000 − 20000 leaves 5000, and the header shows it as well.
        assertEquals(5000, Preferences.getCoinsEarned());
        assertEquals("5000", ui.coinsShown());
    }

    /** Cancel keeps the coins; too few coins show the not-enough dialog whose confirm returns to the main screen; offline toasts. */
    @Test
    public void shop_cancelTooFewCoinsAndOffline() {
        UiDriver ui = openShop(60000);
        // Row 2 is affordable with 60000, so the purchase dialog opens; Cancel leaves the balance
        // untouched.
        click(ui.row(R.id.rewardsRecyclerView, 2));
        assertEquals(ui.string(R.string.title_get_gift_cards), dialogText(R.id.textViewTitleDialog));
        clickInDialog(R.id.buttonNegativeDialog);
        assertEquals(60000, Preferences.getCoinsEarned());

        // Row 3 costs more than 60000, so the not-enough dialog opens; its OK returns to the main
        // fragment without charging.
        click(ui.row(R.id.rewardsRecyclerView, 3));
        assertEquals(ui.string(R.string.title_not_enough), dialogText(R.id.textViewTitleDialog));
        clickInDialog(R.id.buttonPositiveDialog);
        assertEquals(60000, Preferences.getCoinsEarned());
        assertTrue(ui.shown() instanceof MainGameFragment);

        // The shop is reopened before going offline, so the connection check runs on the row click
        // itself.
        ui.click(R.id.buttonRewards);
        ui.goOffline();
        click(ui.row(R.id.rewardsRecyclerView, 0));
        assertEquals(ui.string(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
