/*
 * Builds an AlertDialog that shows one offer: a header with app icon, app name, app description
 * and a close icon, then offer title, description, a keyword row and two action buttons. The root
 * is either a ConstraintLayout supplied by OfferDialogStyle or one built here in code from the
 * style's sizes, colours, ids and backgrounds. In both cases the views are then looked up by the
 * style's ids and stored in public fields for callers to fill in. The hosting activity must
 * implement OfferDialogCommander; the click listeners reach it through the commander field. The
 * dialog is created but not shown here.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvolia.cardswin.ui.dialog.OfferDialogStyle;

public final class OfferDialog {

    /**
     * Taken from the activity passed to the constructor. CopyActionClickListener and
     * EarnActionClickListener read it at click time.
     */
    final OfferDialogCommander commander;

    /**
     * This and the following view fields are assigned only after every lookup has succeeded, so
     * all of them are non-null once the constructor returns.
     */
    public TextView offerTitleTextView;

    public TextView offerDescriptionTextView;

    public TextView keywordLabelTextView;

    public TextView keywordTextView;

    public TextView copyActionTextView;

    public TextView earnActionTextView;

    public ImageView appIconImageView;

    public TextView appNameTextView;

    public TextView appDescriptionTextView;

    /**
     * Created at the end of the constructor with the root layout as its content view; dismiss()
     * checks that it is showing before closing it.
     */
    public AlertDialog dialog;

    /**
     * Requires an activity that implements OfferDialogCommander, or it throws
     * IllegalArgumentException. A supplied custom layout must contain a view for every id the
     * style names, or a NullPointerException names the missing view.
     */
    public OfferDialog(Activity activity, OfferDialogStyle style) {
        // The check wraps the whole body, so a non-commander activity falls through to the throw
        // at the end without any views being built.
        if ((activity instanceof OfferDialogCommander)) {
            this.commander = ((OfferDialogCommander) activity);
            // The Holo Light dialog theme wrapper is the context for the builder, so the dialog
            // frame is styled with that theme.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog));
            // Every dp value below goes through AppUtils.dpToPx with these metrics, and the
            // background getters receive them too.
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            ConstraintLayout rootLayout = style.getCustomLayout();
            // without a supplied layout, the dialog views are built in code
            if (rootLayout == null) {
                rootLayout = new ConstraintLayout(activity);
                // Full width, height fitted to the content.
                rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Only bottom padding is set; left, top and right padding stay 0, so the header
                // can run to the root's edges.
                int rootPaddingBottom = AppUtils.dpToPx(style.getRootPaddingBottom(), displayMetrics);
                // The style's ids must be set on the built views, because ConstraintSet connects
                // views by id and the lookups after this block search by the same ids.
                rootLayout.setId(style.getRootLayoutId());
                rootLayout.setPadding(0, 0, 0, rootPaddingBottom);
                // View.setBackground exists only from API 16 (Jelly Bean); older devices need the
                // deprecated setBackgroundDrawable. The same branch repeats for the header,
                // keyword and both action views.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    rootLayout.setBackground(style.getRootBackground(displayMetrics));
                } else {
                    rootLayout.setBackgroundDrawable(style.getRootBackground(displayMetrics));
                }
                ConstraintLayout headerLayout = new ConstraintLayout(activity);
                // MATCH_CONSTRAINT is width 0, so the header's width comes from its left and right
                // connections to the parent set later.
                headerLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT));
                int headerPadding = AppUtils.dpToPx(style.getHeaderPadding(), displayMetrics);
                headerLayout.setId(style.getHeaderLayoutId());
                headerLayout.setPadding(headerPadding, headerPadding, headerPadding, headerPadding);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    headerLayout.setBackground(style.getHeaderBackground(displayMetrics));
                } else {
                    headerLayout.setBackgroundDrawable(style.getHeaderBackground(displayMetrics));
                }
                AppCompatImageView iconImage = new AppCompatImageView(activity);
                // Width and height use the same converted size, so the icon is square.
                int iconSize = AppUtils.dpToPx(style.getAppIconSize(), displayMetrics);
                iconImage.setLayoutParams(new ConstraintLayout.LayoutParams(iconSize, iconSize));
                iconImage.setId(style.getAppIconId());
                AppCompatTextView appNameText = new AppCompatTextView(activity);
                // Width is 0 here and is resolved from the connections between icon and close
                // image; the same margin is then applied on both sides.
                ConstraintLayout.LayoutParams appNameParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
                appNameParams.leftMargin = AppUtils.dpToPx(style.getAppNameHorizontalMargin(), displayMetrics);
                appNameParams.rightMargin = appNameParams.leftMargin;
                appNameText.setLayoutParams(appNameParams);
                appNameText.setId(style.getAppNameId());
                appNameText.setGravity(style.getAppNameGravity());
                // Sizes are in sp, so text sizes follow the user's font scale.
                appNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getAppNameTextSize());
                appNameText.setTextColor(style.getAppNameTextColor());
                // A null typeface with BOLD keeps the default font family in its bold style.
                appNameText.setTypeface(null, Typeface.BOLD);
                // Turning off font padding removes the extra space above and below the glyphs, so
                // the dp margins set here decide the spacing.
                appNameText.setIncludeFontPadding(false);
                AppCompatTextView appDescriptionText = new AppCompatTextView(activity);
                ConstraintLayout.LayoutParams appDescriptionParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int appDescriptionTopMargin = AppUtils.dpToPx(style.getAppDescriptionTopMargin(), displayMetrics);
                appDescriptionParams.leftMargin = AppUtils.dpToPx(style.getAppDescriptionHorizontalMargin(), displayMetrics);
                appDescriptionParams.rightMargin = appDescriptionParams.leftMargin;
                appDescriptionParams.topMargin = appDescriptionTopMargin;
                appDescriptionText.setLayoutParams(appDescriptionParams);
                appDescriptionText.setId(style.getAppDescriptionId());
                appDescriptionText.setGravity(style.getAppDescriptionGravity());
                appDescriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getAppDescriptionTextSize());
                appDescriptionText.setTextColor(style.getAppDescriptionTextColor());
                appDescriptionText.setIncludeFontPadding(false);
                // The app description is kept to a single line.
                appDescriptionText.setSingleLine();
                AppCompatImageView closeImage = new AppCompatImageView(activity);
                // The close image wraps its content, so its size is the scaled bitmap below plus
                // the padding.
                closeImage.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                int closePadding = AppUtils.dpToPx(style.getCloseIconPadding(), displayMetrics);
                int closeSize = AppUtils.dpToPx(style.getCloseIconSize(), displayMetrics);
                closeImage.setId(style.getCloseIconId());
                closeImage.setPadding(closePadding, closePadding, closePadding, closePadding);
                closeImage.setScaleType(style.getCloseIconScaleType());
                // The style's bitmap is scaled to a square of closeSize pixels on each side;
                // filter false skips bilinear filtering.
                closeImage.setImageBitmap(Bitmap.createScaledBitmap(style.getCloseIconBitmap(), closeSize, closeSize, false));
                // Children must be added before the clone below, because ConstraintSet.clone
                // copies only the views the layout holds at that point.
                headerLayout.addView(iconImage);
                headerLayout.addView(appNameText);
                headerLayout.addView(appDescriptionText);
                headerLayout.addView(closeImage);
                ConstraintSet headerSet = new ConstraintSet();
                headerSet.clone(headerLayout);
                // The icon is pinned to the left edge, and both its top and bottom go to the
                // parent, which centres it vertically.
                headerSet.connect(iconImage.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                headerSet.connect(iconImage.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                headerSet.connect(iconImage.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                // The close image is pinned to the right edge and centred vertically in the same
                // way.
                headerSet.connect(closeImage.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                headerSet.connect(closeImage.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                headerSet.connect(closeImage.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                // The app name spans the gap between the icon's right side and the close image's
                // left side.
                headerSet.connect(appNameText.getId(), ConstraintSet.LEFT, iconImage.getId(), ConstraintSet.RIGHT);
                headerSet.connect(appNameText.getId(), ConstraintSet.RIGHT, closeImage.getId(), ConstraintSet.LEFT);
                headerSet.connect(appNameText.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                headerSet.connect(appNameText.getId(), ConstraintSet.BOTTOM, appDescriptionText.getId(), ConstraintSet.TOP);
                // The description spans the same horizontal gap as the name, directly beneath it.
                headerSet.connect(appDescriptionText.getId(), ConstraintSet.LEFT, iconImage.getId(), ConstraintSet.RIGHT);
                headerSet.connect(appDescriptionText.getId(), ConstraintSet.RIGHT, closeImage.getId(), ConstraintSet.LEFT);
                headerSet.connect(appDescriptionText.getId(), ConstraintSet.TOP, appNameText.getId(), ConstraintSet.BOTTOM);
                headerSet.connect(appDescriptionText.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                // A packed chain with zero weights keeps the name and description together as one
                // block, centred vertically between the header's top and bottom.
                headerSet.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                        new int[]{appNameText.getId(), appDescriptionText.getId()}, new float[]{0f, 0f}, ConstraintSet.CHAIN_PACKED);
                // Writes the constraints back onto the header's children; nothing set on headerSet
                // affects layout until this call.
                headerSet.applyTo(headerLayout);
                AppCompatTextView offerTitleText = new AppCompatTextView(activity);
                // Width 0 with connections to both parent sides makes the title span the root's
                // width minus its equal side margins.
                ConstraintLayout.LayoutParams offerTitleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int offerTitleTopMargin = AppUtils.dpToPx(style.getOfferTitleTopMargin(), displayMetrics);
                offerTitleParams.leftMargin = AppUtils.dpToPx(style.getOfferTitleHorizontalMargin(), displayMetrics);
                offerTitleParams.rightMargin = offerTitleParams.leftMargin;
                offerTitleParams.topMargin = offerTitleTopMargin;
                offerTitleText.setLayoutParams(offerTitleParams);
                offerTitleText.setId(style.getOfferTitleId());
                offerTitleText.setGravity(style.getOfferTitleGravity());
                offerTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getOfferTitleTextSize());
                offerTitleText.setTextColor(style.getOfferTitleTextColor());
                offerTitleText.setIncludeFontPadding(false);
                offerTitleText.setTypeface(null, Typeface.BOLD);
                AppCompatTextView offerDescriptionText = new AppCompatTextView(activity);
                ConstraintLayout.LayoutParams offerDescriptionParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int offerDescriptionTopMargin = AppUtils.dpToPx(style.getOfferDescriptionTopMargin(), displayMetrics);
                offerDescriptionParams.leftMargin = AppUtils.dpToPx(style.getOfferDescriptionHorizontalMargin(), displayMetrics);
                offerDescriptionParams.rightMargin = offerDescriptionParams.leftMargin;
                offerDescriptionParams.topMargin = offerDescriptionTopMargin;
                offerDescriptionText.setLayoutParams(offerDescriptionParams);
                offerDescriptionText.setId(style.getOfferDescriptionId());
                offerDescriptionText.setGravity(style.getOfferDescriptionGravity());
                offerDescriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getOfferDescriptionTextSize());
                offerDescriptionText.setTextColor(style.getOfferDescriptionTextColor());
                offerDescriptionText.setIncludeFontPadding(false);
                // Each line is 1.3 times the normal line height plus 2 pixels; a line that would
                // be 20 pixels becomes 20 × 1.3 + 2 = 28 pixels.
                offerDescriptionText.setLineSpacing(2f, 1.3f);
                AppCompatTextView keywordLabelText = new AppCompatTextView(activity);
                // The label wraps its content and has only a left margin, so the keyword view to
                // its right takes the rest of the row.
                ConstraintLayout.LayoutParams keywordLabelParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                keywordLabelParams.leftMargin = AppUtils.dpToPx(style.getKeywordLabelLeftMargin(), displayMetrics);
                keywordLabelText.setLayoutParams(keywordLabelParams);
                keywordLabelText.setId(style.getKeywordLabelId());
                keywordLabelText.setGravity(style.getKeywordLabelGravity());
                keywordLabelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getKeywordLabelTextSize());
                keywordLabelText.setTextColor(style.getKeywordLabelTextColor());
                keywordLabelText.setIncludeFontPadding(false);
                keywordLabelText.setTypeface(null, Typeface.BOLD);
                AppCompatTextView keywordText = new AppCompatTextView(activity);
                // The keyword box has separate left, right and top margins, unlike the title and
                // description, which reuse one value for both sides.
                ConstraintLayout.LayoutParams keywordParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
                keywordParams.leftMargin = AppUtils.dpToPx(style.getKeywordLeftMargin(), displayMetrics);
                keywordParams.rightMargin = AppUtils.dpToPx(style.getKeywordRightMargin(), displayMetrics);
                keywordParams.topMargin = AppUtils.dpToPx(style.getKeywordTopMargin(), displayMetrics);
                keywordText.setLayoutParams(keywordParams);
                // Both paddings are read from the same getter, so the keyword box gets equal
                // padding on all four sides.
                int keywordVerticalPadding = AppUtils.dpToPx(style.getKeywordPadding(), displayMetrics);
                int keywordHorizontalPadding = AppUtils.dpToPx(style.getKeywordPadding(), displayMetrics);
                keywordText.setId(style.getKeywordId());
                keywordText.setPadding(keywordHorizontalPadding, keywordVerticalPadding, keywordHorizontalPadding, keywordVerticalPadding);
                keywordText.setGravity(style.getKeywordGravity());
                keywordText.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getKeywordTextSize());
                keywordText.setTextColor(style.getKeywordTextColor());
                keywordText.setIncludeFontPadding(false);
                keywordText.setTypeface(null, Typeface.BOLD);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    keywordText.setBackground(style.getKeywordBackground(displayMetrics));
                } else {
                    keywordText.setBackgroundDrawable(style.getKeywordBackground(displayMetrics));
                }
                AppCompatTextView copyActionText = new AppCompatTextView(activity);
                // Width 0 plus connections to both parent sides gives a full-width button with
                // equal side margins; the earn button below is built the same way.
                ConstraintLayout.LayoutParams copyActionParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
                copyActionParams.leftMargin = AppUtils.dpToPx(style.getCopyActionHorizontalMargin(), displayMetrics);
                copyActionParams.rightMargin = copyActionParams.leftMargin;
                copyActionParams.topMargin = AppUtils.dpToPx(style.getCopyActionTopMargin(), displayMetrics);
                copyActionText.setLayoutParams(copyActionParams);
                // Vertical and horizontal padding come from separate getters here, so the button's
                // text inset can differ by axis.
                int copyVerticalPadding = AppUtils.dpToPx(style.getCopyActionVerticalPadding(), displayMetrics);
                int copyHorizontalPadding = AppUtils.dpToPx(style.getCopyActionHorizontalPadding(), displayMetrics);
                copyActionText.setId(style.getCopyActionId());
                copyActionText.setPadding(copyHorizontalPadding, copyVerticalPadding, copyHorizontalPadding, copyVerticalPadding);
                copyActionText.setGravity(style.getCopyActionGravity());
                copyActionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getCopyActionTextSize());
                copyActionText.setTextColor(style.getCopyActionTextColor());
                copyActionText.setIncludeFontPadding(false);
                copyActionText.setTypeface(null, Typeface.BOLD);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    copyActionText.setBackground(style.getCopyActionBackground(displayMetrics));
                } else {
                    copyActionText.setBackgroundDrawable(style.getCopyActionBackground(displayMetrics));
                }
                AppCompatTextView earnActionText = new AppCompatTextView(activity);
                ConstraintLayout.LayoutParams earnActionParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
                earnActionParams.leftMargin = AppUtils.dpToPx(style.getEarnActionHorizontalMargin(), displayMetrics);
                earnActionParams.rightMargin = earnActionParams.leftMargin;
                earnActionParams.topMargin = AppUtils.dpToPx(style.getEarnActionTopMargin(), displayMetrics);
                earnActionText.setLayoutParams(earnActionParams);
                int earnVerticalPadding = AppUtils.dpToPx(style.getEarnActionVerticalPadding(), displayMetrics);
                int earnHorizontalPadding = AppUtils.dpToPx(style.getEarnActionHorizontalPadding(), displayMetrics);
                earnActionText.setId(style.getEarnActionId());
                earnActionText.setPadding(earnHorizontalPadding, earnVerticalPadding, earnHorizontalPadding, earnVerticalPadding);
                earnActionText.setGravity(style.getEarnActionGravity());
                earnActionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getEarnActionTextSize());
                earnActionText.setTextColor(style.getEarnActionTextColor());
                earnActionText.setIncludeFontPadding(false);
                earnActionText.setTypeface(null, Typeface.BOLD);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    earnActionText.setBackground(style.getEarnActionBackground(displayMetrics));
                } else {
                    earnActionText.setBackgroundDrawable(style.getEarnActionBackground(displayMetrics));
                }
                // As with the header, all children are added before the clone so the ConstraintSet
                // knows every one of them.
                rootLayout.addView(headerLayout);
                rootLayout.addView(offerTitleText);
                rootLayout.addView(offerDescriptionText);
                rootLayout.addView(keywordLabelText);
                rootLayout.addView(keywordText);
                rootLayout.addView(copyActionText);
                rootLayout.addView(earnActionText);
                ConstraintSet rootSet = new ConstraintSet();
                rootSet.clone(rootLayout);
                // The header has top, left and right connections only; its height still comes from
                // WRAP_CONTENT.
                rootSet.connect(headerLayout.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                rootSet.connect(headerLayout.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                rootSet.connect(headerLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                rootSet.connect(offerTitleText.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                rootSet.connect(offerTitleText.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                // The title hangs below the header, and its top margin is applied against the
                // header's bottom edge.
                rootSet.connect(offerTitleText.getId(), ConstraintSet.TOP, headerLayout.getId(), ConstraintSet.BOTTOM);
                rootSet.connect(offerDescriptionText.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                rootSet.connect(offerDescriptionText.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                rootSet.connect(offerDescriptionText.getId(), ConstraintSet.TOP, offerTitleText.getId(), ConstraintSet.BOTTOM);
                // The label's top and bottom are tied to the keyword box's top and bottom, which
                // centres the label vertically against that box.
                rootSet.connect(keywordLabelText.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                rootSet.connect(keywordLabelText.getId(), ConstraintSet.TOP, keywordText.getId(), ConstraintSet.TOP);
                rootSet.connect(keywordLabelText.getId(), ConstraintSet.BOTTOM, keywordText.getId(), ConstraintSet.BOTTOM);
                // The keyword box runs from the label's right edge to the parent's right edge,
                // below the offer description.
                rootSet.connect(keywordText.getId(), ConstraintSet.LEFT, keywordLabelText.getId(), ConstraintSet.RIGHT);
                rootSet.connect(keywordText.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                rootSet.connect(keywordText.getId(), ConstraintSet.TOP, offerDescriptionText.getId(), ConstraintSet.BOTTOM);
                rootSet.connect(copyActionText.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                rootSet.connect(copyActionText.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                // The copy button sits under the keyword box, and the earn button sits under the
                // copy button, making one vertical stack.
                rootSet.connect(copyActionText.getId(), ConstraintSet.TOP, keywordText.getId(), ConstraintSet.BOTTOM);
                rootSet.connect(earnActionText.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                rootSet.connect(earnActionText.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                rootSet.connect(earnActionText.getId(), ConstraintSet.TOP, copyActionText.getId(), ConstraintSet.BOTTOM);
                // Applies the root constraints; the same style ids are looked up next, so a built
                // layout always has the views the checks expect.
                rootSet.applyTo(rootLayout);
            }
            // The lookups run for a built and a supplied layout alike. Header views are searched
            // inside the header, and the others are searched in the whole root.
            View header = rootLayout.findViewById(style.getHeaderLayoutId());
            if (header == null) {
                // Each missing view raises a NullPointerException whose message names that view,
                // so a faulty custom layout fails fast here.
                throw new NullPointerException("dialogHeaderConstraintLayout == null");
            }
            // The casts raise ClassCastException if a style id points to a view of the wrong type
            // in a custom layout.
            ImageView appIconView = (ImageView) header.findViewById(style.getAppIconId());
            if (appIconView == null) {
                throw new NullPointerException("dialogAppIconImageView == null");
            }
            TextView appNameView = (TextView) header.findViewById(style.getAppNameId());
            if (appNameView == null) {
                throw new NullPointerException("dialogAppNameTextView == null");
            }
            TextView appDescriptionView = (TextView) header.findViewById(style.getAppDescriptionId());
            if (appDescriptionView == null) {
                throw new NullPointerException("dialogAppDescriptionTextView == null");
            }
            ImageView closeView = (ImageView) header.findViewById(style.getCloseIconId());
            if (closeView == null) {
                throw new NullPointerException("dialogCloseImageView == null");
            }
            // These views are searched from the root, so in a custom layout they may sit anywhere
            // in the tree, including inside the header.
            TextView offerTitleView = (TextView) rootLayout.findViewById(style.getOfferTitleId());
            if (offerTitleView == null) {
                throw new NullPointerException("dialogOfferTitleTextView == null");
            }
            TextView keywordView = (TextView) rootLayout.findViewById(style.getKeywordId());
            if (keywordView == null) {
                throw new NullPointerException("dialogKeywordTextView == null");
            }
            TextView copyActionView = (TextView) rootLayout.findViewById(style.getCopyActionId());
            if (copyActionView == null) {
                throw new NullPointerException("dialogActionCopyTextView == null");
            }
            TextView earnActionView = (TextView) rootLayout.findViewById(style.getEarnActionId());
            if (earnActionView == null) {
                throw new NullPointerException("dialogActionEarnTextView == null");
            }
            TextView keywordLabelView = (TextView) rootLayout.findViewById(style.getKeywordLabelId());
            if (keywordLabelView == null) {
                throw new NullPointerException("dialogKeywordLabelTextView == null");
            }
            TextView offerDescriptionView = (TextView) rootLayout.findViewById(style.getOfferDescriptionId());
            if (offerDescriptionView == null) {
                throw new NullPointerException("dialogOfferDescriptionTextView == null");
            }
            // The fields are assigned only now, after every lookup has passed, so a failed check
            // leaves no half-filled dialog behind.
            this.offerTitleTextView = offerTitleView;
            this.offerDescriptionTextView = offerDescriptionView;
            this.keywordLabelTextView = keywordLabelView;
            this.keywordTextView = keywordView;
            this.copyActionTextView = copyActionView;
            this.earnActionTextView = earnActionView;
            this.appIconImageView = appIconView;
            this.appNameTextView = appNameView;
            this.appDescriptionTextView = appDescriptionView;
            // Only the close icon gets a listener here; the copy and earn views get none in this
            // constructor.
            closeView.setOnClickListener(new DismissClickListener(this));
            builder.setView(rootLayout);
            // A cancelable dialog can also be closed with the back key, not only through the close
            // icon.
            builder.setCancelable(true);
            // The dialog is created but not shown; a caller must show it after filling in the view
            // fields.
            this.dialog = builder.create();
            return;
        }
        // Reached only when the activity does not implement OfferDialogCommander.
        throw new IllegalArgumentException("Activity must implement OfferDialogCommander");
    }

    /**
     * Does nothing when the dialog was never created or is not currently showing.
     */
    public final void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
