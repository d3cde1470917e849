/*
 * Click handler that finishes the given OfferWallActivity, closing the offer wall screen; the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.elvolia.cardswin.activities.OfferWallActivity;

public final class CloseButtonListener implements View.OnClickListener {
    final OfferWallActivity activity;

    public CloseButtonListener(OfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
