/*
 * The work is split by thread: download and decode run in the background, and only onPostExecute,
 * on the main thread, touches the offer and the view. OffersAdapter starts one task per bound row
 * on OfferViewHolder.imageExecutor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the bitmap at the offer's icon url and shows it in the holder's icon view.
 */
public final class OfferImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

    final OfferItem offer;
    final OfferViewHolder holder;

    OfferImageLoadTask(OfferItem offer, OfferViewHolder holder) {
        this.offer = offer;
        this.holder = holder;
    }

    @Override
    protected final Bitmap doInBackground(final Void... params) {
        return downloadBitmap();
    }

    @Override
    protected final void onPostExecute(final Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // A null bitmap, from a failed download or from data that does not decode, leaves both the
        // offer's cached icon and the view as they were.
        if (bitmap != null) {
            offer.icon = bitmap;
            holder.iconView.setImageBitmap(bitmap);
        }
    }

    private Bitmap downloadBitmap() {
        final String url = offer.iconUrl;
        try {
            final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
