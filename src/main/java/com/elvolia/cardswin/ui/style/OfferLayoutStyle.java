/*
 * Fixed style values for one offer row: seven view ids taken in declaration order when the object
 * is built, then margins, paddings, gravities, text sizes and colours for the image, title,
 * subtitle and reward box. Backgrounds come from OfferDialogStyle.rounded, so rows share the
 * dialog's corner radius and stroke width. getItemLayout returns null, so each row is built from
 * these values.
 */
package com.elvolia.cardswin.ui.style;

import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.elvolia.cardswin.ui.dialog.OfferDialogStyle;

import unnamed.IdCounter;
import unnamed.UiColors;

/**
 * The look of one offer row: icon, title and subtitle, and a box with amount over currency.
 * Sizes are in dp and sp.
 */
public final class OfferLayoutStyle {
    /**
     * ConfigRegistry keeps a single instance, so every row built from it carries these same ids;
     * looking a view up by id must start from that row's own root, not from the whole list.
     */
    private final int itemId = IdCounter.nextId();
    private final int imageViewId = IdCounter.nextId();
    private final int titleViewId = IdCounter.nextId();
    private final int subtitleViewId = IdCounter.nextId();
    private final int rewardContainerId = IdCounter.nextId();
    private final int amountViewId = IdCounter.nextId();
    private final int currencyViewId = IdCounter.nextId();

    public ConstraintLayout getItemLayout() { return null; }

    public int getItemId() { return itemId; }

    /**
     * Worked numbers: 4 above and below each row puts 8 between neighbouring rows, and with the
     * list's padding of 4 the first row starts 8 below the list's top edge.
     */
    public float getItemMarginVertical() { return 4f; }

    public float getItemMarginHorizontal() { return 8f; }

    public float getItemPaddingVertical() { return 8f; }

    public float getItemPaddingHorizontal() { return 8f; }

    public Drawable getItemBackground(DisplayMetrics metrics) { return OfferDialogStyle.rounded(UiColors.whiteSurface, UiColors.grayDivider, metrics); }

    public int getImageViewId() { return imageViewId; }

    public float getImageSize() { return 48f; }

    public int getTitleViewId() { return titleViewId; }

    public float getTitlePadding() { return 8f; }

    public int getTitleGravity() { return Gravity.LEFT; }

    public float getTitleTextSize() { return 15f; }

    public int getTitleTextColor() { return UiColors.blackText; }

    public int getSubtitleViewId() { return subtitleViewId; }

    public float getSubtitleTopMargin() { return 2f; }

    public float getSubtitlePadding() { return 8f; }

    public int getSubtitleGravity() { return Gravity.LEFT; }

    public float getSubtitleTextSize() { return 12f; }

    public int getSubtitleTextColor() { return UiColors.grayHint; }

    public int getRewardContainerId() { return rewardContainerId; }

    public float getRewardPaddingHorizontal() { return 8f; }

    public float getRewardPaddingVertical() { return 4f; }

    /**
     * Fill and stroke are the same orange, so the amount box shows no separate border.
     */
    public Drawable getRewardBackground(DisplayMetrics metrics) { return OfferDialogStyle.rounded(UiColors.orangeAccent, UiColors.orangeAccent, metrics); }

    public int getAmountViewId() { return amountViewId; }

    public int getAmountGravity() { return Gravity.CENTER; }

    public float getAmountTextSize() { return 16f; }

    public int getAmountTextColor() { return UiColors.whiteOverlay; }

    public int getCurrencyViewId() { return currencyViewId; }

    public float getCurrencyTopMargin() { return 2f; }

    public int getCurrencyGravity() { return Gravity.CENTER; }

    public float getCurrencyTextSize() { return 11f; }

    public int getCurrencyTextColor() { return UiColors.whiteOverlayAlt; }
}
