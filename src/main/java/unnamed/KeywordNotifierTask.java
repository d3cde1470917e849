/*
 * Background task that requests the url passed as its first parameter through ConnectionFactory
 * and logs the outcome. A non-200 status is logged as an error together with the error body. A 200
 * body is logged as the answer. The task's result is true only when the status was 200.
 */
package unnamed;

import android.os.AsyncTask;

import com.elvolia.cardswin.log.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class KeywordNotifierTask extends AsyncTask<String, Void, Boolean> {
    private final OfferWallHost host;

    public KeywordNotifierTask(OfferWallHost host) {
        this.host = host;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Boolean doInBackground(String... params) {
        return fetchStatus(params);
    }

    @Override
    protected final void onPostExecute(final Boolean success) {
        super.onPostExecute(success);
        success.booleanValue();
    }

    /**
     * params must hold at least one element, because params[0] is read outside both try blocks.
     * success turns true as soon as the status is 200, before the body is read, so a failure while
     * reading still returns true. data stays null unless a 200 body was read in full, and then the
     * log shows "answer: null".
     */
    private static Boolean fetchStatus(final String... params) {
        final String url = params[0];
        Boolean success = false;
        try {
            HttpURLConnection conn;
            String data = null;
            try {
                conn = ConnectionFactory.open(url);
                Logger.log("KeywordNotifierAsyncTas", url);
                StringBuilder sb = new StringBuilder();
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getErrorStream()))) {
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                    }
                    final int code = conn.getResponseCode();
                    Logger.logError("KeywordNotifierAsyncTas", new RuntimeException("code: " + code + ", data: " + sb.toString()));
                } else {
                    success = true;
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                    }
                    data = sb.toString();
                }
                conn.connect();
            } catch (Exception e) {
                Logger.logError("KeywordNotifierAsyncTas", e);
            }
            Logger.log("KeywordNotifierAsyncTas", url + " answer: " + data);
            return success;
        } catch (Throwable e) {
            return success;
        }
    }
}
