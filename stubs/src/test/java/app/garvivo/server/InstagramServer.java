// Stand-in for the Instagram web server, for tests only: a small HTTP server on this machine that
// serves the posts a test gives it (the post's JSON at its link's path) and the media files that
// their URLs name. Anything else gets 404.
package app.garvivo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class InstagramServer {

    private final HttpServer server;
    private final Map<String, byte[]> resources = new ConcurrentHashMap<>();
    /** The paths asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public InstagramServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String address() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    /**
     * Serves a post of the given owner with its media (and the owner's picture); returns the link a
     * user would copy.
     */
    public String post(String shortcode, String owner, String ownerId, boolean video, byte[] media, String caption, int likes) throws Exception {
        String mediaBase = address() + "/media/" + shortcode;
        resources.put("/media/" + shortcode + ".jpg", media);
        resources.put("/media/" + ownerId + ".jpg", media);
        if (video) {
            resources.put("/media/" + shortcode + ".mp4", media);
        }
        JSONObject json = new JSONObject()
                .put("shortcode", shortcode)
                .put("owner", new JSONObject().put("id", ownerId).put("username", owner)
                        .put("profile_pic_url", address() + "/media/" + ownerId + ".jpg"))
                .put("dimensions", new JSONObject().put("width", 640).put("height", 480))
                .put("display_url", mediaBase + ".jpg")
                .put("is_video", video)
                .put("edge_media_to_caption", new JSONObject().put("edges", new JSONArray()
                        .put(new JSONObject().put("node", new JSONObject().put("text", caption)))))
                .put("edge_media_preview_like", new JSONObject().put("count", likes));
        if (video) {
            json.put("video_url", mediaBase + ".mp4");
        }
        resources.put("/p/" + shortcode + "/", new JSONObject().put("graphql", new JSONObject().put("shortcode_media", json))
                .toString().getBytes(StandardCharsets.UTF_8));
        return "https://www.instagram.com/p/" + shortcode + "/?igshid=copied";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        byte[] body = resources.get(path);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(body);
            }
        }
        exchange.close();
    }
}
