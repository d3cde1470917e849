/*
 * Fixed style values for the footer text view under the list: paddings, background, gravity, text
 * size and colour, plus one view id taken when the object is built. existingView returns null, so
 * the caller creates the footer view itself.
 */
package com.elvolia.cardswin.config.views;

import android.view.Gravity;
import android.widget.TextView;

import unnamed.IdCounter;
import unnamed.UiColors;

/**
 * The footer line under the list; it shows the wall's bottom text. Sizes are in dp and sp.
 */
public final class FooterConfig {
    private final int id = IdCounter.nextId();

    public TextView existingView() { return null; }

    public int id() { return id; }

    public float paddingHorizontalPx() { return 16f; }

    public float paddingVerticalPx() { return 8f; }

    public int backgroundColor() { return UiColors.navyFooter; }

    public int gravity() { return Gravity.CENTER; }

    public float textSize() { return 12f; }

    public int textColor() { return UiColors.whiteTextPrimary; }
}
