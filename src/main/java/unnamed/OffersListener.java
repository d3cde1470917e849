/*
 * Load callbacks that RequestOffersTask calls on the main thread, before and after fetching.
 */
package unnamed;

public interface OffersListener {
    void onLoadStart();
    void onOffersLoaded(OfferWallData offerWall);
}
