/*
 * Turns delayed messages posted by OfferWall.scheduleRefresh into background reward requests, run
 * on the looper passed in.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvolia.cardswin.AppState;

final class OfferHandler extends Handler {
    final OfferWall owner;

    OfferHandler(OfferWall offerWall, Looper looper) {
        super(looper);
        owner = offerWall;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Both message codes start the same request, and only while AppState.instance exists; any
        // other code is ignored.
        if (message.what == 1 || message.what == 2) {
            if (AppState.instance != null) {
                new OfferRequestTask(owner).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }
}
