// Stand-in for the offer-wall server the SDK posts to (the endpoints of unnamed.RequestType), for start runs on this machine.
package offerwall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves the wall from a data file of offers and records every request it is sent (method, path,
 * form body) to a log. A completed offer (/offer/complete with its package_name) becomes a reward
 * of the offer's price, handed out once by the next /get-reward. Each offer's "icon" names an
 * image beside the data file (wordgarden.png, blockstack.png, tinyfarm.png: one plain colour each);
 * /get-offers makes it a url on this server, and a GET of that url answers the image's bytes.
 * <p>
 * Usage: OfferWallServer PORT [OFFERS_JSON [LOG_FILE]]; port 0 picks a free one. The SDK finds it
 * through -Dofferwall.baseUrl=http://127.0.0.1:PORT.
 */
public final class OfferWallServer {

    private final JsonObject wall;
    private final JsonArray pendingRewards = new JsonArray();
    private final PrintStream log;
    private final Path iconFolder;

    OfferWallServer(JsonObject wall, PrintStream log, Path iconFolder) {
        this.wall = wall;
        this.log = log;
        this.iconFolder = iconFolder;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String offersFile = args.length > 1 ? args[1] : "stubs/offerwall/offers.json";
        PrintStream log = args.length > 2 ? new PrintStream(new FileOutputStream(args[2], true), true, "UTF-8") : System.out;
        JsonObject wall;
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(Paths.get(offersFile)), "UTF-8")) {
            wall = new JsonParser().parse(reader).getAsJsonObject();
        }
        OfferWallServer handler = new OfferWallServer(wall, log, Paths.get(offersFile).toAbsolutePath().getParent());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", handler::handle);
        server.start();
        System.out.println("offer wall at http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
        String path = exchange.getRequestURI().getPath();
        log.println(exchange.getRequestMethod() + " " + path + " " + body);
        if (path.endsWith(".png")) {
            sendIcon(exchange, iconFolder.resolve(Paths.get(path).getFileName()));
            return;
        }
        int code = 200;
        String answer = "{}";
        switch (path) {
            case "/get-offers":
                answer = withIconsAt("http://" + exchange.getRequestHeaders().getFirst("Host")).toString();
                break;
            case "/get-reward":
                synchronized (pendingRewards) {
                    answer = pendingRewards.toString();
                    while (pendingRewards.size() > 0) {
                        pendingRewards.remove(0);
                    }
                }
                break;
            case "/offer/complete":
                JsonObject offer = findOffer(parseForm(body).get("package_name"));
                if (offer == null) {
                    code = 400;
                    answer = "{\"error\":\"unknown package_name\"}";
                } else {
                    JsonObject reward = new JsonObject();
                    reward.addProperty("text", offer.get("title").getAsString());
                    reward.addProperty("amount", offer.get("price").getAsInt());
                    reward.add("currency", wall.get("currency"));
                    synchronized (pendingRewards) {
                        pendingRewards.add(reward);
                    }
                }
                break;
            case "/init":
            case "/offer/disable":
            case "/track":
                break;
            default:
                code = 404;
                answer = "{\"error\":\"no such endpoint\"}";
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The wall with each offer's icon file name made a url on this server. */
    private JsonObject withIconsAt(String serverUrl) {
        JsonObject answer = wall.deepCopy();
        for (JsonElement element : answer.getAsJsonArray("data")) {
            JsonObject offer = element.getAsJsonObject();
            offer.addProperty("icon", serverUrl + "/" + offer.get("icon").getAsString());
        }
        return answer;
    }

    private static void sendIcon(HttpExchange exchange, Path icon) throws IOException {
        byte[] bytes = Files.readAllBytes(icon);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject findOffer(String packageName) {
        for (JsonElement element : wall.getAsJsonArray("data")) {
            JsonObject offer = element.getAsJsonObject();
            if (offer.has("package_name") && offer.get("package_name").getAsString().equals(packageName)) {
                return offer;
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
