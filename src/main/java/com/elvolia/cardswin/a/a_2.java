package com.elvolia.cardswin.a;

import com.elvolia.cardswin.model.RewardItem;

import java.util.List;

/**
 * Receives the rewards that AppState fetched from the server, on the main thread.
 */
public interface a_2 {
    void onRewards(List<RewardItem> rewards);
}
