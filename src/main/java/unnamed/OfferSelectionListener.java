/*
 * Callback for a tapped offer; OffersAdapter requires its Context to implement it.
 */
package unnamed;

public interface OfferSelectionListener {
    void onOfferSelected(OfferItem offer);
}
