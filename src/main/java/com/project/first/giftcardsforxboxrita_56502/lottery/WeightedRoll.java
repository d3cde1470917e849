/*
 * roll maps one uniform pick over the summed weights to the coin amount at the same index.
 */
package com.project.first.giftcardsforxboxrita_56502.lottery;

import java.util.Random;

/**
 * Rolls the coins a flipped game card pays: small amounts come up often, large ones rarely.
 */
public class WeightedRoll
{

    private static final int[] COINS = {5, 10, 20, 50, 100};

    private static final int[] WEIGHTS = {50, 25, 15, 7, 3};

    private final Random random = new Random();

    public int roll() {
        int total = 0;
        for (int weight : WEIGHTS)
            total += weight;
        int pick = random.nextInt(total);
        int i = 0;
        // Worked numbers: the weights sum to 100, so pick is 0 to 99. Picks 0–49 give 5, 50–74
        // give 10, 75–89 give 20, 90–96 give 50 and 97–99 give 100. COINS and WEIGHTS must stay
        // the same length.
        while (pick >= WEIGHTS[i]) {
            pick -= WEIGHTS[i];
            i++;
        }
        return COINS[i];
    }
}
