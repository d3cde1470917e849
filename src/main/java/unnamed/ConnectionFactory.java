/*
 * Builds an HttpURLConnection ready to send a POST body and read the reply; the caller writes the
 * body, reads the response and disconnects.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens a POST connection with the same timeouts as RequestModel: 10 s read, 15 s connect.
 */
final class ConnectionFactory {

    static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Timeouts are in milliseconds.
        conn.setReadTimeout(10000);
        conn.setConnectTimeout(15000);
        conn.setRequestMethod("POST");
        // Output must be enabled before a request body can be written to the connection's stream.
        conn.setDoInput(true);
        conn.setDoOutput(true);
        return conn;
    }
}
