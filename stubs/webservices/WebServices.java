package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the apps' web services, which cannot be reached from here. It answers, for any
 * appID, the three calls the apps make, in plain UTF-8 text:
 * getUserID, a new user ID each call; getAdmobID, the app's Admob ID from webservices.tsv, or X;
 * getKZupdate, the app's videos beyond the seed from webservices.tsv, one a line:
 * id TAB name TAB tag TAB thumbnail URL. It serves those thumbnails itself, under its own address.
 * Alone: java -cp stubs stubs/webservices/WebServices.java PORT
 */
public class WebServices {

    private final HttpServer server;
    private final Map<String, String> admobIDs = new HashMap<>();
    private final Map<String, List<String[]>> videos = new HashMap<>();
    private final byte[] thumbnail;
    private final AtomicInteger lastUserID = new AtomicInteger(1000);
    /** Each request's path and query, in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** Listens on the loopback address; port 0 takes a free one. */
    public WebServices(int port) throws IOException {
        try (InputStream data = WebServices.class.getResourceAsStream("webservices.tsv");
             InputStream image = WebServices.class.getResourceAsStream("thumbnail.png")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(data, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                String[] field = line.split("\t");
                if (line.startsWith("#") || field.length < 3) {
                    continue;
                }
                if (field[1].equals("admob")) {
                    admobIDs.put(field[0], field[2]);
                } else if (field[1].equals("video")) {
                    videos.computeIfAbsent(field[0], appID -> new ArrayList<>()).add(field);
                }
            }
            thumbnail = image.readAllBytes();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String address() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The same URL with this server in place of its scheme, host and port. */
    public String redirect(String url) {
        return url.replaceFirst("^https?://[^/]+", address());
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String appID = query != null && query.startsWith("appID=") ? query.substring(6) : "";
        requests.add(query == null ? path : path + "?" + query);

        byte[] body;
        String type = "text/plain; charset=utf-8";
        if (path.endsWith("/getUserID")) {
            body = text(String.valueOf(lastUserID.incrementAndGet()));
        } else if (path.endsWith("/getAdmobID")) {
            body = text(admobIDs.getOrDefault(appID, "X"));
        } else if (path.endsWith("/getKZupdate")) {
            StringBuilder update = new StringBuilder();
            for (String[] video : videos.getOrDefault(appID, List.of())) {
                update.append(video[2]).append('\t').append(video[3]).append('\t').append(video[4]).append('\t')
                        .append(address()).append("/thumbnails/").append(video[3]).append(".png\n");
            }
            body = text(update.toString());
        } else if (path.startsWith("/thumbnails/")) {
            body = thumbnail;
            type = "image/png";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }

    private static byte[] text(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        WebServices webServices = new WebServices(Integer.parseInt(args[0]));
        System.out.println("Web services stand-in at " + webServices.address());
    }
}
