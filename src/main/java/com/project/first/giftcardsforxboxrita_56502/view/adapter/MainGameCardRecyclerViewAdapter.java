/*
 * Shows the six main menu cards, built once in the constructor from a fixed list. Each card shows
 * a drawable and a title string taken from its MainCardItem. The holder keeps the item it was last
 * bound to, so a click passes that exact item to the click consumer. The consumer can tell the
 * cards apart by the item's fields, such as its leading key string.
 */
package com.project.first.giftcardsforxboxrita_56502.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.model.MainCardItem;
import com.project.first.giftcardsforxboxrita_56502.view.callback.ValueConsumer;

import java.util.ArrayList;
import java.util.List;

public class MainGameCardRecyclerViewAdapter extends RecyclerView.Adapter<MainGameCardRecyclerViewAdapter.MainCardViewHolder> {

    private ValueConsumer<MainCardItem> clickConsumer;
    /**
     * Filled only by loadItems. The list order is the display order, so index 0 is the hot offers
     * card and index 5 the best video card.
     */
    private List<MainCardItem> items = new ArrayList<>();

    public MainGameCardRecyclerViewAdapter(ValueConsumer<MainCardItem> clickConsumer) {
        this.clickConsumer = clickConsumer;
        // Runs before the adapter is attached to any RecyclerView, so the notifyDataSetChanged
        // inside loadItems reaches no observers at that point.
        loadItems();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MainCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    public MainCardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        return new MainCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_fragment_main_game_card, parent, false));
    }

    @Override
    public void onBindViewHolder(MainCardViewHolder holder, int position) {
        bindCardViewHolder(holder, position);
    }

    public void bindCardViewHolder(MainCardViewHolder holder, int position) {
        // A position at or beyond the six items would throw, but getItemCount keeps RecyclerView
        // within range.
        holder.bind(items.get(position));
    }

    class MainCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewMainCardTitle)
        ImageView imageViewMainCardTitle;

        @BindView(R.id.textViewMainCardTitle)
        TextView textViewMainCardTitle;

        /**
         * Replaced on every bind, so a recycled holder always reports the item it currently shows.
         */
        private MainCardItem item;

        MainCardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(MainCardItem item) {
            this.item = item;
            // Both getters return resource ids, passed straight to the views without any lookup
            // here.
            imageViewMainCardTitle.setImageResource(item.getImageId());
            textViewMainCardTitle.setText(item.getTitleId());
        }

        @OnClick(R.id.itemRvMainCardContainer)
        protected void onItemMainCardClick() {
            // With a null consumer, clicks do nothing.
            if (clickConsumer != null) {
                clickConsumer.accept(item);
            }
        }
    }

    private void loadItems() {
        items.clear();
        // Each entry is a key string, a drawable id and a title string id, in that order.
        items.add(new MainCardItem("MyOffers", R.drawable.ic_hot_offers, R.string.card_title_hot_offers));
        items.add(new MainCardItem("SuperSonic", R.drawable.ic_super_offer, R.string.card_title_super_offers));
        items.add(new MainCardItem("FyberOffer", R.drawable.ic_mega_offers, R.string.card_title_mega_offers));
        items.add(new MainCardItem("AppLovin", R.drawable.ic_popular_video, R.string.card_title_popular_video));
        items.add(new MainCardItem("gameScreen", R.drawable.ic_free_coins, R.string.card_title_free_coins));
        items.add(new MainCardItem("FyberVideo", R.drawable.ic_best_video, R.string.card_title_best_video));
        // Tells any attached observers to rebind all rows after the list is rebuilt.
        notifyDataSetChanged();
    }
}
