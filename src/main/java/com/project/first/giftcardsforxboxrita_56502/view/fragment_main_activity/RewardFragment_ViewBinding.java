/*
 * Binds RewardFragment's recycler view from the inflated layout for ButterKnife and clears it
 * again on unbind.
 */
package com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baratchest.wineringwiner.R;

public class RewardFragment_ViewBinding implements Unbinder {
  private RewardFragment target;

  public RewardFragment_ViewBinding(RewardFragment target, View source) {
    this.target = target;

    target.rewardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rewardsRecyclerView, "field 'rewardsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RewardFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardsRecyclerView = null;
  }
}
