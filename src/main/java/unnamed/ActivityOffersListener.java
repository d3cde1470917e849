/*
 * Bridges offer loading to the offer wall screen. When loading starts it hides the empty view and
 * the list and shows progress. When loading ends it hides progress, stores the wall and shows the
 * offers.
 */
package unnamed;

import com.elvolia.cardswin.activities.OfferWallActivity;

public final class ActivityOffersListener implements OffersListener {
    final OfferWallActivity activity;

    public ActivityOffersListener(OfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadStart() {
        OfferWallActivity.hideEmptyView(activity);
        OfferWallActivity.hideRecyclerView(activity);
        OfferWallActivity.setProgressVisible(activity, true);
    }

    @Override
    public final void onOffersLoaded(final OfferWallData offerWall) {
        // offerWall is passed on as given, null included, and is stored before showOffers runs.
        OfferWallActivity.setProgressVisible(activity, false);
        OfferWallActivity.setWall(activity, offerWall);
        OfferWallActivity.showOffers(activity);
    }
}
