/*
 * Closes the owning OfferDialog on click; the dialog attaches it to its close icon.
 */
package unnamed;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final OfferDialog owner;

    DismissClickListener(OfferDialog offerDialog) {
        owner = offerDialog;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}
