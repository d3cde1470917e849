/*
 * Holds one offer wall's display settings and offers, built from an OfferWallConfig by turning its
 * raw offers into OfferItem objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OfferWallData {
    public List<OfferItem> offers;
    private int mode;
    public int callback;
    private String allTaskTitle;
    private String extraTaskTitle;

    public String bottomText;
    public String currency;
    private int reject;

    /**
     * The offers are added to a new ArrayList, so later changes to the passed list do not reach
     * this object.
     */
    private OfferWallData(int mode, int callback, String allTaskTitle, String extraTaskTitle, String bottomText, String currency, int reject, List<OfferItem> offers) {
        this.offers = new ArrayList<>();

        this.mode = mode;
        this.callback = callback;
        this.allTaskTitle = allTaskTitle;
        this.extraTaskTitle = extraTaskTitle;
        this.bottomText = bottomText;
        this.currency = currency;
        this.reject = reject;
        this.offers.addAll(offers);
    }

    public OfferWallData(OfferWallConfig config) {
        // Copies each config field by position; the order must match the private constructor's
        // parameters.
        this(config.mode, config.callback, config.allTaskTitle, config.extraTaskTitle, config.bottomText, config.currency, config.reject, Offer.toOfferItems(config.offers));
    }
}
