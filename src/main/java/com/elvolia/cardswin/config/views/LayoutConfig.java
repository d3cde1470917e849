/*
 * Gives the wall's root layout one view id, fixed when the object is built, and its background
 * colour from UiColors.
 */
package com.elvolia.cardswin.config.views;

import android.support.constraint.ConstraintLayout;

import unnamed.IdCounter;
import unnamed.UiColors;

/**
 * The wall's root layout. No layout is supplied, so the activity builds its own.
 */
public final class LayoutConfig {
    private final int id = IdCounter.nextId();

    public ConstraintLayout existingLayout() { return null; }

    public int id() { return id; }

    public int backgroundColor() { return UiColors.lightGrayBackground; }
}
