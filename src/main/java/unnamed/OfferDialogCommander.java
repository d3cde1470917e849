/*
 * Callbacks for copy and earn requests; OfferDialog requires its activity to implement this.
 */
package unnamed;

public interface OfferDialogCommander {

    void onCopyOffer(OfferItem offer);

    void onEarnOffer(OfferItem offer);

}
