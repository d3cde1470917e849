/*
 * Wires a reward card holder to its inflated item view. The constructor puts the price and coin
 * text views on the holder and sets a click listener on the container that calls
 * onItemRewardCardClick. unbind clears both fields and the listener, and throws if called a second
 * time.
 */
package com.project.first.giftcardsforxboxrita_56502.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baratchest.wineringwiner.R;

public class RewardCardRecyclerViewAdapter$RewardCardViewHolder_ViewBinding implements Unbinder {
  private RewardCardRecyclerViewAdapter.RewardCardViewHolder target;

  private View itemContainer;

  public RewardCardRecyclerViewAdapter$RewardCardViewHolder_ViewBinding(
      final RewardCardRecyclerViewAdapter.RewardCardViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes the constructor throw with the field
    // name.
    target.textViewRvItemPrice = Utils.findRequiredViewAsType(source, R.id.textViewRvItemPrice, "field 'textViewRvItemPrice'", TextView.class);
    target.textViewRvItemCoins = Utils.findRequiredViewAsType(source, R.id.textViewRvItemCoins, "field 'textViewRvItemCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemRvRewardCardContainer, "method 'onItemRewardCardClick'");
    itemContainer = view;
    // Quick repeated taps are debounced, so the consumer receives the card once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemRewardCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    RewardCardRecyclerViewAdapter.RewardCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewRvItemPrice = null;
    target.textViewRvItemCoins = null;

    itemContainer.setOnClickListener(null);
    itemContainer = null;
  }
}
