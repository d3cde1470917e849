/*
 * Keeps only the amount of a served Reward, copied at construction, so later changes to that
 * Reward don't show here.
 */
package com.elvolia.cardswin.model;

import unnamed.Reward;

/**
 * One reward handed to the rewards listener: the amount of a served Reward.
 */
public final class RewardItem {
    private final int amount;

    public RewardItem(Reward reward) {
        this.amount = reward.amount;
    }

    public int getAmount() {
        return amount;
    }
}
