/*
 * Wires a game card holder to its inflated item view. The constructor looks up the flip view and
 * three text views inside the item and stores them on the holder, then puts a click listener on
 * the card container that calls the holder's onItemCardClick. unbind undoes this by clearing the
 * holder's view fields and removing the listener. It works only once: the first call clears
 * target, so a second call throws.
 */
package com.project.first.giftcardsforxboxrita_56502.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baratchest.wineringwiner.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class GameCardRecyclerViewAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private GameCardRecyclerViewAdapter.CardViewHolder target;

  private View itemContainer;

  public GameCardRecyclerViewAdapter$CardViewHolder_ViewBinding(final GameCardRecyclerViewAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view has another type, so the item layout must contain all four ids.
    target.itemRvFlipView = Utils.findRequiredViewAsType(source, R.id.itemRvFlipView, "field 'itemRvFlipView'", EasyFlipView.class);
    target.tvRvItemFlipFrontWin = Utils.findRequiredViewAsType(source, R.id.tvRvItemFlipFrontWin, "field 'tvRvItemFlipFrontWin'", TextView.class);
    target.tvRvItemFlipFrontCoinsNum = Utils.findRequiredViewAsType(source, R.id.tvRvItemFlipFrontCoinsNum, "field 'tvRvItemFlipFrontCoinsNum'", TextView.class);
    target.tvRvItemFlipFrontCoins = Utils.findRequiredViewAsType(source, R.id.tvRvItemFlipFrontCoins, "field 'tvRvItemFlipFrontCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemRvCardContainer, "method 'onItemCardClick'");
    itemContainer = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onItemCardClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    GameCardRecyclerViewAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRvFlipView = null;
    target.tvRvItemFlipFrontWin = null;
    target.tvRvItemFlipFrontCoinsNum = null;
    target.tvRvItemFlipFrontCoins = null;

    // The listener is detached before the reference is dropped, so a later click can no longer
    // reach the unbound holder.
    itemContainer.setOnClickListener(null);
    itemContainer = null;
  }
}
