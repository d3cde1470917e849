/*
 * Checks Preferences' current-day store: its default, values it keeps, and values it replaces.
 */
package com.project.first.giftcardsforxboxrita_56502.prefs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Hawk is initialised by the manifest's Application, which Robolectric creates for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void setCurrentDay_keepsDaysUpToEight_storesMinusOnePastIt() {
        // Before any set, the stored day reads as -1.
        assertEquals(-1, Preferences.getCurrentDay());
        Preferences.setCurrentDay(8);
        assertEquals(8, Preferences.getCurrentDay());
        // Negative values are kept as given; only values above 8 are replaced.
        Preferences.setCurrentDay(-3);
        assertEquals(-3, Preferences.getCurrentDay());
        Preferences.setCurrentDay(9);
        // 9 is the first value past the limit and is stored as -1.
        assertEquals(-1, Preferences.getCurrentDay());
    }
}
