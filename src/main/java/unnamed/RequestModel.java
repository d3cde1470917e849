/*
 * Represents one server call and sends it synchronously. Its body is either a ready string or a
 * map turned into a string on first send. send reports whether the server took the request, and
 * callers use that result to decide what to keep for another attempt.
 */
package unnamed;

import android.content.Context;

import com.elvolia.cardswin.AppState;
import com.elvolia.cardswin.log.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class RequestModel {

    public RequestType type;
    /**
     * Once set, either by the constructor or by the first send, this string is reused as is on
     * later sends.
     */
    public String params;
    /**
     * Used only while params is still null.
     */
    private Map<String, String> paramsMap;

    public RequestModel(RequestType type, String params) {
        this.type = type;
        this.params = params;
    }

    public RequestModel(RequestType type, Map<String, String> paramsMap) {
        this.type = type;
        this.paramsMap = paramsMap;
    }

    /**
     * Returns false when offline, on an exception before a result is set, or on codes other than
     * 200 and 400. It must not run on the main thread because it blocks on network I/O.
     */
    public final boolean send(Context context) {
        boolean success = false;

        if (!AppUtils.isNetworkConnected(context)) {
            Logger.log("BaseRequestModel", "Offline");
            // Returning before params is built leaves the map in place for a later try.
            return false;
        }

        if (params == null) {
            // Built once and cached, so a resend carries the same values, including any timestamp
            // from the first build.
            params = RequestParams.buildParams(type, paramsMap, context);
        }

        Logger.log("BaseRequestModel", "request: " +
                AppState.getOfferConfiguration().getBaseUrl() + type.path +
                ", Params: " + params
        );

        String answerMessage = null;

        try {
            URL url = new URL(AppState.getOfferConfiguration().getBaseUrl() + type.path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(params);

            writer.flush();
            // Closing the writer before asking for the response code makes sure the whole body is
            // sent first.
            writer.close();
            os.close();

            StringBuilder sb = new StringBuilder();

            // The answer text starts with the code, e.g. "code: 200, text: " plus the body.
            answerMessage = "code: " + conn.getResponseCode() + ", text: ";
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {

                    String line;

                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                    }
                }
                answerMessage += sb.toString();
                // success is set before the remaining steps, so an exception after this point
                // still returns true.
                success = true;
            } else {
                // A 400 answer also counts as handled, even with no body to read
                if (conn.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    success = true;
                }
                try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getErrorStream()))) {
                    String line;

                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                    }
                }
                answerMessage += sb.toString();
            }

            Logger.log("BaseRequestModel", answerMessage);
            conn.connect();
        } catch (Exception e) {
            // Failures are logged, not rethrown; success keeps its last value.
            Logger.logError("BaseRequestModel", e);
        }

        Logger.log("BaseRequestModel", type.path + " answer: " + answerMessage);
        return success;
    }
}
