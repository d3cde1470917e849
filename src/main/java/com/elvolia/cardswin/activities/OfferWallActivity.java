/*
 * Builds and runs a full-screen list of offers. onCreate builds a ConstraintLayout from views
 * supplied by the ConfigRegistry singleton, or creates them from its settings, then finds each one
 * again by its configured id and keeps it in a field. onResume calls reloadOffers, which clears
 * the current offers and starts a RequestOffersTask whose ActivityOffersListener wraps this
 * activity. The static helpers at the end (setWall, showOffers, setProgressVisible and the hide
 * methods) take the activity as an argument, so outside code can store a fetched wall and switch
 * between the list, the empty state and the spinner. Tapping an offer fills one reused
 * OfferDialog, whose copy and earn actions come back through onCopyOffer and onEarnOffer.
 */
package com.elvolia.cardswin.activities;

import static android.support.constraint.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
import static android.support.constraint.ConstraintSet.BOTTOM;
import static android.support.constraint.ConstraintSet.LEFT;
import static android.support.constraint.ConstraintSet.PARENT_ID;
import static android.support.constraint.ConstraintSet.RIGHT;
import static android.support.constraint.ConstraintSet.TOP;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elvolia.cardswin.AppState;
import com.elvolia.cardswin.config.views.ConfigRegistry;
import com.elvolia.cardswin.config.views.EmptyStateConfig;
import com.elvolia.cardswin.config.views.FooterConfig;
import com.elvolia.cardswin.config.views.LayoutConfig;
import com.elvolia.cardswin.config.views.ProgressBarConfig;
import com.elvolia.cardswin.config.views.RecyclerConfig;
import com.elvolia.cardswin.config.views.ToolbarConfig;
import com.elvolia.cardswin.log.Logger;
import com.elvolia.cardswin.receivers.TaskCheckReceiver;

import java.util.List;

import unnamed.ActivityOffersListener;
import unnamed.ActivityOfferWallHost;
import unnamed.AppUtils;
import unnamed.CloseButtonListener;
import unnamed.CopyActionClickListener;
import unnamed.EarnActionClickListener;
import unnamed.HtmlListTagHandler;
import unnamed.IdCounter;
import unnamed.ImportRecord;
import unnamed.KeywordNotifierTask;
import unnamed.OfferItem;
import unnamed.OfferDialog;
import unnamed.OfferDialogCommander;
import unnamed.OfferSelectionListener;
import unnamed.OfferType;
import unnamed.OfferWallData;
import unnamed.OffersAdapter;
import unnamed.RequestOffersTask;
import unnamed.RetryButtonListener;
import unnamed.TrackingDatabase;
import unnamed.UiColors;

/**
 * Acts as the OfferSelectionListener for taps in the list and as the OfferDialogCommander for the
 * dialog's actions. The view fields stay null until onCreate has run, and wall stays null until
 * setWall is called.
 */
public class OfferWallActivity extends AppCompatActivity implements OfferDialogCommander, OfferSelectionListener {

    /**
     * Tag passed to Logger.logError when the clipboard is missing or the store launch fails.
     */
    private static final String LOG_TAG = "OfferWallActivity";
    /**
     * Root of the whole screen, possibly a view supplied by the config; onDestroy empties it and
     * detaches it from its parent.
     */
    private ViewGroup rootLayout;
    /**
     * The toolbar title, footer and hint views are filled with text by showOffers once a wall is
     * stored.
     */
    private TextView titleView;
    private TextView footerView;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private OffersAdapter adapter;
    private TextView hintView;
    /**
     * One dialog, created at the start of onCreate and reused for every offer; onOfferSelected
     * depends on it being non-null.
     */
    private OfferDialog dialogHolder;
    /**
     * The last offer wall passed to setWall; showOffers treats null as a failed load and shows the
     * no-connection state.
     */
    private OfferWallData wall;
    /**
     * Set to the empty-state container found by id, not to its title or message child.
     */
    private View emptyView;
    /**
     * Taken once in onCreate; every AppUtils.dpToPx call in the layout code converts its
     * configured size with it.
     */
    private DisplayMetrics metrics;

    /**
     * Empties the current wall's offer list in place and keeps the wall object itself, so its
     * currency stays available while the new request runs. Runs on every onResume.
     */
    public void reloadOffers() {
        if (wall != null && wall.offers != null) {
            wall.offers.clear();
        }
        // The task is given the application context, while the listener receives this activity.
        new RequestOffersTask(getApplicationContext(), new ActivityOffersListener(this)).execute();
    }

    /**
     * These three setters map true to VISIBLE and false to GONE, so a hidden view takes no space
     * in the layout; they need onCreate to have set the views first.
     */
    private void setEmptyVisible(boolean visible) {
        emptyView.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setRecyclerVisible(boolean visible) {
        recyclerView.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setProgressVisibleFlag(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Fills the shared dialog with the tapped offer and shows it. The currency falls back to
     * "Coins" while no wall is stored. dismiss is called on the holder before its listeners and
     * texts are replaced.
     */
    @Override
    public final void onOfferSelected(OfferItem offer) {
        String currency = wall == null ? "Coins" : wall.currency;
        OfferDialog dialog = dialogHolder;
        dialog.dismiss();
        // New listeners bound to this offer are set on every tap, so the copy and earn actions act
        // on the offer shown most recently.
        dialog.copyActionTextView.setOnClickListener(new CopyActionClickListener(dialog, offer));
        dialog.earnActionTextView.setOnClickListener(new EarnActionClickListener(dialog, offer));
        dialog.appIconImageView.setImageBitmap(offer.icon);
        dialog.appNameTextView.setText(offer.appName);
        dialog.appDescriptionTextView.setText(offer.appDescription);
        dialog.offerTitleTextView.setText(offer.offerTitle);
        // offerDescription must not be null, because replaceAll is called on it.
        String html = offer.offerDescription;
        // Opening and closing ul and li tags are renamed to ulu and liu. fromHtml does not know
        // these names, so it passes them to HtmlListTagHandler. The group keeps "<" or "</", and
        // \b stops a name such as "link" from matching. Example: "<ul><li>A</li></ul>" becomes
        // "<ulu><liu>A</liu></ulu>".
        html = html.replaceAll("(</?)ul\\b", "$1ulu");
        html = html.replaceAll("(</?)li\\b", "$1liu");
        dialog.offerDescriptionTextView.setText(Html.fromHtml(html, null, new HtmlListTagHandler()));
        dialog.keywordLabelTextView.setText("Keyword:");
        dialog.keywordTextView.setText(offer.keyword);
        dialog.copyActionTextView.setText("Copy");
        // Example: a reward of 50 with currency "Coins" gives the button text "Earn 50 Coins".
        dialog.earnActionTextView.setText("Earn " + offer.reward + " " + currency);
        // The keyword label, keyword and copy button are shown only for KEYWORD_INSTALL and
        // IMPORTED_KEYWORD offers; every other type hides all three with GONE.
        int visibility = offer.type == OfferType.KEYWORD_INSTALL.value || offer.type == OfferType.IMPORTED_KEYWORD.value
                ? VISIBLE
                : GONE;
        dialog.keywordLabelTextView.setVisibility(visibility);
        dialog.keywordTextView.setVisibility(visibility);
        dialog.copyActionTextView.setVisibility(visibility);
        // show is called on the holder's inner dialog field, which is the same field onEarnOffer
        // checks with isShowing.
        dialog.dialog.show();
    }

    /**
     * Puts the offer's keyword on the clipboard, as both label and text, and confirms it with a
     * short toast. If the clipboard service is unavailable, a NullPointerException is logged
     * instead of thrown.
     */
    @Override
    public final void onCopyOffer(OfferItem offer) {
        ClipboardManager clipboard = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText(offer.keyword, offer.keyword);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied: " + offer.keyword, Toast.LENGTH_SHORT).show();
        } else {
            Logger.logError(LOG_TAG, new NullPointerException("clipboard == null"));
        }
    }

    /**
     * Keyword types close the dialog, open the Play Store's launcher screen and start
     * KeywordNotifierTask with the offer URL. All other types open the offer URL with ACTION_VIEW.
     * After either branch, the two imported types also record the package and schedule a check.
     */
    @Override
    public final void onEarnOffer(OfferItem offer) {
        if (offer.type == OfferType.KEYWORD_INSTALL.value || offer.type == OfferType.IMPORTED_KEYWORD.value) {
            try {
                // The dialog is dismissed only when its inner dialog exists and is showing.
                if (dialogHolder != null) {
                    OfferDialog dialog = dialogHolder;
                    if (dialog.dialog != null && dialog.dialog.isShowing()) {
                        dialogHolder.dismiss();
                    }
                }
                // com.android.vending is the Google Play Store package. getLaunchIntentForPackage
                // returns null when that app is not installed; then nothing is launched, but the
                // notifier task below still runs.
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.android.vending");
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    startActivity(intent);
                }
            } catch (Exception e) {
                // Any failure while dismissing or launching is only logged, so execution goes on
                // to the notifier task.
                Logger.logError(LOG_TAG, e);
            }
            new KeywordNotifierTask(new ActivityOfferWallHost(this)).execute(offer.url);
        } else {
            // Uri.parse does not validate, so the URL is handed as given to whatever app handles
            // ACTION_VIEW for it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(offer.url));
            startActivity(intent);
        }
        // IMPORTED_KEYWORD goes through both the keyword branch above and this block.
        // IMPORTED_INSTALL reaches this block after the ACTION_VIEW branch.
        if (offer.type == OfferType.IMPORTED_INSTALL.value || offer.type == OfferType.IMPORTED_KEYWORD.value) {
            // The record pairs the offer's package name with the current time in milliseconds
            // since the epoch.
            new TrackingDatabase(this).saveInstallingApp(new ImportRecord(offer.packageName, System.currentTimeMillis()));
            TaskCheckReceiver.scheduleCheck(this);
        }
    }

    /**
     * Each section first asks its config for an existing view and builds one from config values
     * only when none is supplied. In both cases the section's layout params are then replaced,
     * except for the progress bar, so a supplied view keeps its styling but not its sizing. After
     * the tree and constraints are applied, every piece is looked up again by configured id. The
     * screen starts with the list and empty state hidden and the spinner showing, until showOffers
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigRegistry config = ConfigRegistry.getInstance();
        // Created before any view, so the dialog already exists when the first offer can be
        // tapped.
        dialogHolder = new OfferDialog(this, config.dialogConfig());
        // Must be set before any dpToPx call below.
        metrics = getResources().getDisplayMetrics();

        // Root layout:
        LayoutConfig rootLayoutSettings = config.layoutConfig();
        // A supplied root layout keeps its own background and params; only its id is overwritten
        // below.
        ConstraintLayout rootLayout = rootLayoutSettings.existingLayout();
        if (rootLayout == null) {
            rootLayout = new ConstraintLayout(this);
            rootLayout.setBackgroundColor(rootLayoutSettings.backgroundColor());
            rootLayout.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        }
        rootLayout.setId(rootLayoutSettings.id());

        // Footer:
        FooterConfig footerConfig = config.footerConfig();
        TextView footer = footerConfig.existingView();
        if (footer == null) {
            footer = new AppCompatTextView(this);
            footer.setLayoutParams(new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT));
            // Both paddings go through dpToPx, so the configured values are used as dp.
            int mx = AppUtils.dpToPx(footerConfig.paddingHorizontalPx(), metrics);
            int my = AppUtils.dpToPx(footerConfig.paddingVerticalPx(), metrics);
            footer.setId(footerConfig.id());
            footer.setPadding(mx, my, mx, my);
            footer.setBackgroundColor(footerConfig.backgroundColor());
            footer.setGravity(footerConfig.gravity());
            // Text sizes are applied in sp units, so they follow the user's font scale.
            footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, footerConfig.textSize());
            footer.setTextColor(footerConfig.textColor());
        }
        // This replaces whatever params a supplied footer had. A MATCH_CONSTRAINT width comes
        // from the left and right constraints.
        footer.setLayoutParams(new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT));

        // Toolbar:
        ToolbarConfig toolbar = config.toolbarConfig();
        // A built toolbar stacks the title over the hint, with the close icon on the right. A
        // supplied toolbar must contain children with titleId, hintId and closeId, because the
        // lookups at the end of onCreate require them.
        ConstraintLayout rootToolbarLayoutView = toolbar.existingLayout();
        if (rootToolbarLayoutView == null) {
            rootToolbarLayoutView = new ConstraintLayout(this);
            rootToolbarLayoutView.setLayoutParams(new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT));
            rootToolbarLayoutView.setId(toolbar.id());
            rootToolbarLayoutView.setBackgroundColor(toolbar.backgroundColor());

            // TextView:
            AppCompatTextView rootTitleTextView = new AppCompatTextView(this);
            ConstraintLayout.LayoutParams titleLayout = new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT);
            int mx = AppUtils.dpToPx(toolbar.titleMarginHorizontal(), metrics);
            int my = AppUtils.dpToPx(toolbar.titleMarginTop(), metrics);
            titleLayout.leftMargin = mx;
            titleLayout.rightMargin = mx;
            titleLayout.topMargin = my;
            rootTitleTextView.setLayoutParams(titleLayout);
            rootTitleTextView.setId(toolbar.titleId());
            rootTitleTextView.setGravity(toolbar.titleGravity());
            rootTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, toolbar.titleTextSize());
            rootTitleTextView.setTextColor(toolbar.titleTextColor());
            rootTitleTextView.setTypeface(null, Typeface.BOLD);
            rootTitleTextView.setText(toolbar.titleText());

            // SubtitleTextView:
            AppCompatTextView rootHintTextView = new AppCompatTextView(this);
            ConstraintLayout.LayoutParams hintLayout = new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT);
            int hintSpaceTop = AppUtils.dpToPx(toolbar.hintMarginTop(), metrics);
            int hintSpaceBottom = AppUtils.dpToPx(toolbar.hintMarginBottom(), metrics);
            int hintMx = AppUtils.dpToPx(toolbar.hintMarginHorizontal(), metrics);
            hintLayout.topMargin = hintSpaceTop;
            hintLayout.bottomMargin = hintSpaceBottom;
            hintLayout.leftMargin = hintMx;
            hintLayout.rightMargin = hintMx;
            rootHintTextView.setLayoutParams(hintLayout);
            rootHintTextView.setId(toolbar.hintId());
            rootHintTextView.setGravity(toolbar.hintGravity());
            rootHintTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, toolbar.hintTextSize());
            rootHintTextView.setTextColor(toolbar.hintTextColor());
            rootHintTextView.setText(toolbar.hintText());

            // ImageView:
            AppCompatImageView rootCloseImageView = new AppCompatImageView(this);
            // A MATCH_CONSTRAINT height stretches the close icon between the top and bottom of the
            // toolbar.
            rootCloseImageView.setLayoutParams(new ConstraintLayout.LayoutParams(WRAP_CONTENT, MATCH_CONSTRAINT));
            int mx2 = AppUtils.dpToPx(toolbar.closePaddingHorizontal(), metrics);
            // The icon is scaled to a square whose side is closeIconSize dp in pixels; filter
            // false turns off bilinear smoothing.
            int size = AppUtils.dpToPx(toolbar.closeIconSize(), metrics);
            rootCloseImageView.setId(toolbar.closeId());
            // Padding is only horizontal, so the icon's height follows the toolbar's height.
            rootCloseImageView.setPadding(mx2, 0, mx2, 0);
            rootCloseImageView.setScaleType(toolbar.closeScaleType());
            rootCloseImageView.setImageBitmap(Bitmap.createScaledBitmap(toolbar.closeIcon(), size, size, false));

            // Toolbar create views hierarchy:
            rootToolbarLayoutView.addView(rootTitleTextView);
            rootToolbarLayoutView.addView(rootHintTextView);
            rootToolbarLayoutView.addView(rootCloseImageView);
            // clone must come after the addView calls so that the set contains the children.
            ConstraintSet c = new ConstraintSet();
            c.clone(rootToolbarLayoutView);

            // TitleTextView:
            c.connect(rootTitleTextView.getId(), LEFT, PARENT_ID, LEFT);
            c.connect(rootTitleTextView.getId(), RIGHT, PARENT_ID, RIGHT);
            c.connect(rootTitleTextView.getId(), TOP, PARENT_ID, TOP);
            // Title bottom to hint top and hint top to title bottom form a vertical chain between
            // the toolbar's top and bottom, so the toolbar's WRAP_CONTENT height is the two texts
            // plus their margins.
            c.connect(rootTitleTextView.getId(), BOTTOM, rootHintTextView.getId(), TOP);
            c.connect(rootHintTextView.getId(), LEFT, PARENT_ID, LEFT);
            c.connect(rootHintTextView.getId(), RIGHT, PARENT_ID, RIGHT);
            c.connect(rootHintTextView.getId(), BOTTOM, PARENT_ID, BOTTOM);
            c.connect(rootHintTextView.getId(), TOP, rootTitleTextView.getId(), BOTTOM);
            // The title and hint are constrained across the toolbar's full width, so only their
            // horizontal margins keep their text clear of this right-anchored icon.
            c.connect(rootCloseImageView.getId(), RIGHT, PARENT_ID, RIGHT);
            c.connect(rootCloseImageView.getId(), TOP, PARENT_ID, TOP);
            c.connect(rootCloseImageView.getId(), BOTTOM, PARENT_ID, BOTTOM);
            c.applyTo(rootToolbarLayoutView);
        }
        rootToolbarLayoutView.setLayoutParams(new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT));

        // RecyclerView:
        RecyclerConfig recyclerConfig = config.recyclerConfig();
        // A supplied RecyclerView keeps its padding and background but gets its id from neither
        // section here, so it must already carry recyclerConfig's id for the lookup below.
        RecyclerView recyclerView = recyclerConfig.existingRecyclerView();
        if (recyclerView == null) {
            recyclerView = new RecyclerView(this);
            // Both sizes are MATCH_CONSTRAINT, so the list fills the space between the toolbar and
            // the footer that is set up below.
            recyclerView.setLayoutParams(new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT));
            int rx = AppUtils.dpToPx(recyclerConfig.paddingPx(), metrics);
            recyclerView.setId(recyclerConfig.id());
            recyclerView.setBackgroundColor(recyclerConfig.backgroundColor());
            // Padding is applied only at the top and bottom; with clipToPadding false, items
            // scroll through that padding instead of being cut at it.
            recyclerView.setPadding(0, rx, 0, rx);
            recyclerView.setClipToPadding(recyclerConfig.clipToPadding());
        }
        recyclerView.setLayoutParams(new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT));

        // EmptyState:
        EmptyStateConfig empty = config.emptyStateConfig();
        // A built empty state chains the title, message and refresh action vertically, the same
        // way as the toolbar. A supplied one must contain children with titleId, messageId and
        // actionId.
        ConstraintLayout rootEmptyConstraintLayout = empty.existingLayout();
        if (rootEmptyConstraintLayout == null) {
            rootEmptyConstraintLayout = new ConstraintLayout(this);
            rootEmptyConstraintLayout.setLayoutParams(new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT));
            rootEmptyConstraintLayout.setId(empty.id());

            // TitleTextView:
            AppCompatTextView rootEmptyTitleTextView = new AppCompatTextView(this);
            rootEmptyTitleTextView.setLayoutParams(new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT));
            int mx2 = AppUtils.dpToPx(empty.titlePaddingHorizontal(), metrics);
            rootEmptyTitleTextView.setId(empty.titleId());
            rootEmptyTitleTextView.setPadding(mx2, 0, mx2, 0);
            rootEmptyTitleTextView.setGravity(empty.titleGravity());
            rootEmptyTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, empty.titleTextSize());
            rootEmptyTitleTextView.setTextColor(empty.titleTextColor());
            rootEmptyTitleTextView.setTypeface(null, Typeface.BOLD);
            rootEmptyTitleTextView.setText(empty.titleText());

            // MessageTextView:
            AppCompatTextView rootEmptyMessageTextView = new AppCompatTextView(this);
            ConstraintLayout.LayoutParams l = new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT);
            int marginTop = AppUtils.dpToPx(empty.messageMarginTop(), metrics);
            l.topMargin = marginTop;
            rootEmptyMessageTextView.setLayoutParams(l);
            int mx3 = AppUtils.dpToPx(empty.messagePaddingHorizontal(), metrics);
            rootEmptyMessageTextView.setId(empty.messageId());
            rootEmptyMessageTextView.setPadding(mx3, 0, mx3, 0);
            rootEmptyMessageTextView.setGravity(empty.messageGravity());
            rootEmptyMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, empty.messageTextSize());
            rootEmptyMessageTextView.setTextColor(empty.messageTextColor());
            rootEmptyMessageTextView.setText(empty.messageText());

            // ActionTextView:
            AppCompatTextView rootEmptyActionRefreshTextView = new AppCompatTextView(this);
            ConstraintLayout.LayoutParams l2 = new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT);
            int mx4 = AppUtils.dpToPx(empty.actionMarginHorizontal(), metrics);
            int marginTop2 = AppUtils.dpToPx(empty.actionMarginTop(), metrics);
            l2.topMargin = marginTop2;
            l2.leftMargin = mx4;
            l2.rightMargin = mx4;
            rootEmptyActionRefreshTextView.setLayoutParams(l2);
            int padW = AppUtils.dpToPx(empty.actionPaddingHorizontal(), metrics);
            int padH = AppUtils.dpToPx(empty.actionPaddingVertical(), metrics);
            rootEmptyActionRefreshTextView.setId(empty.actionId());
            rootEmptyActionRefreshTextView.setPadding(padW, padH, padW, padH);
            rootEmptyActionRefreshTextView.setGravity(empty.actionGravity());
            rootEmptyActionRefreshTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, empty.actionTextSize());
            rootEmptyActionRefreshTextView.setTextColor(empty.actionTextColor());
            rootEmptyActionRefreshTextView.setText(empty.actionText());
            rootEmptyActionRefreshTextView.setTypeface(null, Typeface.BOLD);
            // setBackground exists only from API 16 (JELLY_BEAN); older versions use the
            // deprecated setBackgroundDrawable. Each branch creates its own drawable from the
            // config.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootEmptyActionRefreshTextView.setBackground(empty.createActionBackground(metrics));
            } else {
                rootEmptyActionRefreshTextView.setBackgroundDrawable(empty.createActionBackground(metrics));
            }

            // EmptyState create views hierarchy:
            rootEmptyConstraintLayout.addView(rootEmptyTitleTextView);
            rootEmptyConstraintLayout.addView(rootEmptyMessageTextView);
            rootEmptyConstraintLayout.addView(rootEmptyActionRefreshTextView);
            ConstraintSet c = new ConstraintSet();
            c.clone(rootEmptyConstraintLayout);
            c.connect(rootEmptyTitleTextView.getId(), LEFT, PARENT_ID, LEFT);
            c.connect(rootEmptyTitleTextView.getId(), RIGHT, PARENT_ID, RIGHT);
            c.connect(rootEmptyTitleTextView.getId(), TOP, PARENT_ID, TOP);
            // The title, message and action are linked both ways so that they form one chain from
            // the container's top to its bottom.
            c.connect(rootEmptyTitleTextView.getId(), BOTTOM, rootEmptyMessageTextView.getId(), TOP);
            c.connect(rootEmptyMessageTextView.getId(), LEFT, PARENT_ID, LEFT);
            c.connect(rootEmptyMessageTextView.getId(), RIGHT, PARENT_ID, RIGHT);
            c.connect(rootEmptyMessageTextView.getId(), TOP, rootEmptyTitleTextView.getId(), BOTTOM);
            c.connect(rootEmptyMessageTextView.getId(), BOTTOM, rootEmptyActionRefreshTextView.getId(), TOP);
            c.connect(rootEmptyActionRefreshTextView.getId(), LEFT, PARENT_ID, LEFT);
            c.connect(rootEmptyActionRefreshTextView.getId(), RIGHT, PARENT_ID, RIGHT);
            c.connect(rootEmptyActionRefreshTextView.getId(), BOTTOM, PARENT_ID, BOTTOM);
            c.connect(rootEmptyActionRefreshTextView.getId(), TOP, rootEmptyMessageTextView.getId(), BOTTOM);
            c.applyTo(rootEmptyConstraintLayout);
        }
        rootEmptyConstraintLayout.setLayoutParams(new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT));

        // Progress bar:
        ProgressBarConfig progressSettings = config.progressBarConfig();
        // A built spinner is a square of the configured diameter, tinted with the configured
        // color.
        ProgressBar progress = progressSettings.existingProgressBar();
        if (progress == null) {
            progress = new ProgressBar(this);
            int progressId = progressSettings.id();
            int size = AppUtils.dpToPx(progressSettings.diameter(), metrics);
            progress.setLayoutParams(new ConstraintLayout.LayoutParams(size, size));
            progress.setId(progressId);
            // SRC_IN keeps the drawable's shape and paints it entirely in the configured color.
            progress.getIndeterminateDrawable().setColorFilter(progressSettings.color(), PorterDuff.Mode.SRC_IN);
        }
        // Unlike the other sections, a supplied progress bar keeps its own layout params. Only
        // when it has none does it get a square of the configured diameter.
        ViewGroup.LayoutParams progressLayoutParams = progress.getLayoutParams();
        if (progressLayoutParams == null) {
            int spinnerDiameterPixels = AppUtils.dpToPx(progressSettings.diameter(), metrics);
            progressLayoutParams = new ConstraintLayout.LayoutParams(spinnerDiameterPixels, spinnerDiameterPixels);
        }
        progress.setLayoutParams(progressLayoutParams);

        // Root layout create views hierarchy:
        rootLayout.addView(footer);
        rootLayout.addView(rootToolbarLayoutView);
        rootLayout.addView(recyclerView);
        rootLayout.addView(rootEmptyConstraintLayout);
        rootLayout.addView(progress);
        View view = null;
        // From Lollipop the toolbar gets an elevation of 10 pixels and casts its own shadow. Older
        // versions get a 1 dp line in UiColors.blackText under the toolbar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootToolbarLayoutView.setElevation(10.0f);
        } else {
            // Toolbar shadow:
            view = new View(this);
            // The line needs an id because ConstraintSet connects views by id.
            view.setId(IdCounter.nextId());
            view.setLayoutParams(new ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, AppUtils.dpToPx(1.0F, metrics)));
            view.setBackgroundColor(UiColors.blackText);
            rootLayout.addView(view);
        }
        ConstraintSet c = new ConstraintSet();
        c.clone(rootLayout);
        // The toolbar is pinned to the top and the footer to the bottom, and the list fills the
        // space between them. The empty state and spinner are centred in the whole root rather
        // than in the list area.
        c.connect(rootToolbarLayoutView.getId(), LEFT, PARENT_ID, LEFT);
        c.connect(rootToolbarLayoutView.getId(), RIGHT, PARENT_ID, RIGHT);
        c.connect(rootToolbarLayoutView.getId(), TOP, PARENT_ID, TOP);
        c.connect(footer.getId(), LEFT, PARENT_ID, LEFT);
        c.connect(footer.getId(), RIGHT, PARENT_ID, RIGHT);
        c.connect(footer.getId(), BOTTOM, PARENT_ID, BOTTOM);
        c.connect(recyclerView.getId(), LEFT, PARENT_ID, LEFT);
        c.connect(recyclerView.getId(), RIGHT, PARENT_ID, RIGHT);
        c.connect(recyclerView.getId(), BOTTOM, footer.getId(), TOP);
        c.connect(recyclerView.getId(), TOP, rootToolbarLayoutView.getId(), BOTTOM);
        c.connect(rootEmptyConstraintLayout.getId(), LEFT, PARENT_ID, LEFT);
        c.connect(rootEmptyConstraintLayout.getId(), RIGHT, PARENT_ID, RIGHT);
        c.connect(rootEmptyConstraintLayout.getId(), TOP, PARENT_ID, TOP);
        c.connect(rootEmptyConstraintLayout.getId(), BOTTOM, PARENT_ID, BOTTOM);
        c.connect(progress.getId(), LEFT, PARENT_ID, LEFT);
        c.connect(progress.getId(), RIGHT, PARENT_ID, RIGHT);
        c.connect(progress.getId(), TOP, PARENT_ID, TOP);
        c.connect(progress.getId(), BOTTOM, PARENT_ID, BOTTOM);
        if (view != null) {
            // The shadow line spans the width and hangs from the toolbar's bottom edge,
            // overlapping the top of the list.
            c.connect(view.getId(), RIGHT, PARENT_ID, RIGHT);
            c.connect(view.getId(), LEFT, PARENT_ID, LEFT);
            c.connect(view.getId(), TOP, rootToolbarLayoutView.getId(), BOTTOM);
        }
        c.applyTo(rootLayout);
        // The field is set before setContentView, so onDestroy can detach this same root later.
        this.rootLayout = rootLayout;
        setContentView(this.rootLayout);

        // Find views:
        ViewGroup root = this.rootLayout;
        ToolbarConfig toolbarConfig = config.toolbarConfig();
        // Lookups search the view tree instead of using the local variables, so a supplied view is
        // accepted only if it carries the configured id. A missing id stops onCreate with a
        // NullPointerException that names the view, and a view of the wrong type fails its cast.
        View rootToolbarLayoutView1 = root.findViewById(toolbarConfig.id());
        if (rootToolbarLayoutView1 == null) {
            throw new NullPointerException("rootToolbarConstraintLayout == null");
        }
        TextView rootToolbarTitleTextView = ((TextView) rootToolbarLayoutView1.findViewById(toolbarConfig.titleId()));
        if (rootToolbarTitleTextView == null) {
            throw new NullPointerException("rootToolbarTitleTextView == null");
        }
        TextView rootToolbarHintTextView = ((TextView) rootToolbarLayoutView1.findViewById(toolbarConfig.hintId()));
        if (rootToolbarHintTextView == null) {
            throw new NullPointerException("rootToolbarHintTextView == null");
        }
        ImageView rootToolbarCloseImageView = ((ImageView) rootToolbarLayoutView1.findViewById(toolbarConfig.closeId()));
        if (rootToolbarCloseImageView == null) {
            throw new NullPointerException("rootToolbarCloseImageView == null");
        }
        FooterConfig footerConfig1 = config.footerConfig();
        TextView rootFooterTextView = ((TextView) root.findViewById(footerConfig1.id()));
        if (rootFooterTextView == null) {
            throw new NullPointerException("rootFooterTextView == null");
        }
        ProgressBarConfig progressBarConfig = config.progressBarConfig();
        ProgressBar rootProgressBar = ((ProgressBar) root.findViewById(progressBarConfig.id()));
        if (rootProgressBar == null) {
            throw new NullPointerException("rootProgressBar == null");
        }
        RecyclerConfig recyclerConfig1 = config.recyclerConfig();
        RecyclerView rootRecyclerView = ((RecyclerView) root.findViewById(recyclerConfig1.id()));
        if (rootRecyclerView == null) {
            throw new NullPointerException("rootRecyclerView == null");
        }
        EmptyStateConfig emptyStateConfig = config.emptyStateConfig();
        View rootEmptyConstraintLayout1 = root.findViewById(emptyStateConfig.id());
        if (rootEmptyConstraintLayout1 == null) {
            throw new NullPointerException("rootEmptyConstraintLayout == null");
        }
        TextView rootEmptyTitleTextView = ((TextView) rootEmptyConstraintLayout1.findViewById(emptyStateConfig.titleId()));
        if (rootEmptyTitleTextView == null) {
            throw new NullPointerException("rootEmptyTitleTextView == null");
        }
        TextView rootEmptyMessageTextView = ((TextView) rootEmptyConstraintLayout1.findViewById(emptyStateConfig.messageId()));
        if (rootEmptyMessageTextView == null) {
            throw new NullPointerException("rootEmptyMessageTextView == null");
        }
        TextView rootEmptyActionRefreshTextView = ((TextView) rootEmptyConstraintLayout1.findViewById(emptyStateConfig.actionId()));
        if (rootEmptyActionRefreshTextView == null) {
            throw new NullPointerException("rootEmptyActionRefreshTextView == null");
        }
        // The found views, not the local variables, are stored, so the fields point to what is
        // actually in the tree.
        this.footerView = rootFooterTextView;
        this.emptyView = rootEmptyConstraintLayout1;
        this.progressBar = rootProgressBar;
        this.hintView = rootToolbarHintTextView;
        this.titleView = rootToolbarTitleTextView;
        this.recyclerView = rootRecyclerView;
        // The layout manager comes from the config and is set before the adapter.
        this.recyclerView.setLayoutManager(recyclerConfig1.createLayoutManager(this));
        rootToolbarCloseImageView.setOnClickListener(new CloseButtonListener(this));
        rootEmptyActionRefreshTextView.setOnClickListener(new RetryButtonListener(this));
        // Starting state: spinner shown, list and empty state hidden, until showOffers or
        // setProgressVisible change it.
        setEmptyVisible(false);
        setRecyclerVisible(false);
        setProgressVisibleFlag(true);
        // The adapter receives this activity as its OfferSelectionListener, so row taps reach
        // onOfferSelected.
        this.adapter = new OffersAdapter(config.offerItemConfig(), this);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Supplied views, the root layout among them, are held by the ConfigRegistry singleton
        // across activity instances. Detaching them here allows the next onCreate to add them
        // again, because addView refuses a child that already has a parent.
        this.rootLayout.removeAllViews();
        // The root, supplied or built, also leaves its parent, the content frame set by
        // setContentView.
        if (this.rootLayout.getParent() != null) ((ViewGroup) this.rootLayout.getParent()).removeView(this.rootLayout);
    }

    /**
     * Pushes the stored wall into the UI, so setWall must be called first. With no wall it shows
     * the empty state and a no-connection toast. With a wall but no offers it shows the empty
     * state. Otherwise it replaces the adapter's rows and shows the list. The spinner's visibility
     * is left unchanged.
     */
    public static void showOffers(OfferWallActivity activity) {
        if (activity.wall != null) {
            // The wall's currency is used as the currency name in the title, the hint and the
            // adapter.
            AppState.setCallbackType(activity.wall.callback);
            String currency = activity.wall.currency;
            activity.adapter.currency = currency;
            TextView titleView = activity.titleView;
            // The null checks cover a call made before onCreate has found the views.
            if (titleView != null) {
                // Example: with currency "Gems" the title reads "Earn Gems" and the hint reads
                // "Complete any offer to earn Gems!".
                titleView.setText("Earn " + currency);
            }
            TextView footerView = activity.footerView;
            if (footerView != null) {
                footerView.setText(activity.wall.bottomText);
            }
            TextView hintView = activity.hintView;
            if (hintView != null) {
                hintView.setText("Complete any offer to earn " + currency + "!");
            }
            List<OfferItem> offers = activity.wall.offers;
            // A null list and an empty list are handled the same way, as having no offers.
            if (offers != null && !offers.isEmpty()) {
                OffersAdapter adapter = activity.adapter;
                // The adapter's list is emptied and refilled, then notifyDataSetChanged redraws
                // every row.
                adapter.offers.clear();
                adapter.offers.addAll(offers);
                adapter.notifyDataSetChanged();
                activity.setEmptyVisible(false);
                activity.setRecyclerVisible(true);
            } else {
                activity.adapter.clearOffers();
                activity.setEmptyVisible(true);
                activity.setRecyclerVisible(false);
            }
        } else {
            // Here no wall was stored, and unlike the no-offers case above, the toast reports a
            // missing connection.
            activity.adapter.clearOffers();
            activity.setEmptyVisible(true);
            activity.setRecyclerVisible(false);
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static wrapper around setEmptyVisible(false) for callers that only hold the activity.
     */
    public static void hideEmptyView(OfferWallActivity activity) {
        activity.setEmptyVisible(false);
    }

    /**
     * Static wrapper so that a caller holding the activity can show or hide the spinner around a
     * request.
     */
    public static void setProgressVisible(OfferWallActivity activity, boolean visible) {
        activity.setProgressVisibleFlag(visible);
    }

    /**
     * Static wrapper around setRecyclerVisible(false).
     */
    public static void hideRecyclerView(OfferWallActivity offerWall) {
        offerWall.setRecyclerVisible(false);
    }

    /**
     * Stores the wall and returns it. Passing null makes the next showOffers show the
     * no-connection state.
     */
    public static OfferWallData setWall(OfferWallActivity offerWall, OfferWallData wall) {
        return offerWall.wall = wall;
    }

    /**
     * Offers are requested again on every resume, including right after onCreate, so returning
     * from the store or the browser opened by onEarnOffer refreshes the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reloadOffers();
    }
}
