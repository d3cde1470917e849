/*
 * Click handler that asks the given OfferWallActivity to reload its offers; the clicked view is
 * not used.
 */
package unnamed;

import android.view.View;

import com.elvolia.cardswin.activities.OfferWallActivity;

public final class RetryButtonListener implements View.OnClickListener {
    final OfferWallActivity activity;

    public RetryButtonListener(OfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.reloadOffers();
    }
}
