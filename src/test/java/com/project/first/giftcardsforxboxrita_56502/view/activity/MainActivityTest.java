/*
 * Robolectric tests of the main activity. Each test builds the screen through UiDriver, which
 * starts the activity. They check what the first screen shows, then follow the action bar, the
 * shown fragment and the exit dialog as the user moves between the main screen, the card game and
 * the shop. Values stored in Preferences before the driver is built are what the first screen
 * reads. State is checked both through view visibility and through the static
 * MainActivity.exitConfirmEnabled flag.
 */
package com.project.first.giftcardsforxboxrita_56502.view.activity;

import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baratchest.wineringwiner.R;
import com.orhanobut.hawk.Hawk;
import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.project.first.giftcardsforxboxrita_56502.view.UiDriver;
import com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity.GameFragment;
import com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity.MainGameFragment;
import com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity.RewardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Storage is ready, the main screen shows the chest, six menu cards, Rewards and the balance. */
    @Test
    public void start_showsMainScreenAndCoinBalance() {
        // Stored before the driver starts the activity, so the balance is drawn from 120 and the
        // header must read the text "120".
        Preferences.setCoinsEarned(120);
        UiDriver ui = new UiDriver();

        assertTrue(Hawk.isBuilt());
        assertTrue(ui.shown() instanceof MainGameFragment);
        assertEquals("120", ui.coinsShown());
        assertEquals(View.VISIBLE, ui.activity.findViewById(R.id.clChestContainer).getVisibility());
        // On a fresh start the ninth sector shows its closed drawable.
        assertEquals(R.drawable.chest_closed_sector_9, UiDriver.imageRes(ui.activity.getWindow().getDecorView(), R.id.ivChestSector9));
        RecyclerView cards = ui.activity.findViewById(R.id.mainCardRecyclerView);
        assertEquals(6, cards.getAdapter().getItemCount());
        // Row 4 is the Free coins card; the other tests open the game by clicking this same row.
        assertEquals(ui.string(R.string.card_title_free_coins), UiDriver.text(ui.row(R.id.mainCardRecyclerView, 4), R.id.textViewMainCardTitle));
        assertEquals(ui.string(R.string.button_rewards), UiDriver.text(ui.activity.getWindow().getDecorView(), R.id.buttonRewards));
    }

    /** Back state in the game and the shop, logo state on the main screen, exit asks first. */
    @Test
    public void navigation_backAndLogoStates_exitConfirm() {
        UiDriver ui = new UiDriver();
        // Back and logo sit in the action bar's custom view and are only toggled by visibility, so
        // these two references stay valid after every move.
        View bar = ui.activity.getSupportActionBar().getCustomView();
        View back = bar.findViewById(R.id.buttonBack);
        View logo = bar.findViewById(R.id.imageViewLogo);
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertTrue(MainActivity.exitConfirmEnabled);

        click(ui.row(R.id.mainCardRecyclerView, 4));
        assertTrue(ui.shown() instanceof GameFragment);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, logo.getVisibility());
        assertFalse(MainActivity.exitConfirmEnabled);

        click(back);
        assertTrue(ui.shown() instanceof MainGameFragment);
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.VISIBLE, logo.getVisibility());

        ui.click(R.id.buttonRewards);
        assertTrue(ui.shown() instanceof RewardFragment);
        assertEquals(View.VISIBLE, back.getVisibility());
        // The looper is idled after this back press, before the shown fragment is checked.
        ui.activity.onBackPressed();
        UiDriver.idle();
        assertTrue(ui.shown() instanceof MainGameFragment);
        assertEquals(View.VISIBLE, logo.getVisibility());

        // On the main screen a back press does not leave: it opens an AlertDialog, and the
        // activity finishes only after its positive button.
        ui.activity.onBackPressed();
        AlertDialog exit = (AlertDialog) UiDriver.dialog();
        assertTrue(exit.isShowing());
        assertFalse(ui.activity.isFinishing());
        click(exit.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(ui.activity.isFinishing());
    }
}
