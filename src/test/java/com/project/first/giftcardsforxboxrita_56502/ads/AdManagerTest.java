/*
 * Robolectric tests of MainActivity's AdManager under both content settings. With content shown,
 * every network helper field is set; with it hidden, every one stays null. In both cases, every
 * show method returns false and no activity is launched. Helpers are checked by private field name
 * through reflection, so renaming a field in AdManager breaks these tests.
 */
package com.project.first.giftcardsforxboxrita_56502.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.project.first.giftcardsforxboxrita_56502.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Must match AdManager's field names exactly, because getField looks them up reflectively.
     */
    private static final String[] HELPERS = {"adColonyHelper", "appLovinHelper", "ironSourceHelper",
            "fyberHelper", "startAppHelper", "cardsWinHelper"};

    /**
     * MainActivity's AdManager creates every helper; their credentials stay hidden, so none
     * is configured and no show call, in any network order, shows anything. checkReward (resume)
     * and resetState (pause) run through the SDK.
     */
    @Test
    public void contentShown_helpersCreatedButUnconfigured_noShowSucceeds() {
        // setup runs create, start and resume, so the helpers exist before the fields are read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AdManager manager = controller.get().getPresenter();
        for (String helper : HELPERS) {
            assertNotNull(helper, ReflectionHelpers.getField(manager, helper));
        }
        controller.pause().resume();
        assertNothingShown(controller.get(), manager);
    }

    /** With content hidden no helper is created, and resume/pause and every show leave them alone. */
    @Test
    public void contentHidden_nothingCreatedOrShown() {
        // Set before the activity is built, so onCreate already sees content hidden.
        Preferences.setShowContent(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AdManager manager = controller.get().getPresenter();
        controller.pause().resume();
        for (String helper : HELPERS) {
            assertNull(helper, ReflectionHelpers.getField(manager, helper));
        }
        assertNothingShown(controller.get(), manager);
    }

    private static void assertNothingShown(MainActivity activity, AdManager manager) {
        AdNetwork[] all = AdNetwork.values();
        // A subset in a different order, paired with the opposite flag, so no single ordering or
        // flag hides a successful show.
        AdNetwork[] reversed = {AdNetwork.FYBER_VIDEO, AdNetwork.APPLOVIN, AdNetwork.ADCOLONY, AdNetwork.START_APP};
        assertFalse(manager.showAds(true, all));
        assertFalse(manager.showAds(false, reversed));
        assertFalse(manager.showAdsExcludingStartApp(true, all));
        assertFalse(manager.showAdsExcludingStartApp(false, reversed));
        assertFalse(manager.showFyberOffers());
        assertFalse(manager.showIronSourceOfferWall());
        assertFalse(manager.showCardsWin());
        // Even a false return must not have launched an offer wall or other activity as a side
        // effect.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
