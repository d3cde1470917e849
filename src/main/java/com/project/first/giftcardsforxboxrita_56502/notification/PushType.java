/*
 * Each constant carries its delay in milliseconds and string resource ids for its title and text.
 * AlarmScheduler and NotificationReceiver use the ordinal as request code and notification id, so
 * reordering constants changes those ids.
 */
package com.project.first.giftcardsforxboxrita_56502.notification;

import com.baratchest.wineringwiner.R;

/**
 * The notifications the app schedules: when each is due and what it says.
 */
public enum PushType {

    /** Lives are back once the game's 30-minute countdown has ended. */
    GAME_PUSH(1800000L, R.string.push_game_title, R.string.push_game_text);

    private final long delayMillis;
    private final int titleId;
    private final int textId;

    PushType(long delayMillis, int titleId, int textId) {
        this.delayMillis = delayMillis;
        this.titleId = titleId;
        this.textId = textId;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getTextId() {
        return textId;
    }
}
