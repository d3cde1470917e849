/*
 * Connects MainGameFragment's fields and click handlers to views in the inflated layout for
 * ButterKnife. The constructor looks up each required id, casts it into the fragment's fields and
 * attaches debouncing click listeners that call showOpenChest, openChest and replaceFragment. It
 * keeps the three clickable views so that unbind, which may run once, can clear their listeners
 * and null every bound field.
 */
package com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baratchest.wineringwiner.R;

public class MainGameFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already released.
   */
  private MainGameFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View imageViewChestOpenedView;

  private View chestContainerView;

  private View buttonRewardsView;

  public MainGameFragment_ViewBinding(final MainGameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the layout lacks the
    // id, so a missing view shows up at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.imageViewChestOpened, "field 'imageViewChestOpened' and method 'showOpenChest'");
    target.imageViewChestOpened = Utils.castView(view, R.id.imageViewChestOpened, "field 'imageViewChestOpened'", ImageView.class);
    imageViewChestOpenedView = view;
    // The debouncing listener ignores a repeat click that arrives right after the previous one, so
    // a fast double tap opens one reward dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOpenChest();
      }
    });
    // A tap anywhere on the chest container runs openChest.
    view = Utils.findRequiredView(source, R.id.clChestContainer, "field 'clChestContainer' and method 'openChest'");
    target.clChestContainer = Utils.castView(view, R.id.clChestContainer, "field 'clChestContainer'", ConstraintLayout.class);
    chestContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openChest();
      }
    });
    target.textViewChestDailyBonus = Utils.findRequiredViewAsType(source, R.id.textViewChestDailyBonus, "field 'textViewChestDailyBonus'", TextView.class);
    target.mainCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.mainCardRecyclerView, "field 'mainCardRecyclerView'", RecyclerView.class);
    // buttonRewards has no field; it is looked up only to hang replaceFragment on it.
    view = Utils.findRequiredView(source, R.id.buttonRewards, "method 'replaceFragment'");
    buttonRewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.replaceFragment();
      }
    });
    // The array order fixes the list order: ivChestSector1 becomes index 0, matching sector 0 in
    // the fragment's ChestSector lists.
    target.imageViewList = Utils.listOf(new ImageView[] {Utils.findRequiredViewAsType(source, R.id.ivChestSector1, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivChestSector2, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivChestSector3, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivChestSector4, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivChestSector5, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivChestSector6, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivChestSector7, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivChestSector8, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivChestSector9, "field 'imageViewList'", ImageView.class)});
  }

  @Override
  public void unbind() {
    MainGameFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewChestOpened = null;
    target.clChestContainer = null;
    target.textViewChestDailyBonus = null;
    target.mainCardRecyclerView = null;
    target.imageViewList = null;

    // Removing the listeners drops their references to the fragment, which each anonymous listener
    // holds through target.
    imageViewChestOpenedView.setOnClickListener(null);
    imageViewChestOpenedView = null;
    chestContainerView.setOnClickListener(null);
    chestContainerView = null;
    buttonRewardsView.setOnClickListener(null);
    buttonRewardsView = null;
  }
}
