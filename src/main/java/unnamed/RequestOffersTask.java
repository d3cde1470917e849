/*
 * Loads the offer wall in three steps. Before the fetch it tells the listener that loading
 * started. In the background it sends the built request to the configured offer wall url, parses
 * the JSON reply with Gson into OfferWallData and drops offers for apps already on the device.
 * Afterwards it hands the result, possibly null, to the listener on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;

import com.elvolia.cardswin.AppState;
import com.elvolia.cardswin.log.Logger;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public final class RequestOffersTask extends AsyncTask<Void, Void, OfferWallData> {
    private final Context context;
    private final OffersListener listener;

    public RequestOffersTask(final Context context, final OffersListener listener) {
        // Only the application context is kept, so a running task does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected final OfferWallData doInBackground(final Void... params) {
        try {
            String data = null;
            // The configured base url and the OFFERWALL path are joined with no separator added.
            final String url = AppState.getOfferConfiguration().getBaseUrl() + RequestType.OFFERWALL.path;

            try {
                final HttpURLConnection conn = ConnectionFactory.open(url);
                final String request = RequestParams.buildParams(RequestType.OFFERWALL, null, context);
                Logger.log("RequestOffersAsyncTask", url + " request: " + request);
                // The request body is written as UTF-8 and the streams are closed before
                // getResponseCode, which waits for the server's reply.
                final OutputStream outputStream = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                writer.write(request);
                writer.flush();
                writer.close();
                outputStream.close();
                final int code = conn.getResponseCode();
                final StringBuilder sb = new StringBuilder();
                // A non-200 status logs the error body and leaves data null, which makes the task
                // return null.
                if (code != HttpURLConnection.HTTP_OK) {
                    try (BufferedReader r = new BufferedReader(new InputStreamReader(conn.getErrorStream()))) {
                        String line;
                        while ((line = r.readLine()) != null) {
                            sb.append(line);
                        }
                    }
                    Logger.log("RequestOffersAsyncTask", "code: " + code + ", data: " + sb.toString());
                } else {
                    try (BufferedReader r = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                        String line;
                        while ((line = r.readLine()) != null) {
                            sb.append(line);
                        }
                    }
                    data = sb.toString();
                }
                conn.connect();
            } catch (Exception e) {
                Logger.logError("RequestOffersAsyncTask", e);
            }
            Logger.log("RequestOffersAsyncTask", url + " answer: " + data);

            // Any transport failure or non-200 status ends here with null.
            if (data == null) return null;

            OfferWallData offerWall = null;
            try {
                Gson gson = new Gson();
                final OfferWallConfig config = gson.fromJson(data, OfferWallConfig.class);
                offerWall = new OfferWallData(config);
                final List<OfferItem> offers = offerWall.offers;
                if (offers != null && !offers.isEmpty()) {
                    // Installed apps come from getLaunchableApps, so an app with no launch intent
                    // or with the default icon counts as not installed and its offer stays.
                    final List<PackageInfo> packages = AppUtils.getLaunchableApps(context);
                    // Matches are gathered first and removed after the loop, because removing from
                    // the list while a for-each walks it throws ConcurrentModificationException.
                    final List<OfferItem> offersToRemove = new ArrayList<>();
                    for (OfferItem offer : offers) {
                        // urls without a scheme get "http:" in front
                        if (Uri.parse(offer.url).getScheme() == null) offer.url = "http:" + offer.url;
                        // offers for apps that are already installed are dropped
                        for (PackageInfo pack : packages) {
                            // An offer with no package name is never removed.
                            if (offer.packageName != null && offer.packageName.equals(pack.packageName)) {
                                offersToRemove.add(offer);
                                break;
                            }
                        }
                    }
                    offers.removeAll(offersToRemove);
                }
                // The callback type is stored only when parsing and filtering finished without an
                // exception.
                AppState.setCallbackType(offerWall.callback);
            } catch (Exception e) {
                Logger.logError("RequestOffersAsyncTask", e);
            }

            // After a parse failure this is null. After a failure past the OfferWallData constructor
            // it is the unfiltered or partly filtered wall.
            return offerWall;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(final OfferWallData result) {
        // Runs on the main thread; result is null after a failed request or parse.
        listener.onOffersLoaded(result);
    }

    @Override
    protected final void onPreExecute() {
        // Runs on the main thread before doInBackground starts.
        listener.onLoadStart();
    }
}
