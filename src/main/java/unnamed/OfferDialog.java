package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvolia.cardswin.ui.dialog.OfferDialogStyle;

/**
 * Builds the offer dialog from the style's custom layout, or constructs the layout in code. Either
 * way it then resolves every view through the style's IDs.
 */
public final class OfferDialog {

    final OfferDialogCommander commander;

    public TextView offerTitleTextView;

    public TextView offerDescriptionTextView;

    public TextView keywordLabelTextView;

    public TextView keywordTextView;

    public TextView copyActionTextView;

    public TextView earnActionTextView;

    public ImageView appIconImageView;

    public TextView appNameTextView;

    public TextView appDescriptionTextView;

    public AlertDialog dialog;

    /**
     * The activity must implement OfferDialogCommander, or this throws IllegalArgumentException.
     * Copy and earn clicks are routed to it.
     */
    public OfferDialog(Activity activity, OfferDialogStyle style) {
        if ((activity instanceof OfferDialogCommander)) {
            this.commander = ((OfferDialogCommander) activity);
            // Wraps the activity in the Holo Light dialog theme for the builder.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog));
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            ConstraintLayout rootLayout = style.getCustomLayout();
            // without a supplied layout, the dialog views are built in code
            if (rootLayout == null) {
                rootLayout = new ConstraintLayout(activity);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the
                // content.
                rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                // Style dimensions are given in dp and are converted with this screen's
                // DisplayMetrics.
                int rootPaddingBottom = AppUtils.dpToPx(style.getRootPaddingBottom(), displayMetrics);
                rootLayout.setId(style.getRootLayoutId());
                rootLayout.setPadding(0, 0, 0, rootPaddingBottom);
                // setBackground exists only from API 16. Older devices use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    rootLayout.setBackground(style.getRootBackground(displayMetrics));
                } else {
                    rootLayout.setBackgroundDrawable(style.getRootBackground(displayMetrics));
                }
                ConstraintLayout headerLayout = new ConstraintLayout(activity);
                headerLayout.setLayoutParams(new android.support.constraint.ConstraintLayout.LayoutParams(0, -2));
                int headerPadding = AppUtils.dpToPx(style.getHeaderPadding(), displayMetrics);
                headerLayout.setId(style.getHeaderLayoutId());
                headerLayout.setPadding(headerPadding, headerPadding, headerPadding, headerPadding);
                if (Build.VERSION.SDK_INT >= 16) {
                    headerLayout.setBackground(style.getHeaderBackground(displayMetrics));
                } else {
                    headerLayout.setBackgroundDrawable(style.getHeaderBackground(displayMetrics));
                }
                android.support.v7.widget.AppCompatImageView iconImage = new android.support.v7.widget.AppCompatImageView(activity);
                int iconSize = AppUtils.dpToPx(style.getAppIconSize(), displayMetrics);
                iconImage.setLayoutParams(new android.support.constraint.ConstraintLayout.LayoutParams(iconSize, iconSize));
                // Every view built here takes its ID from the style before getId() is used below.
                // Without an ID, getId() returns View.NO_ID. The IDs must also be distinct,
                // because the lookups below return the first match.
                iconImage.setId(style.getAppIconId());
                android.support.v7.widget.AppCompatTextView appNameText = new android.support.v7.widget.AppCompatTextView(activity);
                ConstraintLayout.LayoutParams appNameParams = new android.support.constraint.ConstraintLayout.LayoutParams(0, -2);
                appNameParams.leftMargin = AppUtils.dpToPx(style.getAppNameHorizontalMargin(), displayMetrics);
                // The right margin mirrors the left one.
                appNameParams.rightMargin = appNameParams.leftMargin;
                appNameText.setLayoutParams(appNameParams);
                appNameText.setId(style.getAppNameId());
                appNameText.setGravity(style.getAppNameGravity());
                // Unit 2 is sp, so text sizes follow the user's font scale.
                appNameText.setTextSize(2, style.getAppNameTextSize());
                appNameText.setTextColor(style.getAppNameTextColor());
                // Style 1 is bold.
                appNameText.setTypeface(null, 1);
                appNameText.setIncludeFontPadding(false);
                android.support.v7.widget.AppCompatTextView appDescriptionText = new android.support.v7.widget.AppCompatTextView(activity);
                ConstraintLayout.LayoutParams appDescriptionParams = new android.support.constraint.ConstraintLayout.LayoutParams(0, -2);
                int appDescriptionTopMargin = AppUtils.dpToPx(style.getAppDescriptionTopMargin(), displayMetrics);
                appDescriptionParams.leftMargin = AppUtils.dpToPx(style.getAppDescriptionHorizontalMargin(), displayMetrics);
                appDescriptionParams.rightMargin = appDescriptionParams.leftMargin;
                appDescriptionParams.topMargin = appDescriptionTopMargin;
                appDescriptionText.setLayoutParams(appDescriptionParams);
                appDescriptionText.setId(style.getAppDescriptionId());
                appDescriptionText.setGravity(style.getAppDescriptionGravity());
                appDescriptionText.setTextSize(2, style.getAppDescriptionTextSize());
                appDescriptionText.setTextColor(style.getAppDescriptionTextColor());
                appDescriptionText.setIncludeFontPadding(false);
                // The app description is kept to a single line.
                appDescriptionText.setSingleLine();
                android.support.v7.widget.AppCompatImageView closeImage = new android.support.v7.widget.AppCompatImageView(activity);
                closeImage.setLayoutParams(new android.support.constraint.ConstraintLayout.LayoutParams(-2, -2));
                int closePadding = AppUtils.dpToPx(style.getCloseIconPadding(), displayMetrics);
                int closeSize = AppUtils.dpToPx(style.getCloseIconSize(), displayMetrics);
                closeImage.setId(style.getCloseIconId());
                closeImage.setPadding(closePadding, closePadding, closePadding, closePadding);
                closeImage.setScaleType(style.getCloseIconScaleType());
                // getCloseIconBitmap() must not return null. The bitmap is scaled to a closeSize
                // square without filtering.
                closeImage.setImageBitmap(Bitmap.createScaledBitmap(style.getCloseIconBitmap(), closeSize, closeSize, false));
                headerLayout.addView(iconImage);
                headerLayout.addView(appNameText);
                headerLayout.addView(appDescriptionText);
                headerLayout.addView(closeImage);
                android.support.constraint.ConstraintSet headerSet = new android.support.constraint.ConstraintSet();
                headerSet.clone(headerLayout);
                headerSet.connect(iconImage.getId(), 1, 0, 1);
                headerSet.connect(iconImage.getId(), 3, 0, 3);
                headerSet.connect(iconImage.getId(), 4, 0, 4);
                headerSet.connect(closeImage.getId(), 2, 0, 2);
                headerSet.connect(closeImage.getId(), 3, 0, 3);
                headerSet.connect(closeImage.getId(), 4, 0, 4);
                headerSet.connect(appNameText.getId(), 1, iconImage.getId(), 2);
                headerSet.connect(appNameText.getId(), 2, closeImage.getId(), 1);
                headerSet.connect(appNameText.getId(), 3, 0, 3);
                headerSet.connect(appNameText.getId(), 4, appDescriptionText.getId(), 3);
                headerSet.connect(appDescriptionText.getId(), 1, iconImage.getId(), 2);
                headerSet.connect(appDescriptionText.getId(), 2, closeImage.getId(), 1);
                headerSet.connect(appDescriptionText.getId(), 3, appNameText.getId(), 4);
                headerSet.connect(appDescriptionText.getId(), 4, 0, 4);
                headerSet.createVerticalChain(0, 3, 0, 4, new int[]{appNameText.getId(), appDescriptionText.getId()}, new float[]{0f, 0f}, 2);
                headerSet.applyTo(headerLayout);
                android.support.v7.widget.AppCompatTextView offerTitleText = new android.support.v7.widget.AppCompatTextView(activity);
                ConstraintLayout.LayoutParams offerTitleParams = new android.support.constraint.ConstraintLayout.LayoutParams(0, -2);
                int offerTitleTopMargin = AppUtils.dpToPx(style.getOfferTitleTopMargin(), displayMetrics);
                offerTitleParams.leftMargin = AppUtils.dpToPx(style.getOfferTitleHorizontalMargin(), displayMetrics);
                offerTitleParams.rightMargin = offerTitleParams.leftMargin;
                offerTitleParams.topMargin = offerTitleTopMargin;
                offerTitleText.setLayoutParams(offerTitleParams);
                offerTitleText.setId(style.getOfferTitleId());
                offerTitleText.setGravity(style.getOfferTitleGravity());
                offerTitleText.setTextSize(2, style.getOfferTitleTextSize());
                offerTitleText.setTextColor(style.getOfferTitleTextColor());
                offerTitleText.setIncludeFontPadding(false);
                offerTitleText.setTypeface(null, 1);
                android.support.v7.widget.AppCompatTextView offerDescriptionText = new android.support.v7.widget.AppCompatTextView(activity);
                ConstraintLayout.LayoutParams offerDescriptionParams = new android.support.constraint.ConstraintLayout.LayoutParams(0, -2);
                int offerDescriptionTopMargin = AppUtils.dpToPx(style.getOfferDescriptionTopMargin(), displayMetrics);
                offerDescriptionParams.leftMargin = AppUtils.dpToPx(style.getOfferDescriptionHorizontalMargin(), displayMetrics);
                offerDescriptionParams.rightMargin = offerDescriptionParams.leftMargin;
                offerDescriptionParams.topMargin = offerDescriptionTopMargin;
                offerDescriptionText.setLayoutParams(offerDescriptionParams);
                offerDescriptionText.setId(style.getOfferDescriptionId());
                offerDescriptionText.setGravity(style.getOfferDescriptionGravity());
                offerDescriptionText.setTextSize(2, style.getOfferDescriptionTextSize());
                offerDescriptionText.setTextColor(style.getOfferDescriptionTextColor());
                offerDescriptionText.setIncludeFontPadding(false);
                // Line height is height * 1.3 + 2px. For example, a 20px line becomes 28px.
                offerDescriptionText.setLineSpacing(2f, 1.3f);
                android.support.v7.widget.AppCompatTextView keywordLabelText = new android.support.v7.widget.AppCompatTextView(activity);
                ConstraintLayout.LayoutParams keywordLabelParams = new android.support.constraint.ConstraintLayout.LayoutParams(-2, -2);
                keywordLabelParams.leftMargin = AppUtils.dpToPx(style.getKeywordLabelLeftMargin(), displayMetrics);
                keywordLabelText.setLayoutParams(keywordLabelParams);
                keywordLabelText.setId(style.getKeywordLabelId());
                keywordLabelText.setGravity(style.getKeywordLabelGravity());
                keywordLabelText.setTextSize(2, style.getKeywordLabelTextSize());
                keywordLabelText.setTextColor(style.getKeywordLabelTextColor());
                keywordLabelText.setIncludeFontPadding(false);
                keywordLabelText.setTypeface(null, 1);
                android.support.v7.widget.AppCompatTextView keywordText = new android.support.v7.widget.AppCompatTextView(activity);
                android.support.constraint.ConstraintLayout.LayoutParams keywordParams = new android.support.constraint.ConstraintLayout.LayoutParams(0, -2);
                keywordParams.leftMargin = AppUtils.dpToPx(style.getKeywordLeftMargin(), displayMetrics);
                keywordParams.rightMargin = AppUtils.dpToPx(style.getKeywordRightMargin(), displayMetrics);
                keywordParams.topMargin = AppUtils.dpToPx(style.getKeywordTopMargin(), displayMetrics);
                keywordText.setLayoutParams(keywordParams);
                int keywordVerticalPadding = AppUtils.dpToPx(style.getKeywordPadding(), displayMetrics);
                // Both paddings read getKeywordPadding(), so the vertical and horizontal padding
                // are always equal.
                int keywordHorizontalPadding = AppUtils.dpToPx(style.getKeywordPadding(), displayMetrics);
                keywordText.setId(style.getKeywordId());
                // setPadding takes left, top, right, bottom.
                keywordText.setPadding(keywordHorizontalPadding, keywordVerticalPadding, keywordHorizontalPadding, keywordVerticalPadding);
                keywordText.setGravity(style.getKeywordGravity());
                keywordText.setTextSize(2, style.getKeywordTextSize());
                keywordText.setTextColor(style.getKeywordTextColor());
                keywordText.setIncludeFontPadding(false);
                keywordText.setTypeface(null, 1);
                if (Build.VERSION.SDK_INT >= 16) {
                    keywordText.setBackground(style.getKeywordBackground(displayMetrics));
                } else {
                    keywordText.setBackgroundDrawable(style.getKeywordBackground(displayMetrics));
                }
                android.support.v7.widget.AppCompatTextView copyActionText = new android.support.v7.widget.AppCompatTextView(activity);
                ConstraintLayout.LayoutParams copyActionParams = new android.support.constraint.ConstraintLayout.LayoutParams(0, -2);
                copyActionParams.leftMargin = AppUtils.dpToPx(style.getCopyActionHorizontalMargin(), displayMetrics);
                copyActionParams.rightMargin = copyActionParams.leftMargin;
                copyActionParams.topMargin = AppUtils.dpToPx(style.getCopyActionTopMargin(), displayMetrics);
                copyActionText.setLayoutParams(copyActionParams);
                int copyVerticalPadding = AppUtils.dpToPx(style.getCopyActionVerticalPadding(), displayMetrics);
                int copyHorizontalPadding = AppUtils.dpToPx(style.getCopyActionHorizontalPadding(), displayMetrics);
                copyActionText.setId(style.getCopyActionId());
                copyActionText.setPadding(copyHorizontalPadding, copyVerticalPadding, copyHorizontalPadding, copyVerticalPadding);
                copyActionText.setGravity(style.getCopyActionGravity());
                copyActionText.setTextSize(2, style.getCopyActionTextSize());
                copyActionText.setTextColor(style.getCopyActionTextColor());
                copyActionText.setIncludeFontPadding(false);
                copyActionText.setTypeface(null, 1);
                if (Build.VERSION.SDK_INT >= 16) {
                    copyActionText.setBackground(style.getCopyActionBackground(displayMetrics));
                } else {
                    copyActionText.setBackgroundDrawable(style.getCopyActionBackground(displayMetrics));
                }
                android.support.v7.widget.AppCompatTextView earnActionText = new android.support.v7.widget.AppCompatTextView(activity);
                ConstraintLayout.LayoutParams earnActionParams = new android.support.constraint.ConstraintLayout.LayoutParams(0, -2);
                earnActionParams.leftMargin = AppUtils.dpToPx(style.getEarnActionHorizontalMargin(), displayMetrics);
                earnActionParams.rightMargin = earnActionParams.leftMargin;
                earnActionParams.topMargin = AppUtils.dpToPx(style.getEarnActionTopMargin(), displayMetrics);
                earnActionText.setLayoutParams(earnActionParams);
                int earnVerticalPadding = AppUtils.dpToPx(style.getEarnActionVerticalPadding(), displayMetrics);
                int earnHorizontalPadding = AppUtils.dpToPx(style.getEarnActionHorizontalPadding(), displayMetrics);
                earnActionText.setId(style.getEarnActionId());
                earnActionText.setPadding(earnHorizontalPadding, earnVerticalPadding, earnHorizontalPadding, earnVerticalPadding);
                earnActionText.setGravity(style.getEarnActionGravity());
                earnActionText.setTextSize(2, style.getEarnActionTextSize());
                earnActionText.setTextColor(style.getEarnActionTextColor());
                earnActionText.setIncludeFontPadding(false);
                earnActionText.setTypeface(null, 1);
                if (Build.VERSION.SDK_INT >= 16) {
                    earnActionText.setBackground(style.getEarnActionBackground(displayMetrics));
                } else {
                    earnActionText.setBackgroundDrawable(style.getEarnActionBackground(displayMetrics));
                }
                rootLayout.addView(headerLayout);
                rootLayout.addView(offerTitleText);
                rootLayout.addView(offerDescriptionText);
                rootLayout.addView(keywordLabelText);
                rootLayout.addView(keywordText);
                rootLayout.addView(copyActionText);
                rootLayout.addView(earnActionText);
                android.support.constraint.ConstraintSet rootSet = new android.support.constraint.ConstraintSet();
                rootSet.clone(rootLayout);
                rootSet.connect(headerLayout.getId(), 1, 0, 1);
                rootSet.connect(headerLayout.getId(), 2, 0, 2);
                rootSet.connect(headerLayout.getId(), 3, 0, 3);
                rootSet.connect(offerTitleText.getId(), 1, 0, 1);
                rootSet.connect(offerTitleText.getId(), 2, 0, 2);
                rootSet.connect(offerTitleText.getId(), 3, headerLayout.getId(), 4);
                rootSet.connect(offerDescriptionText.getId(), 1, 0, 1);
                rootSet.connect(offerDescriptionText.getId(), 2, 0, 2);
                rootSet.connect(offerDescriptionText.getId(), 3, offerTitleText.getId(), 4);
                rootSet.connect(keywordLabelText.getId(), 1, 0, 1);
                rootSet.connect(keywordLabelText.getId(), 3, keywordText.getId(), 3);
                rootSet.connect(keywordLabelText.getId(), 4, keywordText.getId(), 4);
                rootSet.connect(keywordText.getId(), 1, keywordLabelText.getId(), 2);
                rootSet.connect(keywordText.getId(), 2, 0, 2);
                rootSet.connect(keywordText.getId(), 3, offerDescriptionText.getId(), 4);
                rootSet.connect(copyActionText.getId(), 1, 0, 1);
                rootSet.connect(copyActionText.getId(), 2, 0, 2);
                rootSet.connect(copyActionText.getId(), 3, keywordText.getId(), 4);
                rootSet.connect(earnActionText.getId(), 1, 0, 1);
                rootSet.connect(earnActionText.getId(), 2, 0, 2);
                rootSet.connect(earnActionText.getId(), 3, copyActionText.getId(), 4);
                rootSet.applyTo(rootLayout);
            }
            // The lookups run for both the custom and the built layout. Each missing view throws
            // NullPointerException with its own name. A view of the wrong type fails its cast with
            // ClassCastException.
            View header = rootLayout.findViewById(style.getHeaderLayoutId());
            if (header == null) {
                throw new NullPointerException("dialogHeaderConstraintLayout == null");
            }
            // The header views are searched only inside the header, so a custom layout must nest
            // them there.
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
            // The remaining views are searched from the root, which also covers the header
            // subtree.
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
            // Fields are assigned only after every lookup has succeeded.
            this.offerTitleTextView = offerTitleView;
            this.offerDescriptionTextView = offerDescriptionView;
            this.keywordLabelTextView = keywordLabelView;
            this.keywordTextView = keywordView;
            this.copyActionTextView = copyActionView;
            this.earnActionTextView = earnActionView;
            this.appIconImageView = appIconView;
            this.appNameTextView = appNameView;
            this.appDescriptionTextView = appDescriptionView;
            // The close icon dismisses the dialog through dismiss().
            closeView.setOnClickListener(new DismissClickListener(this));
            builder.setView(rootLayout);
            // The back key can also cancel the dialog.
            builder.setCancelable(true);
            // Created but not shown; showing it is left to the caller.
            this.dialog = builder.create();
            return;
        }
        // Reached only when the activity is not an OfferDialogCommander.
        throw new IllegalArgumentException("Activity must implement OfferDialogCommander");
    }

    /**
     * Does nothing when there is no dialog or it is not showing, so repeated calls are harmless.
     */
    public final void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
