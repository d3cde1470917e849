/*
 * Fixed values for the loading spinner; its view id is taken once when the object is built, and
 * because existingProgressBar returns null, creating the spinner is left to the caller.
 */
package com.elvolia.cardswin.config.views;

import android.widget.ProgressBar;

import unnamed.IdCounter;
import unnamed.UiColors;

/**
 * The spinner shown while the offers load.
 */
public final class ProgressBarConfig {
    private final int id = IdCounter.nextId();

    public ProgressBar existingProgressBar() { return null; }

    public int id() { return id; }

    public float diameter() { return 48f; }

    public int color() { return UiColors.navyAccent; }
}
