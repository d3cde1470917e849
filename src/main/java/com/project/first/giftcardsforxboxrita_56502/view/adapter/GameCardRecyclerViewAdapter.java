/*
 * Shows a fixed set of nine flip cards with no backing data. Binding a position only turns a card
 * that shows its back to its front again, so a recycled holder starts face down. A click flips a
 * card only if the device is online, no timer is running in Preferences, Preferences reports a
 * life, no other card is flipping and this card shows its front. When that flip ends on the back
 * side, the card's coin-count text view is passed to the consumer. The flipping flag lives on the
 * adapter, so all holders share it.
 */
package com.project.first.giftcardsforxboxrita_56502.view.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.project.first.giftcardsforxboxrita_56502.view.callback.TextViewConsumer;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class GameCardRecyclerViewAdapter extends RecyclerView.Adapter<GameCardRecyclerViewAdapter.CardViewHolder> {

    /**
     * May be null. Cards still flip, but the revealed text view is not reported.
     */
    private TextViewConsumer consumer;
    // Set while a card flip animation is running, so only one card flips at a time
    private boolean flipping;

    public GameCardRecyclerViewAdapter(TextViewConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public int getItemCount() {
        // The count is constant. Every position binds the same way, so positions differ only in
        // the holder that shows them.
        return 9;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    public CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_fragment_game_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        bindCardViewHolder(holder, position);
    }

    public void bindCardViewHolder(CardViewHolder holder, int position) {
        // Resets a reused holder that was left showing its back.
        holder.flipBack();
    }

    class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemRvFlipView)
        EasyFlipView itemRvFlipView;
        @BindView(R.id.tvRvItemFlipFrontWin)
        TextView tvRvItemFlipFrontWin;
        @BindView(R.id.tvRvItemFlipFrontCoinsNum)
        TextView tvRvItemFlipFrontCoinsNum;
        @BindView(R.id.tvRvItemFlipFrontCoins)
        TextView tvRvItemFlipFrontCoins;

        CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemRvCardContainer)
        protected void onItemCardClick() {
            if (isNetworkAvailable()){
                if (!Preferences.isTimerStarted()){
                    // The front-side check stops a revealed card from being flipped back by a
                    // click. The flipping flag blocks a second card while an animation is running.
                    if (Preferences.isHaveLive() && !flipping && itemRvFlipView.isFrontSide()){
                        flipping = true;
                        itemRvFlipView.setFlipDuration(700);
                        itemRvFlipView.flipTheView();
                        // The listener stays set after this flip, so it also fires when flipBack
                        // later turns this card to its front. That is why it clears the flag first
                        // and then leaves early on the front side.
                        itemRvFlipView.setOnFlipListener(new EasyFlipView.OnFlipAnimationListener() {
                            @Override
                            public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
                                flipping = false;
                                if (easyFlipView.isFrontSide()) return;
                                if (GameCardRecyclerViewAdapter.this.consumer != null){
                                    // The text view itself is passed, not its text, so the
                                    // consumer can read or change what the card shows.
                                    GameCardRecyclerViewAdapter.this.consumer.accept(tvRvItemFlipFrontCoinsNum);
                                }
                            }
                        });
                    }
                } else {
                    // Shown when Preferences reports a running timer, whatever the life or flip
                    // state.
                    Toast.makeText(itemView.getContext(), R.string.timer_is_not_ready, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(itemView.getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        }

        boolean isNetworkAvailable() {
            // A missing ConnectivityManager or a missing active network counts as offline. The
            // click then only shows the no-connection toast.
            ConnectivityManager cm = (ConnectivityManager) itemView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm != null ? cm.getActiveNetworkInfo() : null;
            return ni != null && ni.isConnected();
        }

        private void flipBack() {
            // Only a card showing its back is flipped, because flipTheView toggles the side and
            // would otherwise reveal a front-facing card.
            if (itemRvFlipView.isBackSide()) {
                itemRvFlipView.setFlipDuration(700);
                itemRvFlipView.flipTheView();
            }
        }
    }
}
