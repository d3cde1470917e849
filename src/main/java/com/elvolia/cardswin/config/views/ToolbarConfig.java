/*
 * Fixed values for the wall's toolbar: four view ids taken in declaration order when the object is
 * built. It then gives margins, gravity, text size, colour and text for the title and the hint,
 * and the close icon's padding, size, scale type and bitmap from UiColors. existingLayout returns
 * null, so the caller lays out the toolbar itself from these values.
 */
package com.elvolia.cardswin.config.views;

import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.widget.ImageView;

import unnamed.IdCounter;
import unnamed.UiColors;

/**
 * The toolbar: title, hint under it and the close icon on the right. Sizes are in dp and sp.
 */
public final class ToolbarConfig {
    private final int id = IdCounter.nextId();
    private final int titleId = IdCounter.nextId();
    private final int hintId = IdCounter.nextId();
    private final int closeId = IdCounter.nextId();

    public ConstraintLayout existingLayout() { return null; }

    public int id() { return id; }

    public int backgroundColor() { return UiColors.navyHeader; }

    public int titleId() { return titleId; }

    /**
     * Worked numbers: the close icon is 24 wide with 12 padding on each side, so it spans 12 + 24
     * + 12 = 48, the same as this margin and the hint's horizontal margin.
     */
    public float titleMarginHorizontal() { return 48f; }

    public float titleMarginTop() { return 12f; }

    public int titleGravity() { return Gravity.CENTER; }

    public float titleTextSize() { return 20f; }

    public int titleTextColor() { return UiColors.whiteTitle; }

    public String titleText() { return "Earn"; }

    public int hintId() { return hintId; }

    public float hintMarginTop() { return 4f; }

    public float hintMarginBottom() { return 12f; }

    public float hintMarginHorizontal() { return 48f; }

    public int hintGravity() { return Gravity.CENTER; }

    public float hintTextSize() { return 13f; }

    public int hintTextColor() { return UiColors.whiteTextSecondary; }

    public String hintText() { return "Complete any offer to earn rewards!"; }

    public int closeId() { return closeId; }

    public float closePaddingHorizontal() { return 12f; }

    public float closeIconSize() { return 24f; }

    public ImageView.ScaleType closeScaleType() { return UiColors.centerInsideScale; }

    public Bitmap closeIcon() { return UiColors.placeholderBitmap; }
}
