/*
 * Wires a main menu card holder to its inflated item view. The constructor stores the title image
 * and title text views on the holder and sets a click listener on the container that calls
 * onItemMainCardClick. unbind clears those fields and the listener. It may run only once, since a
 * second call finds target null and throws.
 */
package com.project.first.giftcardsforxboxrita_56502.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baratchest.wineringwiner.R;

public class MainGameCardRecyclerViewAdapter$MainCardViewHolder_ViewBinding implements Unbinder {
  private MainGameCardRecyclerViewAdapter.MainCardViewHolder target;

  private View itemContainer;

  public MainGameCardRecyclerViewAdapter$MainCardViewHolder_ViewBinding(
      final MainGameCardRecyclerViewAdapter.MainCardViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageViewMainCardTitle = Utils.findRequiredViewAsType(source, R.id.imageViewMainCardTitle, "field 'imageViewMainCardTitle'", ImageView.class);
    target.textViewMainCardTitle = Utils.findRequiredViewAsType(source, R.id.textViewMainCardTitle, "field 'textViewMainCardTitle'", TextView.class);
    // The description names the click method, so a missing container id fails with a message
    // pointing at onItemMainCardClick.
    view = Utils.findRequiredView(source, R.id.itemRvMainCardContainer, "method 'onItemMainCardClick'");
    itemContainer = view;
    // Debouncing drops quick repeated clicks, so one tap reports the card's item once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemMainCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainGameCardRecyclerViewAdapter.MainCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewMainCardTitle = null;
    target.textViewMainCardTitle = null;

    itemContainer.setOnClickListener(null);
    itemContainer = null;
  }
}
