/*
 * Row click handler: at click time it reads the offer at its stored position from the adapter's
 * list and hands it to the adapter's listener.
 */
package unnamed;

import android.view.View;

final class OfferItemClickListener implements View.OnClickListener {
    final OffersAdapter adapter;
    final int position;

    OfferItemClickListener(OffersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        adapter.commander.onOfferSelected(adapter.offers.get(position));
    }
}
