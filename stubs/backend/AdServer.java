// Stand-in for the ad SDK's ad server at 203.0.113.10 (an ad service, not rebuilt): answers from stubs/backend/ad/ads.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The ad SDK's server under "/203.0.113.10/": place ids (pull/PlaceIds), the ad of a place
 * (pull/ad, and pull/splash, which also takes the device's details), device registration
 * (push/register) and behaviour upload (push/behavior, 4012 for a device it did not register).
 * The ads' "creative/..." addresses are served from stubs/backend/ad/, given back under the
 * address the request came to. Run from the project's folder.
 */
public class AdServer {

    static final String PREFIX = "/203.0.113.10/";
    static final Path DATA = Paths.get("stubs/backend/ad");

    /** The behaviours uploaded to any AdServer of this process, as they came. */
    public static final List<JSONObject> BEHAVIORS = new CopyOnWriteArrayList<JSONObject>();

    public static void register(HttpServer server) {
        final JSONObject data;
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(DATA.resolve("ads.json")), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("ad data not found: run from the project's folder", e);
        }
        final Set<String> devices = ConcurrentHashMap.newKeySet();
        final AtomicInteger deviceIds = new AtomicInteger();
        server.createContext(PREFIX + "pull/PlaceIds", ex -> {
            JSONObject reply = (JSONObject) data.getJSONObject("places").clone();
            reply.put("error_code", 0);
            send(ex, reply);
        });
        server.createContext(PREFIX + "pull/ad", ex -> send(ex, ad(data, params(ex).get("place_id"), ex)));
        server.createContext(PREFIX + "pull/splash", ex -> send(ex, ad(data, params(ex).get("place_id"), ex)));
        server.createContext(PREFIX + "push/register", ex -> {
            params(ex);
            String id = "device-" + deviceIds.incrementAndGet();
            devices.add(id);
            send(ex, reply(0, "ok").fluentPut("data", new JSONObject().fluentPut("device_id", id)));
        });
        server.createContext(PREFIX + "push/behavior", ex -> {
            Map<String, String> params = params(ex);
            if (!devices.contains(params.get("device_id"))) {
                send(ex, reply(4012, "device not registered"));
                return;
            }
            for (Object behavior : JSON.parseArray(params.get("behaviors"))) {
                BEHAVIORS.add((JSONObject) behavior);
            }
            send(ex, reply(0, "ok"));
        });
        server.createContext(PREFIX + "creative/", ex -> {
            Path file = DATA.resolve(ex.getRequestURI().getPath().substring((PREFIX + "creative/").length())).normalize();
            byte[] body = file.startsWith(DATA) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            String name = file.getFileName().toString();
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif"
                    : name.endsWith(".mp4") ? "video/mp4" : "text/html; charset=utf-8";
            ex.getResponseHeaders().set("Content-Type", type);
            send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body);
        });
    }

    /** The ad of placeId with its creative addresses made whole, or error 4004 when it has none. */
    private static JSONObject ad(JSONObject data, String placeId, HttpExchange ex) {
        JSONObject found = placeId == null ? null : data.getJSONObject("ads").getJSONObject(placeId);
        if (found == null) {
            return reply(4004, "no ad");
        }
        JSONObject ad = (JSONObject) found.getJSONObject("ad").clone();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + PREFIX;
        for (Map.Entry<String, Object> entry : ad.entrySet()) {
            if (entry.getValue() instanceof String && ((String) entry.getValue()).startsWith("creative/")) {
                entry.setValue(base + entry.getValue());
            }
        }
        return reply(0, "ok").fluentPut("data", new JSONObject().fluentPut("control", found.get("control")).fluentPut("ad", ad));
    }

    private static JSONObject reply(int code, String message) {
        return new JSONObject().fluentPut("error_code", code).fluentPut("error_msg", message);
    }

    /** The query's and the form body's parameters. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(readAll(ex), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, JSONObject reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
