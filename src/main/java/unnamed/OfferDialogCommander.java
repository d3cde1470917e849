package unnamed;

/**
 * The Activity given to OfferDialog must implement this, or construction fails.
 */
public interface OfferDialogCommander {

    void onCopyOffer(Offer2 offer);

    void onEarnOffer(Offer2 offer);

}
