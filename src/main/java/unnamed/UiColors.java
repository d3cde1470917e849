/*
 * Holds the offer screens' fixed colors, scale types and placeholder bitmaps as static constants,
 * each built once when the class loads. Colors are parsed from hex strings by Color.parseColor.
 * Several names share a value, such as the navy fields at #354269 and the light grays at #f5f5f5,
 * so each can be changed without touching the others.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

@SuppressLint("RtlHardcoded")
public final class UiColors {

    /**
     * Primary and secondary white text use the same color.
     */
    public static final int whiteTextPrimary = Color.parseColor("#FFFFFF");

    public static final int whiteTextSecondary = Color.parseColor("#FFFFFF");

    public static final int lightGrayBackground = Color.parseColor("#f5f5f5");

    public static final int lightGrayBackgroundAlt = Color.parseColor("#f5f5f5");

    public static final ImageView.ScaleType centerInsideScale = ImageView.ScaleType.CENTER_INSIDE;

    /**
     * Loaded from EncodedResources when UiColors is first used, so a failure there breaks the
     * whole class's initialization.
     */
    public static final Bitmap placeholderBitmap = EncodedResources.getCachedBitmap();

    public static final int navyHeader = Color.parseColor("#354269");

    public static final int navyAccent = Color.parseColor("#354269");

    public static final int navyBorder = Color.parseColor("#354269");

    public static final int navyIcon = Color.parseColor("#354269");

    public static final int navyLabel = Color.parseColor("#354269");

    public static final int lightGrayPanel = Color.parseColor("#f5f5f5");

    public static final int lightGrayPanelAlt = Color.parseColor("#f5f5f5");

    public static final int navyFooter = Color.parseColor("#354269");

    /**
     * The pressed shade matches the normal one, so pressing shows no color change.
     */
    public static final int blueButton = Color.parseColor("#3b74ff");

    public static final int blueButtonPressed = Color.parseColor("#3b74ff");

    public static final int whiteBadge = Color.parseColor("#FFFFFF");

    public static final int redAlert = Color.parseColor("#ff3b5b");

    public static final int redAlertPressed = Color.parseColor("#ff3b5b");

    public static final int whiteOverlay = Color.parseColor("#FFFFFF");

    public static final int whiteOverlayAlt = Color.parseColor("#FFFFFF");

    public static final int grayDivider = Color.parseColor("#cccccc");

    public static final int darkGrayText = Color.parseColor("#4d4d4d");

    public static final int whiteSurface = Color.parseColor("#FFFFFF");

    public static final int blackText = Color.parseColor("#000000");

    /**
     * One digit off from the other navy fields, so it is a separate shade.
     */
    public static final int navyDark = Color.parseColor("#354168");

    public static final int grayHint = Color.parseColor("#8f94a0");

    public static final ImageView.ScaleType centerInsideScaleAlt = ImageView.ScaleType.CENTER_INSIDE;

    /**
     * Calls the same loader as placeholderBitmap.
     */
    public static final Bitmap placeholderBitmapAlt = EncodedResources.getCachedBitmap();

    public static final int whiteTitle = Color.parseColor("#FFFFFF");

    public static final int charcoalText = Color.parseColor("#333333");

    public static final int charcoalTextAlt = Color.parseColor("#333333");

    public static final int blueLink = Color.parseColor("#3b74ff");

    public static final int blueLinkPressed = Color.parseColor("#3b74ff");

    public static final int whiteTabText = Color.parseColor("#FFFFFF");

    /**
     * Uses the eight-digit form with alpha first, so the leading FF makes it fully opaque; the
     * other colors give no alpha and are opaque too.
     */
    public static final int orangeAccent = Color.parseColor("#FFFF9100");

    public static final int lightGrayTab = Color.parseColor("#f5f5f5");

    public static final int blackTab = Color.parseColor("#000000");

    public static final int navyTab = Color.parseColor("#354269");

    public static final int navyTabAlt = Color.parseColor("#354269");

    public static final int blueTab = Color.parseColor("#3b74ff");

    public static final int blueTabAlt = Color.parseColor("#3b74ff");

    public static final int whiteTabBackground = Color.parseColor("#FFFFFF");

    /**
     * The tab background and its alternate share the same white, as do the other paired fields.
     */
    public static final int whiteTabBackgroundAlt = Color.parseColor("#FFFFFF");
}
