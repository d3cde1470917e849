/*
 * Holds the views of one offer row, found by the ids passed in, and owns the static executor that
 * OffersAdapter runs icon downloads on.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class OfferViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView subtitleView;
    ImageView iconView;
    View rootView;
    TextView amountView;
    TextView currencyView;

    private static final BlockingQueue<Runnable> threadQueue = new LinkedBlockingQueue<>(10);
    /**
     * Keeps 5 core threads and queues up to 10 waiting tasks, then adds threads up to 128 (extra
     * threads stop after 5 idle seconds). A task arriving while all 128 threads are busy and the
     * queue is full is rejected with RejectedExecutionException.
     */
    static final ThreadPoolExecutor imageExecutor =
        new ThreadPoolExecutor(5, 128, 5, TimeUnit.SECONDS, threadQueue);

    OfferViewHolder(final View itemView,
                    final int titleViewId,
                    final int subtitleViewId,
                    final int imageViewId,
                    final int amountViewId,
                    final int currencyViewId) {
        super(itemView);
        // findViewById returns null for an id the item does not contain, so the layout must carry
        // all five ids.
        titleView = (TextView) itemView.findViewById(titleViewId);
        subtitleView = (TextView) itemView.findViewById(subtitleViewId);
        iconView = (ImageView) itemView.findViewById(imageViewId);
        rootView = itemView;
        amountView = (TextView) itemView.findViewById(amountViewId);
        currencyView = (TextView) itemView.findViewById(currencyViewId);
    }
}
