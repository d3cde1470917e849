/*
 * Feeds the offer list to a RecyclerView. Each row view either comes from the style's prebuilt
 * layout or is built in code from the style's sizes, colours and ids, and the holder then finds
 * its views by those same ids. Binding fills the texts from the offer and the shared currency,
 * wires a row click to the selection listener and queues an icon download. offers is public and
 * mutable; clearOffers is the only shown method that changes it and notifies the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.elvolia.cardswin.ui.style.OfferLayoutStyle;

import java.util.ArrayList;
import java.util.List;

public final class OffersAdapter extends RecyclerView.Adapter {
    /**
     * Row data indexed by adapter position; getItemCount and every bind read it, so any change
     * must be followed by a notify call before the list updates.
     */
    public final List<OfferItem> offers = new ArrayList<>();
    /**
     * One currency label for all rows, read at bind time, so rows already bound keep the old text
     * until they are bound again.
     */
    public String currency;

    private final OfferLayoutStyle layoutStyle;
    private final Context context;
    /**
     * The constructor's context, cast; row clicks are reported here.
     */
    final OfferSelectionListener commander;

    /**
     * Copied from the style once in the constructor and given to every holder to find its views.
     */
    private final int titleViewId;
    private final int subtitleViewId;
    private final int imageViewId;
    private final int rewardContainerId;
    private final int amountViewId;
    private final int currencyViewId;

    /**
     * Throws IllegalArgumentException when the context is not an OfferSelectionListener, before
     * anything is read from the style, so row clicks always have a receiver.
     */
    public OffersAdapter(final OfferLayoutStyle offerLayoutStyle, final Context context) {
        super();
        if (!(context instanceof OfferSelectionListener)) {
            throw new IllegalArgumentException("Context must implement RecyclerAdapterCommander");
        }

        titleViewId = offerLayoutStyle.getTitleViewId();
        subtitleViewId = offerLayoutStyle.getSubtitleViewId();
        imageViewId = offerLayoutStyle.getImageViewId();
        rewardContainerId = offerLayoutStyle.getRewardContainerId();
        amountViewId = offerLayoutStyle.getAmountViewId();
        currencyViewId = offerLayoutStyle.getCurrencyViewId();

        layoutStyle = offerLayoutStyle;
        this.context = context;
        commander = (OfferSelectionListener) context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // These metrics drive every dp-to-pixel conversion below; the style's sizes are in dp and
        // its text sizes in sp.
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A non-null prebuilt layout is used as is and must contain views with the style's title,
        // subtitle, image, amount and currency ids.
        ConstraintLayout item = layoutStyle.getItemLayout();
        if (item == null) {
            // no prebuilt layout: build the item view in code
            item = new ConstraintLayout(context);
            // Width fills the list and height wraps the content; the margins then space the rows,
            // e.g. 8 dp at density 2 gives 16 px above and below.
            final ConstraintLayout.LayoutParams itemParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int itemMarginVertical = AppUtils.dpToPx(layoutStyle.getItemMarginVertical(), metrics);
            final int itemMarginHorizontal = AppUtils.dpToPx(layoutStyle.getItemMarginHorizontal(), metrics);
            itemParams.topMargin = itemMarginVertical;
            itemParams.bottomMargin = itemMarginVertical;
            itemParams.leftMargin = itemMarginHorizontal;
            itemParams.rightMargin = itemMarginHorizontal;
            item.setLayoutParams(itemParams);
            final int itemPaddingVertical = AppUtils.dpToPx(layoutStyle.getItemPaddingVertical(), metrics);
            final int itemPaddingHorizontal = AppUtils.dpToPx(layoutStyle.getItemPaddingHorizontal(), metrics);
            // The ids set here and on the children are the ones the holder later searches for, and
            // ConstraintSet also addresses views by these ids.
            item.setId(layoutStyle.getItemId());
            item.setPadding(itemPaddingHorizontal, itemPaddingVertical, itemPaddingHorizontal, itemPaddingVertical);
            // setBackground exists from API 16; older devices get the same drawable through
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                item.setBackground(layoutStyle.getItemBackground(metrics));
            } else {
                item.setBackgroundDrawable(layoutStyle.getItemBackground(metrics));
            }

            // Square icon whose side is the style's image size in dp.
            final AppCompatImageView imageView = new AppCompatImageView(context);
            final int imageSize = AppUtils.dpToPx(layoutStyle.getImageSize(), metrics);
            imageView.setLayoutParams(new ConstraintLayout.LayoutParams(imageSize, imageSize));
            imageView.setId(layoutStyle.getImageViewId());

            final AppCompatTextView titleView = new AppCompatTextView(context);
            // MATCH_CONSTRAINT width lets the constraints below stretch the title between the icon
            // and the reward box.
            titleView.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final int titlePadding = AppUtils.dpToPx(layoutStyle.getTitlePadding(), metrics);
            titleView.setId(layoutStyle.getTitleViewId());
            titleView.setPadding(titlePadding, 0, titlePadding, 0);
            titleView.setGravity(layoutStyle.getTitleGravity());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, layoutStyle.getTitleTextSize());
            titleView.setTextColor(layoutStyle.getTitleTextColor());
            titleView.setTypeface(null, Typeface.BOLD);
            // One line keeps a long title from making the row taller.
            titleView.setSingleLine();

            final AppCompatTextView subtitleView = new AppCompatTextView(context);
            final ConstraintLayout.LayoutParams subtitleParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The gap between title and subtitle comes from this top margin.
            subtitleParams.topMargin = AppUtils.dpToPx(layoutStyle.getSubtitleTopMargin(), metrics);
            subtitleView.setLayoutParams(subtitleParams);
            final int subtitlePadding = AppUtils.dpToPx(layoutStyle.getSubtitlePadding(), metrics);
            subtitleView.setId(layoutStyle.getSubtitleViewId());
            subtitleView.setPadding(subtitlePadding, 0, subtitlePadding, 0);
            subtitleView.setGravity(layoutStyle.getSubtitleGravity());
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, layoutStyle.getSubtitleTextSize());
            subtitleView.setTextColor(layoutStyle.getSubtitleTextColor());
            subtitleView.setSingleLine();

            // Nested layout for amount and currency; its width wraps its content, so the reward
            // box is as wide as its longer text plus padding.
            final ConstraintLayout rewardContainer = new ConstraintLayout(context);
            rewardContainer.setLayoutParams(new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rewardContainer.setId(layoutStyle.getRewardContainerId());
            final int rewardPaddingHorizontal = AppUtils.dpToPx(layoutStyle.getRewardPaddingHorizontal(), metrics);
            final int rewardPaddingVertical = AppUtils.dpToPx(layoutStyle.getRewardPaddingVertical(), metrics);
            rewardContainer.setPadding(rewardPaddingHorizontal, rewardPaddingVertical, rewardPaddingHorizontal, rewardPaddingVertical);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rewardContainer.setBackground(layoutStyle.getRewardBackground(metrics));
            } else {
                rewardContainer.setBackgroundDrawable(layoutStyle.getRewardBackground(metrics));
            }

            final AppCompatTextView amountView = new AppCompatTextView(context);
            amountView.setLayoutParams(new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            amountView.setId(layoutStyle.getAmountViewId());
            amountView.setGravity(layoutStyle.getAmountGravity());
            amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, layoutStyle.getAmountTextSize());
            amountView.setTextColor(layoutStyle.getAmountTextColor());
            amountView.setTypeface(null, Typeface.BOLD);
            // Without font padding the amount and currency sit closer together inside the box.
            amountView.setIncludeFontPadding(false);
            amountView.setSingleLine();

            final AppCompatTextView currencyView = new AppCompatTextView(context);
            final ConstraintLayout.LayoutParams currencyParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            currencyParams.topMargin = AppUtils.dpToPx(layoutStyle.getCurrencyTopMargin(), metrics);
            currencyView.setLayoutParams(currencyParams);
            currencyView.setId(layoutStyle.getCurrencyViewId());
            currencyView.setGravity(layoutStyle.getCurrencyGravity());
            currencyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, layoutStyle.getCurrencyTextSize());
            currencyView.setTextColor(layoutStyle.getCurrencyTextColor());
            currencyView.setIncludeFontPadding(false);
            currencyView.setSingleLine();

            // Both views are added before clone, because clone reads the layout's current
            // children, each of which needs an id.
            rewardContainer.addView(amountView);
            rewardContainer.addView(currencyView);

            // amount above currency, packed vertically in the reward box
            final ConstraintSet rewardConstraints = new ConstraintSet();
            rewardConstraints.clone(rewardContainer);
            // Tying left and right to the parent centres each text horizontally; the top and
            // bottom links form the two-way chain that createVerticalChain then packs.
            rewardConstraints.connect(amountView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            rewardConstraints.connect(amountView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            rewardConstraints.connect(amountView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            rewardConstraints.connect(amountView.getId(), ConstraintSet.BOTTOM, currencyView.getId(), ConstraintSet.TOP);
            rewardConstraints.connect(currencyView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            rewardConstraints.connect(currencyView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            rewardConstraints.connect(currencyView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            rewardConstraints.connect(currencyView.getId(), ConstraintSet.TOP, amountView.getId(), ConstraintSet.BOTTOM);
            rewardConstraints.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                new int[]{amountView.getId(), currencyView.getId()}, new float[]{0.0f, 0.0f}, ConstraintSet.CHAIN_PACKED);
            // applyTo writes the constraints into the children's layout params; until then the
            // connect calls only change the set.
            rewardConstraints.applyTo(rewardContainer);

            // The same add-then-clone order applies to the item's four children.
            item.addView(imageView);
            item.addView(titleView);
            item.addView(subtitleView);
            item.addView(rewardContainer);

            // image on the left, reward box on the right, title and subtitle stacked in between
            final ConstraintSet itemConstraints = new ConstraintSet();
            itemConstraints.clone(item);
            itemConstraints.connect(imageView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            itemConstraints.connect(imageView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            itemConstraints.connect(imageView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            // The icon and the reward box are pinned to the left and right edges and centred
            // vertically by their top and bottom links.
            itemConstraints.connect(rewardContainer.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            itemConstraints.connect(rewardContainer.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            itemConstraints.connect(rewardContainer.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            // Title and subtitle both span from the icon's right edge to the reward box's left
            // edge, so with MATCH_CONSTRAINT width they take up the remaining row width.
            itemConstraints.connect(titleView.getId(), ConstraintSet.LEFT, imageView.getId(), ConstraintSet.RIGHT);
            itemConstraints.connect(titleView.getId(), ConstraintSet.RIGHT, rewardContainer.getId(), ConstraintSet.LEFT);
            itemConstraints.connect(titleView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            itemConstraints.connect(titleView.getId(), ConstraintSet.BOTTOM, subtitleView.getId(), ConstraintSet.TOP);
            itemConstraints.setVerticalChainStyle(titleView.getId(), 2);
            itemConstraints.connect(subtitleView.getId(), ConstraintSet.LEFT, imageView.getId(), ConstraintSet.RIGHT);
            itemConstraints.connect(subtitleView.getId(), ConstraintSet.RIGHT, rewardContainer.getId(), ConstraintSet.LEFT);
            itemConstraints.connect(subtitleView.getId(), ConstraintSet.TOP, titleView.getId(), ConstraintSet.BOTTOM);
            itemConstraints.connect(subtitleView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            // The packed chain keeps title and subtitle together as one block, centred vertically
            // in the row.
            itemConstraints.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                new int[]{titleView.getId(), subtitleView.getId()}, new float[]{0.0f, 0.0f}, ConstraintSet.CHAIN_PACKED);
            itemConstraints.applyTo(item);
        }
        // Built or prebuilt, the view is searched with the ids captured in the constructor.
        return new OfferViewHolder(item, titleViewId, subtitleViewId, imageViewId, amountViewId, currencyViewId);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final OfferViewHolder holder = (OfferViewHolder) viewHolder;
        // A new listener on each bind captures the current position; a holder reused for another
        // row gets the new position on its next bind.
        holder.rootView.setOnClickListener(new OfferItemClickListener(this, position));
        final OfferItem offer = offers.get(position);

        holder.titleView.setText(offer.title);
        holder.subtitleView.setText(offer.subtitle);
        // String.valueOf turns the amount into text; an int passed straight to setText would be
        // read as a string resource id.
        holder.amountView.setText(String.valueOf(offer.amount));
        holder.currencyView.setText(currency);

        // Each bind queues a new download on the shared executor; the icon view keeps its previous
        // image until the task finishes.
        new OfferImageLoadTask(offer, holder).executeOnExecutor(OfferViewHolder.imageExecutor);
    }

    @Override
    public final int getItemCount() {
        return offers.size();
    }

    /**
     * notifyDataSetChanged invalidates every row instead of reporting specific removals.
     */
    public final void clearOffers() {
        offers.clear();
        notifyDataSetChanged();
    }
}
