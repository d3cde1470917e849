/*
 * Describes the empty-state panel as fixed values: four view ids, then texts, gravities, sizes and
 * colours from UiColors for the title, message and action. existingLayout returns null, so
 * whatever shows the panel must build it from these values instead of reusing a supplied layout.
 * The action's background is the only value built per call.
 */
package com.elvolia.cardswin.config.views;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;

import unnamed.AppUtils;
import unnamed.IdCounter;
import unnamed.UiColors;

/**
 * What the wall shows when no offers came: a title, a message and a Retry action.
 */
public final class EmptyStateConfig {
    /**
     * The four ids are taken in declaration order when the object is built and never change after
     * that; ConfigRegistry builds this object once.
     */
    private final int id = IdCounter.nextId();
    private final int titleId = IdCounter.nextId();
    private final int messageId = IdCounter.nextId();
    private final int actionId = IdCounter.nextId();

    public ConstraintLayout existingLayout() { return null; }

    public int id() { return id; }

    public int titleId() { return titleId; }

    public float titlePaddingHorizontal() { return 24f; }

    public int titleGravity() { return Gravity.CENTER; }

    public float titleTextSize() { return 18f; }

    public int titleTextColor() { return UiColors.charcoalText; }

    public String titleText() { return "No offers"; }

    public int messageId() { return messageId; }

    public float messageMarginTop() { return 8f; }

    public float messagePaddingHorizontal() { return 24f; }

    public int messageGravity() { return Gravity.CENTER; }

    public float messageTextSize() { return 14f; }

    public int messageTextColor() { return UiColors.darkGrayText; }

    public String messageText() { return "There are no offers right now. Please try again."; }

    public int actionId() { return actionId; }

    public float actionMarginHorizontal() { return 64f; }

    public float actionMarginTop() { return 16f; }

    public float actionPaddingHorizontal() { return 16f; }

    public float actionPaddingVertical() { return 10f; }

    public int actionGravity() { return Gravity.CENTER; }

    public float actionTextSize() { return 15f; }

    public int actionTextColor() { return UiColors.whiteBadge; }

    public String actionText() { return "Retry"; }

    /**
     * A new GradientDrawable is made on every call, so two views never share one background. The 4
     * dp corner radius is converted with the caller's metrics, so the rounding keeps its look on
     * any screen density.
     */
    public Drawable createActionBackground(DisplayMetrics metrics) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(UiColors.blueButton);
        background.setCornerRadius(AppUtils.dpToPx(4f, metrics));
        return background;
    }
}
