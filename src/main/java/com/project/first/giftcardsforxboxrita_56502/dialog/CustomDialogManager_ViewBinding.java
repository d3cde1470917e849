/*
 * ButterKnife binding for CustomDialogManager. It copies the six dialog views from the inflated
 * layout into the manager's package-visible fields, and unbind clears them again.
 */
package com.project.first.giftcardsforxboxrita_56502.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baratchest.wineringwiner.R;
import com.willy.ratingbar.RotationRatingBar;

public class CustomDialogManager_ViewBinding implements Unbinder {
  private CustomDialogManager target;

  public CustomDialogManager_ViewBinding(CustomDialogManager target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from the layout or the view has another type.
    target.imageViewTitle = Utils.findRequiredViewAsType(source, R.id.imageViewTitleDialog, "field 'imageViewTitle'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitleDialog, "field 'textViewTitle'", TextView.class);
    target.textViewMsg = Utils.findRequiredViewAsType(source, R.id.textViewMsgDialog, "field 'textViewMsg'", TextView.class);
    target.rotationRatingBar = Utils.findRequiredViewAsType(source, R.id.rotationRatingBarDialog, "field 'rotationRatingBar'", RotationRatingBar.class);
    target.buttonPositive = Utils.findRequiredViewAsType(source, R.id.buttonPositiveDialog, "field 'buttonPositive'", Button.class);
    target.buttonNegative = Utils.findRequiredViewAsType(source, R.id.buttonNegativeDialog, "field 'buttonNegative'", Button.class);
  }

  @Override
  public void unbind() {
    CustomDialogManager target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the manager's view fields are null, so a show call on it would throw
    // NullPointerException.
    target.imageViewTitle = null;
    target.textViewTitle = null;
    target.textViewMsg = null;
    target.rotationRatingBar = null;
    target.buttonPositive = null;
    target.buttonNegative = null;
  }
}
