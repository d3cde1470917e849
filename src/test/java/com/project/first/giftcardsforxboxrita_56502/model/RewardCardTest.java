/*
 * Table test of RewardCard's per-level coins and price, indexed directly by level.
 */
package com.project.first.giftcardsforxboxrita_56502.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RewardCardTest {

    /** Levels 1 to 5 have their own coins and price; any other level is the top tier. */
    @Test
    public void levelRules() {
        RewardCard card = new RewardCard(1, 0, 0);
        // Index equals level: levels 1 to 5 give 10 to 200 coins, while levels 0, 6 and 7 fall to
        // the 500-coin, 300000-price tier.
        int[] coins = {500, 10, 25, 50, 100, 200, 500, 500};
        int[] prices = {300000, 20000, 35000, 60000, 100000, 150000, 300000, 300000};
        for (int level = 0; level <= 7; level++) {
            assertEquals(coins[level], card.getCoinsForLevel(level));
            assertEquals(prices[level], card.getPriceForLevel(level));
        }
        // A negative level also lands in the top tier.
        assertEquals(500, card.getCoinsForLevel(-1));
    }
}
