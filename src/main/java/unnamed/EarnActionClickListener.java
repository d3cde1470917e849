/*
 * Passes a click to the dialog's commander as an earn request for the offer given at construction,
 * on whichever view this listener is attached to.
 */
package unnamed;

import android.view.View;

public final class EarnActionClickListener implements View.OnClickListener {
    final OfferDialog dialog;
    final OfferItem offer;

    public EarnActionClickListener(OfferDialog offerDialog, OfferItem offer) {
        this.dialog = offerDialog;
        this.offer = offer;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.commander.onEarnOffer(this.offer);
    }
}
