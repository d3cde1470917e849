/*
 * Fixed values for the offer list's RecyclerView, with one view id taken when the object is built;
 * no existing view is supplied, so the caller builds it.
 */
package com.elvolia.cardswin.config.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import unnamed.IdCounter;
import unnamed.UiColors;

/**
 * The list of offers, one row under the other.
 */
public final class RecyclerConfig {
    private final int id = IdCounter.nextId();

    public RecyclerView existingRecyclerView() { return null; }

    public int id() { return id; }

    public float paddingPx() { return 4f; }

    public int backgroundColor() { return UiColors.lightGrayBackgroundAlt; }

    public boolean clipToPadding() { return false; }

    /**
     * Returns a new vertical LinearLayoutManager on each call; a layout manager can be attached to
     * only one RecyclerView, so it must not be cached and shared.
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }
}
