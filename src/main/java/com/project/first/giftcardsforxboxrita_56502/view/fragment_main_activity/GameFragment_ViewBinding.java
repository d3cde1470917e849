/*
 * Binds the game screen's views. The constructor looks up each view by id in the inflated root,
 * checks its type, and stores it in the fragment's package-visible field. unbind clears those same
 * fields once and can't be called a second time. The two must stay in step with the fragment's
 * @BindView fields, because each field the constructor sets is one unbind nulls.
 */
package com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baratchest.wineringwiner.R;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  /**
   * ButterKnife's required lookup throws when an id is missing from the layout or the view is not
   * of the named class, so a layout change breaks binding right away rather than leaving a null
   * field.
   */
  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    target.cardRecyclerView = Utils.findRequiredViewAsType(source, R.id.cardRecyclerView, "field 'cardRecyclerView'", RecyclerView.class);
    target.imageViewLifeFst = Utils.findRequiredViewAsType(source, R.id.imageViewLifeFst, "field 'imageViewLifeFst'", ImageView.class);
    target.imageViewLifeSnd = Utils.findRequiredViewAsType(source, R.id.imageViewLifeSnd, "field 'imageViewLifeSnd'", ImageView.class);
    target.imageViewLifeThird = Utils.findRequiredViewAsType(source, R.id.imageViewLifeThird, "field 'imageViewLifeThird'", ImageView.class);
    target.textViewTimerFst = Utils.findRequiredViewAsType(source, R.id.textViewTimerFst, "field 'textViewTimerFst'", TextView.class);
    target.textViewTimerSnd = Utils.findRequiredViewAsType(source, R.id.textViewTimerSnd, "field 'textViewTimerSnd'", TextView.class);
    target.textViewColon = Utils.findRequiredViewAsType(source, R.id.textViewColon, "field 'textViewColon'", TextView.class);
    target.textViewTimerThird = Utils.findRequiredViewAsType(source, R.id.textViewTimerThird, "field 'textViewTimerThird'", TextView.class);
    target.textViewTimerForth = Utils.findRequiredViewAsType(source, R.id.textViewTimerForth, "field 'textViewTimerForth'", TextView.class);
    target.lifeContainer = Utils.findRequiredViewAsType(source, R.id.lifeContainer, "field 'lifeContainer'", LinearLayout.class);
    target.timerContainer = Utils.findRequiredViewAsType(source, R.id.timerContainer, "field 'timerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be collected while the fragment object lives on.
    target.cardRecyclerView = null;
    target.imageViewLifeFst = null;
    target.imageViewLifeSnd = null;
    target.imageViewLifeThird = null;
    target.textViewTimerFst = null;
    target.textViewTimerSnd = null;
    target.textViewColon = null;
    target.textViewTimerThird = null;
    target.textViewTimerForth = null;
    target.lifeContainer = null;
    target.timerContainer = null;
  }
}
