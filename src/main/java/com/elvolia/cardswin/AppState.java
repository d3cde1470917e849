/*
 * Holds the single OfferWall subclass the SDK uses and passes each reward list it fetches to one
 * registered listener. The listener and the referred flag are static, so they are shared across
 * the process and can be set at any time relative to when instance is used. onResult parses the
 * JSON with Gson into Reward objects and converts them to RewardItems before handing them over. If
 * that throws, the whole batch is dropped after a log entry.
 */
package com.elvolia.cardswin;

import android.content.Context;

import com.elvolia.cardswin.listeners.RewardsListener;
import com.elvolia.cardswin.log.Logger;
import com.elvolia.cardswin.model.RewardItem;
import com.google.gson.Gson;

import java.util.List;

import unnamed.OfferWall;
import unnamed.Reward;
import unnamed.RewardListToken;

/**
 * The SDK's single OfferWall. It is made when the class loads, so it exists whenever init or
 * initWithConfiguration reads it, and it hands fetched rewards to the registered listener.
 */
public final class AppState extends OfferWall {

    public static AppState instance = new AppState();

    private static RewardsListener rewardsListener;
    private static boolean referred;

    private AppState() {
    }

    public static void setRewardsListener(RewardsListener listener) {
        rewardsListener = listener;
    }

    public static void setReferred(boolean value) {
        referred = value;
    }

    /**
     * Runs the install check the way init does: on a background thread, then schedules a refresh.
     */
    public static void scheduleCheck(Context context) {
        init(context);
    }

    /**
     * Called on the main thread with the body of /get-reward, a JSON list of rewards.
     */
    @Override
    public void onResult(String s) {
        List<RewardItem> rewards;
        try {
            // A RuntimeException from Gson or from the conversion is caught below, so the listener
            // never sees a partial list.
            List<Reward> served = new Gson().fromJson(s, new RewardListToken(this).getType());
            rewards = Reward.toRewardItems(served);
        } catch (RuntimeException e) {
            Logger.logError(tag, e);
            return;
        }
        // With no listener registered, the parsed rewards are discarded here; they are not kept
        // for a listener set later.
        if (rewardsListener != null) {
            rewardsListener.onRewards(rewards);
        }
    }
}
