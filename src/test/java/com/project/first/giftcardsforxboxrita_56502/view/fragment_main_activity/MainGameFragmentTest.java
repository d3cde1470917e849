/*
 * Robolectric tests of the daily chest and the menu cards on the main fragment. A chest tap opens
 * a dialog naming the next sector's coins. Only its positive button credits them, advances the
 * stored day and relights the sector images. Day rules are driven by back-dating the last-claim
 * time in Preferences instead of waiting. Day and balance are read back from Preferences after
 * each step. The menu test checks that ad rows stay inert online and that offline taps toast.
 */
package com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity;

import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.click;
import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.clickInDialog;
import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.dialogText;
import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.imageRes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.project.first.giftcardsforxboxrita_56502.view.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainGameFragmentTest {

    /**
     * One hour in milliseconds; 25 hours is safely past one day and 49 past two.
     */
    private static final long HOUR = 3600000L;

    private UiDriver ui;
    private View screen;

    private void start() {
        ui = new UiDriver();
        screen = ui.activity.getWindow().getDecorView();
    }

    /** A claim shows the next sector's coins and credits them; confirm advances the day and lights the sector. */
    @Test
    public void dailyChest_claimCreditsAndLightsSector() {
        start();
        ui.click(R.id.clChestContainer);

        assertEquals("You got 10 coins! Come back tomorrow to open the next part of the chest.", dialogText(R.id.textViewMsgDialog));
        clickInDialog(R.id.buttonPositiveDialog);
        // The credit lands only after Claim, and the stored day becomes 0, lighting sector 1 while
        // sector 2 stays closed.
        assertEquals(10, Preferences.getCoinsEarned());

        assertEquals(0, Preferences.getCurrentDay());
        assertEquals(R.drawable.chest_active_sector_1, imageRes(screen, R.id.ivChestSector1));
        assertEquals(R.drawable.chest_closed_sector_2, imageRes(screen, R.id.ivChestSector2));
        assertEquals("10", ui.coinsShown());
    }

    /** The chest's day and time rules: same day, next day, two idle days, day 8 and the opened chest. */
    @Test
    public void dailyChest_dayAndTimeRules() {
        start();
        ui.click(R.id.clChestContainer);
        clickInDialog(R.id.buttonPositiveDialog);

        // a second claim the same day only toasts
        ui.click(R.id.clChestContainer);
        assertEquals(ui.string(R.string.return_tomorrow), ShadowToast.getTextOfLatestToast());
        assertEquals(10, Preferences.getCoinsEarned());

        // a day later the next sector pays
        Preferences.setTimeDelay(System.currentTimeMillis() - 25 * HOUR);
        ui.click(R.id.clChestContainer);
        clickInDialog(R.id.buttonPositiveDialog);
        // The second sector pays 15 (10 + 15 = 25), and the day becomes 1.
        assertEquals(25, Preferences.getCoinsEarned());
        assertEquals(1, Preferences.getCurrentDay());
        assertEquals(R.drawable.chest_active_sector_2, imageRes(screen, R.id.ivChestSector2));

        // more than two idle days: the chest starts over and pays the first sector again
        Preferences.setTimeDelay(System.currentTimeMillis() - 49 * HOUR);
        ui.click(R.id.clChestContainer);
        // After 49 hours the reset happens on the tap itself, before any Claim: the day is -1 and
        // sector 1 is closed again.
        assertEquals(-1, Preferences.getCurrentDay());
        assertEquals(R.drawable.chest_closed_sector_1, imageRes(screen, R.id.ivChestSector1));
        clickInDialog(R.id.buttonPositiveDialog);
        // The restart pays the first sector's 10 again: 25 + 10 = 35.
        assertEquals(35, Preferences.getCoinsEarned());

        // day 7 pays the last sector, its confirm makes day 8 and shows the opened chest
        Preferences.setCurrentDay(7);
        Preferences.setTimeDelay(System.currentTimeMillis() - 25 * HOUR);
        ui.click(R.id.clChestContainer);
        clickInDialog(R.id.buttonPositiveDialog);
        // Day 7's claim pays 100 (35 + 100 = 135), and its confirm stores day 8, which swaps the
        // sectors for the opened-chest image.
        assertEquals(135, Preferences.getCoinsEarned());
        assertEquals(8, Preferences.getCurrentDay());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.clChestContainer).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageViewChestOpened).getVisibility());

        // the opened chest pays 100, its confirm resets to day -1 with closed sectors
        ui.click(R.id.imageViewChestOpened);
        assertEquals(ui.string(R.string.msg_got_coins_9_part), dialogText(R.id.textViewMsgDialog));
        clickInDialog(R.id.buttonPositiveDialog);
        // The opened chest pays another 100 (135 + 100 = 235), and the header follows.
        assertEquals(235, Preferences.getCoinsEarned());
        assertEquals("235", ui.coinsShown());
        assertEquals(-1, Preferences.getCurrentDay());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clChestContainer).getVisibility());
        // Sector 8 is checked as a late sector that must also close again after the reset.
        assertEquals(R.drawable.chest_closed_sector_8, imageRes(screen, R.id.ivChestSector8));
    }

    /** A chest dialog that closes without its Claim (as when the screen is rebuilt) pays nothing: each part pays once. */
    @Test
    public void dailyChest_paysOnlyOnClaim() {
        start();
        ui.click(R.id.clChestContainer);
        // After the dismiss the next tap must offer the same part, so the total after its Claim is
        // 10, not 20.
        UiDriver.dialog().dismiss();
        ui.click(R.id.clChestContainer);
        clickInDialog(R.id.buttonPositiveDialog);
        assertEquals(10, Preferences.getCoinsEarned());

        // Day 8 goes straight to the opened chest; dismiss then Claim credits its 100 once, giving
        // 110.
        Preferences.setCurrentDay(8);
        ui.click(R.id.imageViewChestOpened);
        UiDriver.dialog().dismiss();
        ui.click(R.id.imageViewChestOpened);
        clickInDialog(R.id.buttonPositiveDialog);
        assertEquals(110, Preferences.getCoinsEarned());
    }

    /** Ad cards show nothing (their helpers stay unconfigured), offline toasts, Free coins opens the game offline too. */
    @Test
    public void menuCards_adEntriesOfflineToastAndFreeCoins() {
        start();
        // Rows 0–3 and 5 are the ad cards; online they neither toast nor start an activity.
        for (int position : new int[]{0, 1, 2, 3, 5}) {
            click(ui.row(R.id.mainCardRecyclerView, position));
        }
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(ui.activity).getNextStartedActivity());

        ui.goOffline();
        click(ui.row(R.id.mainCardRecyclerView, 0));
        assertEquals(ui.string(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // Clears the first toast, so the next check proves that the Free coins row toasts by
        // itself.
        ShadowToast.reset();
        click(ui.row(R.id.mainCardRecyclerView, 4));
        assertEquals(ui.string(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // Unlike the ad rows, Free coins still opens the game after its toast.
        assertTrue(ui.shown() instanceof GameFragment);
    }
}
