/*
 * AppState calls onRewards once for each parsed result, and not at all when parsing fails.
 */
package com.elvolia.cardswin.listeners;

import com.elvolia.cardswin.model.RewardItem;

import java.util.List;

/**
 * Receives the rewards that AppState fetched from the server, on the main thread.
 */
public interface RewardsListener {
    void onRewards(List<RewardItem> rewards);
}
