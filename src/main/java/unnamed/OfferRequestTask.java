/*
 * Fetches the user's rewards off the main thread and hands a successful answer to the owning
 * OfferWall. doInBackground posts the app key, device id and user id to the rewards path, and
 * onPostExecute delivers the body on the main thread. The task reads OfferWall's static
 * configuration and context, so it needs initWithConfiguration to have run first.
 */
package unnamed;

import android.os.AsyncTask;
import android.provider.Settings;


import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

final class OfferRequestTask extends AsyncTask<Object, Object, Object> {
    final OfferWall owner;

    OfferRequestTask(OfferWall offerWall) {
        owner = offerWall;
    }

    /**
     * Sends a form-encoded POST with a 15 s connect timeout and a 10 s read timeout. It returns
     * the joined response lines only on HTTP 200, and null on any other code or failure.
     */
    private static String requestRewards() {
        HttpURLConnection httpURLConnection;
        StringBuilder response;
        String body = null;
        try {
            try {
                // The context comes from a weak reference; if it has been cleared, get() yields
                // null, the exception below catches the failure, and the result is null.
                String deviceId = Settings.Secure.getString(OfferWall.getContextRef().get().getContentResolver(), Settings.Secure.ANDROID_ID);
                URL url = new URL(OfferWall.offerConfiguration.getBaseUrl() + RequestType.REWARDS.path);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setReadTimeout(10000);
                httpURLConnection.setConnectTimeout(15000);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                // Each value is URL-encoded separately, so an app key "a b" is sent as
                // "app_key=a+b".
                String params = "app_key=" + URLEncoder.encode(OfferWall.getAppKey(), "UTF-8");
                params = params + "&device_id=" + URLEncoder.encode(deviceId, "UTF-8");
                params = params + "&user_id=" + URLEncoder.encode(OfferWall.getUserId(), "UTF-8");
                OutputStream os = httpURLConnection.getOutputStream();
                // The writer is closed before the response code is read, so the body is fully sent
                // first.
                try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"))) {
                    writer.write(params);
                    writer.flush();
                }
                os.close();
                response = new StringBuilder();
                // An error body is read but not returned; body stays null.
                if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()))) {
                        while (true) {
                            String inputLine = in.readLine();
                            if (inputLine == null) {
                                break;
                            }
                            response.append(inputLine);
                        }
                    }
                } else {
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()))) {
                        while (true) {
                            String str = in.readLine();
                            if (str == null) {
                                break;
                            }
                            response.append(str);
                        }
                    }
                    // Lines are joined without separators, so any newlines in the body are lost.
                    body = response.toString();
                }
                httpURLConnection.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (OfferWall.isEnabled()) {
                new StringBuilder().append(RequestType.REWARDS.path).append(" answer: ").append(body);
            }
        } catch (Throwable e2) {
            return body;
        }
        return body;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return requestRewards();
    }

    @Override
    protected final void onPostExecute(Object object) {
        String resultString = (String) object;
        super.onPostExecute(resultString);
        if (resultString != null) {
            owner.onResult(resultString);
        }
    }
}
