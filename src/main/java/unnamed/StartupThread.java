/*
 * Runs startup work off the main thread: reports installed offers, then schedules a reward
 * refresh. It needs OfferWall.contextRef and AppState.instance to be set before start.
 */
package unnamed;

import com.elvolia.cardswin.AppState;

final class StartupThread extends Thread {

    @Override
    public final void run() {
        OfferWall.completeInstalledOffers();
        AppState.instance.scheduleRefresh();
    }
}
