/*
 * Fixed style values for the offer dialog: twelve view ids taken in declaration order when the
 * object is built, then margins, paddings, gravities, text sizes and colours for each part. Every
 * background is made by the static rounded helper, which OfferLayoutStyle also calls, so dialog
 * and rows share one corner radius and stroke width. getCustomLayout returns null, so no prebuilt
 * layout replaces the one built from these values.
 */
package com.elvolia.cardswin.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;

import unnamed.AppUtils;
import unnamed.IdCounter;
import unnamed.UiColors;

/**
 * The look of the offer dialog: a header with the app's icon, name, description and close icon,
 * then the offer's title, description, keyword, Copy and Earn. Sizes are in dp and sp.
 */
public final class OfferDialogStyle {
    private final int rootLayoutId = IdCounter.nextId();
    private final int headerLayoutId = IdCounter.nextId();
    private final int appIconId = IdCounter.nextId();
    private final int appNameId = IdCounter.nextId();
    private final int appDescriptionId = IdCounter.nextId();
    private final int closeIconId = IdCounter.nextId();
    private final int offerTitleId = IdCounter.nextId();
    private final int offerDescriptionId = IdCounter.nextId();
    private final int keywordLabelId = IdCounter.nextId();
    private final int keywordId = IdCounter.nextId();
    private final int copyActionId = IdCounter.nextId();
    private final int earnActionId = IdCounter.nextId();

    /** A rounded rectangle with a 1 dp stroke; the offer rows use it too. */
    public static Drawable rounded(int color, int strokeColor, DisplayMetrics metrics) {
        // A new GradientDrawable is built on every call, so each view gets its own, and a change
        // to one background can't show up on another.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(AppUtils.dpToPx(4f, metrics));
        // The 4 dp radius and the 1 dp stroke both go through dpToPx with the caller's metrics, so
        // the rounding and border keep the same look on any screen density.
        drawable.setStroke(AppUtils.dpToPx(1f, metrics), strokeColor);
        return drawable;
    }

    public ConstraintLayout getCustomLayout() { return null; }

    public int getRootLayoutId() { return rootLayoutId; }

    public float getRootPaddingBottom() { return 16f; }

    /**
     * White fill with a gray stroke is the same pair an offer row uses, so the dialog body matches
     * the list.
     */
    public Drawable getRootBackground(DisplayMetrics metrics) { return rounded(UiColors.whiteSurface, UiColors.grayDivider, metrics); }

    public int getHeaderLayoutId() { return headerLayoutId; }

    public float getHeaderPadding() { return 12f; }

    /**
     * Fill and stroke are both navyDark, so the 1 dp stroke does not show as a separate border;
     * the header still gets the same rounded corners.
     */
    public Drawable getHeaderBackground(DisplayMetrics metrics) { return rounded(UiColors.navyDark, UiColors.navyDark, metrics); }

    public int getAppIconId() { return appIconId; }

    /**
     * 48, the same size as an offer row's image.
     */
    public float getAppIconSize() { return 48f; }

    public int getAppNameId() { return appNameId; }

    public float getAppNameHorizontalMargin() { return 12f; }

    public int getAppNameGravity() { return Gravity.LEFT; }

    public float getAppNameTextSize() { return 16f; }

    public int getAppNameTextColor() { return UiColors.whiteTitle; }

    public int getAppDescriptionId() { return appDescriptionId; }

    public float getAppDescriptionTopMargin() { return 4f; }

    public float getAppDescriptionHorizontalMargin() { return 12f; }

    public int getAppDescriptionGravity() { return Gravity.LEFT; }

    public float getAppDescriptionTextSize() { return 12f; }

    public int getAppDescriptionTextColor() { return UiColors.whiteTextSecondary; }

    public int getCloseIconId() { return closeIconId; }

    public float getCloseIconPadding() { return 4f; }

    public float getCloseIconSize() { return 24f; }

    public ImageView.ScaleType getCloseIconScaleType() { return UiColors.centerInsideScaleAlt; }

    public Bitmap getCloseIconBitmap() { return UiColors.placeholderBitmapAlt; }

    public int getOfferTitleId() { return offerTitleId; }

    public float getOfferTitleTopMargin() { return 16f; }

    /**
     * The title, description, Copy and Earn all keep 16 from each side, so their edges line up
     * down the dialog.
     */
    public float getOfferTitleHorizontalMargin() { return 16f; }

    public int getOfferTitleGravity() { return Gravity.LEFT; }

    public float getOfferTitleTextSize() { return 16f; }

    public int getOfferTitleTextColor() { return UiColors.charcoalText; }

    public int getOfferDescriptionId() { return offerDescriptionId; }

    public float getOfferDescriptionTopMargin() { return 8f; }

    public float getOfferDescriptionHorizontalMargin() { return 16f; }

    public int getOfferDescriptionGravity() { return Gravity.LEFT; }

    public float getOfferDescriptionTextSize() { return 14f; }

    public int getOfferDescriptionTextColor() { return UiColors.charcoalTextAlt; }

    public int getKeywordLabelId() { return keywordLabelId; }

    /**
     * Worked numbers across the keyword line: the label starts 16 from the left, the keyword box
     * starts 8 after the label and ends 16 from the right edge, so both outer edges match the 16
     * side margins used elsewhere in the dialog.
     */
    public float getKeywordLabelLeftMargin() { return 16f; }

    public int getKeywordLabelGravity() { return Gravity.CENTER_VERTICAL; }

    public float getKeywordLabelTextSize() { return 14f; }

    public int getKeywordLabelTextColor() { return UiColors.navyLabel; }

    public int getKeywordId() { return keywordId; }

    public float getKeywordLeftMargin() { return 8f; }

    public float getKeywordRightMargin() { return 16f; }

    public float getKeywordTopMargin() { return 12f; }

    public float getKeywordPadding() { return 8f; }

    public int getKeywordGravity() { return Gravity.CENTER; }

    public float getKeywordTextSize() { return 15f; }

    public int getKeywordTextColor() { return UiColors.navyTab; }

    public Drawable getKeywordBackground(DisplayMetrics metrics) { return rounded(UiColors.lightGrayPanel, UiColors.navyBorder, metrics); }

    public int getCopyActionId() { return copyActionId; }

    public float getCopyActionHorizontalMargin() { return 16f; }

    public float getCopyActionTopMargin() { return 8f; }

    public float getCopyActionVerticalPadding() { return 10f; }

    public float getCopyActionHorizontalPadding() { return 16f; }

    public int getCopyActionGravity() { return Gravity.CENTER; }

    public float getCopyActionTextSize() { return 15f; }

    public int getCopyActionTextColor() { return UiColors.blueLink; }

    public Drawable getCopyActionBackground(DisplayMetrics metrics) { return rounded(UiColors.lightGrayPanelAlt, UiColors.blueLinkPressed, metrics); }

    public int getEarnActionId() { return earnActionId; }

    /**
     * Copy and Earn share the 16 side margins and 16 horizontal padding. Earn has a 12 top margin
     * against Copy's 8, 12 vertical padding against 10, and 16 sp text against 15, so Earn is the
     * larger of the two.
     */
    public float getEarnActionHorizontalMargin() { return 16f; }

    public float getEarnActionTopMargin() { return 12f; }

    public float getEarnActionVerticalPadding() { return 12f; }

    public float getEarnActionHorizontalPadding() { return 16f; }

    public int getEarnActionGravity() { return Gravity.CENTER; }

    public float getEarnActionTextSize() { return 16f; }

    public int getEarnActionTextColor() { return UiColors.whiteOverlay; }

    /**
     * The stroke uses the pressed shade of the fill. A GradientDrawable has no pressed state of
     * its own, so that shade only shows as a 1 dp edge.
     */
    public Drawable getEarnActionBackground(DisplayMetrics metrics) { return rounded(UiColors.blueButton, UiColors.blueButtonPressed, metrics); }
}
