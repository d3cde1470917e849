/*
 * Lists six fixed reward cards, each pairing a price string with a coin string. The cards are
 * created in the constructor, and each holder remembers the card it was last bound to. A click on
 * the card container passes that RewardCard to the consumer. The consumer can tell the cards apart
 * by their numeric first argument, 1 to 6.
 */
package com.project.first.giftcardsforxboxrita_56502.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.model.RewardCard;
import com.project.first.giftcardsforxboxrita_56502.view.callback.ValueConsumer;

import java.util.ArrayList;
import java.util.List;

public class RewardCardRecyclerViewAdapter extends RecyclerView.Adapter<RewardCardRecyclerViewAdapter.RewardCardViewHolder> {

    /**
     * May be null, in which case clicks are ignored.
     */
    private ValueConsumer<RewardCard> consumer;
    private List<RewardCard> cards = new ArrayList<>();

    public RewardCardRecyclerViewAdapter(ValueConsumer<RewardCard> consumer) {
        this.consumer = consumer;
        // Fills the list before any RecyclerView observes the adapter, so getItemCount already
        // returns six on first layout.
        loadCards();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public RewardCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    public RewardCardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        return new RewardCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_fragment_reward_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RewardCardViewHolder holder, int position) {
        bindCardViewHolder(holder, position);
    }

    public void bindCardViewHolder(RewardCardViewHolder holder, int position) {
        holder.bind(cards.get(position));
    }

    class RewardCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewRvItemPrice)
        TextView textViewRvItemPrice;
        @BindView(R.id.textViewRvItemCoins)
        TextView textViewRvItemCoins;

        /**
         * Replaced on every bind, so after recycling a click reports the card now displayed and
         * not an earlier one.
         */
        RewardCard card;

        RewardCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(RewardCard card) {
            this.card = card;
            // setText receives string resource ids from the card, and the view resolves them to
            // text.
            textViewRvItemPrice.setText(card.getPriceId());
            textViewRvItemCoins.setText(card.getCoinsId());
        }

        @OnClick(R.id.itemRvRewardCardContainer)
        protected void onItemRewardCardClick() {
            if (consumer != null) {
                consumer.accept(card);
            }
        }
    }

    private void loadCards() {
        cards.clear();
        // Arguments are a sequence number, a price string id and a coin string id. Both ids rise
        // together, from 10 dollars with 20000 coins to 500 dollars with 300000 coins.
        cards.add(new RewardCard(1, R.string.reward_card_10_dollars, R.string.reward_card_coins_20000));
        cards.add(new RewardCard(2, R.string.reward_card_25_dollars, R.string.reward_card_coins_35000));
        cards.add(new RewardCard(3, R.string.reward_card_50_dollars, R.string.reward_card_coins_60000));
        cards.add(new RewardCard(4, R.string.reward_card_100_dollars, R.string.reward_card_coins_100000));
        cards.add(new RewardCard(5, R.string.reward_card_200_dollars, R.string.reward_card_coins_150000));
        cards.add(new RewardCard(6, R.string.reward_card_500_dollars, R.string.reward_card_coins_300000));
        // Rebinds all rows for any attached observer after the list is rebuilt.
        notifyDataSetChanged();
    }
}
