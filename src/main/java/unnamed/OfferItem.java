/*
 * Flattens a served Offer into mutable public fields that the list rows and the offer dialog bind
 * to. Several Offer fields feed two fields each: title feeds title and appName, taskTitle feeds
 * subtitle and offerTitle, and price feeds amount and reward. Each copy can be changed later
 * without touching its twin.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The offer as the wall, its rows and the offer dialog show it, made from a served Offer. The
 * icon is filled in once OfferImageLoadTask has downloaded it.
 */
public final class OfferItem {
    public int type;
    public String title;
    public String subtitle;
    public int amount;
    public String appName;
    public String appDescription;
    public String offerTitle;
    public String offerDescription;
    public String keyword;
    public int reward;
    public String url;
    public String iconUrl;
    public String packageName;
    public Bitmap icon;

    /**
     * Reads every field once, at construction. Later changes to the Offer are not seen here,
     * except through the shared icon Bitmap object.
     */
    public OfferItem(Offer offer) {
        type = offer.type;
        title = offer.title;
        subtitle = offer.taskTitle;
        amount = offer.price;
        appName = offer.title;
        appDescription = offer.description;
        offerTitle = offer.taskTitle;
        offerDescription = offer.taskDescription;
        keyword = offer.keyword;
        reward = offer.price;
        url = offer.url;
        iconUrl = offer.iconUrl;
        packageName = offer.packageName;
        // Takes the Offer's bitmap reference as it stands now, so it may still be null before the
        // icon download finishes.
        icon = offer.iconBitmap;
    }
}
