/*
 * Wraps an OfferWallActivity as an OfferWallHost; the shown code only stores the activity
 * reference.
 */
package unnamed;

import com.elvolia.cardswin.activities.OfferWallActivity;

public final class ActivityOfferWallHost implements OfferWallHost {
    final OfferWallActivity activity;

    public ActivityOfferWallHost(OfferWallActivity activity) {
        this.activity = activity;
    }
}
