// Replacement for the app's backend (can't be had here): an HTTP server on 127.0.0.1 that answers every
// path of the api/ interfaces from data.json, computing each answer from the request; users' state is
// kept in memory while it runs. Payment, order and red-packet payment answer unpaid; the licence check
// always refuses. The ad server, media files and pay servers' replacements register their paths on it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class BackendServer {

    /** One path of the interfaces: the request's parameters (tokens decrypted) and path segments in, a JSON answer out. */
    public interface Route {
        JsonElement answer(Map<String, String> params, List<String> path);
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> stored = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final List<String> names = new ArrayList<>();
    private final List<Map<String, String>> received = new ArrayList<>();
    private final List<byte[]> files = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            // Addresses in the data that the app opens itself (videos) point at this server.
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("${backend}", url());
            data = new JsonParser().parse(text).getAsJsonObject();
        }
        server.createContext("/", this::handle);
        server.createContext("/files/", this::serveFile);
        Routes.register(this);
    }

    /** Starts the backend with the other replacements' paths on the same server: the ad server, media files, pay servers. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        AdServer.register(backend.server);
        MediaFiles.register(backend.server);
        PayHandler.register(backend.server);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend replacement on " + backend.url() + " (set -Dgaldeza.backend=" + backend.url() + ")");
    }

    /** The HTTP server, for other handlers to add their own contexts. */
    public HttpServer http() {
        return server;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers the paths whose last known segment is name (".action" left off). */
    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** The parameters of each request that reached the path name so far, oldest first: what the app sent. */
    public synchronized List<Map<String, String>> received(String name) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(name)) {
                list.add(received.get(i));
            }
        }
        return list;
    }

    // ------------- state -------------

    /** Items stored under a kind and an owner (a user, a program), newest first. */
    synchronized List<JsonObject> stored(String kind, String owner) {
        List<JsonObject> list = stored.get(kind + "/" + owner);
        if (list == null) {
            list = new ArrayList<>();
            stored.put(kind + "/" + owner, list);
        }
        return list;
    }

    synchronized int count(String what, int by) {
        Integer n = counts.get(what);
        n = (n == null ? 0 : n) + by;
        counts.put(what, n);
        return n;
    }

    // ------------- HTTP -------------

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params, true);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params, true);
        } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            parts(type.substring(type.indexOf("boundary=") + 9), body, params);
        }
        params.put("bodyLength", String.valueOf(body.length));
        for (String value : new ArrayList<>(params.values())) {
            String plain = decrypt(value);
            if (plain != null) {
                parse(plain, params, false);
            }
        }
        List<String> path = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getPath().split("/")) {
            if (!segment.isEmpty()) {
                path.add(segment);
            }
        }
        Route route = null;
        for (int i = path.size() - 1; i > 0 && route == null; i--) {
            route = routes.get(path.get(i).replace(".action", ""));
            if (route != null) {
                synchronized (this) {
                    names.add(path.get(i).replace(".action", ""));
                    received.add(params);
                }
            }
        }
        JsonElement answer;
        int status = 200;
        try {
            answer = route == null ? null : route.answer(params, path);
        } catch (RuntimeException e) {
            answer = fail(String.valueOf(e));
            status = 500;
        }
        byte[] out = (answer == null ? "{}" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The parts of a multipart form: a text part becomes a parameter; a file part is kept, served at
     * /files/&lt;n&gt;, and its parameter holds that path.
     */
    private void parts(String boundary, byte[] body, Map<String, String> into) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int blank = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (blank < 0 || name < 0 || name > blank) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            byte[] content = part.substring(blank + 4, Math.max(blank + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, blank).contains("filename=")) {
                synchronized (this) {
                    files.add(content);
                    into.put(key, "/files/" + files.size());
                }
            } else {
                into.put(key, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        int n = num(exchange.getRequestURI().getPath().substring("/files/".length()), 0);
        byte[] content;
        synchronized (this) {
            content = n > 0 && n <= files.size() ? files.get(n - 1) : null;
        }
        exchange.sendResponseHeaders(content == null ? 404 : 200, content == null ? -1 : content.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (content != null) {
                os.write(content);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> into, boolean encoded) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                try {
                    into.put(pair.substring(0, eq), encoded ? URLDecoder.decode(value, "UTF-8") : value);
                } catch (IOException | IllegalArgumentException e) {
                    into.put(pair.substring(0, eq), value);
                }
            }
        }
    }

    /** A parameter that the app DES-encrypted (Base64 of DES/ECB/PKCS5 under one of the code's keys), in plain; else null. */
    public String decrypt(String value) {
        byte[] raw;
        try {
            raw = Base64.getMimeDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (raw.length == 0 || raw.length % 8 != 0) {
            return null;
        }
        for (JsonElement key : data.getAsJsonArray("desKeys")) {
            try {
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                        .generateSecret(new DESKeySpec(key.getAsString().getBytes(StandardCharsets.UTF_8))));
                String plain = new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
                if (plain.contains("=") && !plain.contains("\uFFFD")) {
                    return plain;
                }
            } catch (GeneralSecurityException e) {
                // not this key
            }
        }
        return null;
    }

    // ------------- answers -------------

    static JsonObject ok() {
        return status("0", "ok");
    }

    static JsonObject fail(String message) {
        return status("1", message);
    }

    static JsonObject status(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty(Routes.CODE, code);
        o.addProperty(Routes.MESSAGE, message);
        return o;
    }

    /** base with field set to the page of items that page/pageSize (or the defaults 1 and 15) ask for, and the cursors. */
    static JsonObject page(JsonObject base, String field, List<? extends JsonElement> items, Map<String, String> p) {
        int page = Math.max(1, num(p.get("page"), 1));
        int size = Math.max(1, num(p.get("pageSize"), 15));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        JsonArray slice = new JsonArray();
        for (JsonElement item : items.subList(from, to)) {
            slice.add(item);
        }
        base.add(field, slice);
        base.addProperty("next_cursor", to < items.size() ? page + 1 : 0);
        base.addProperty("previous_cursor", page - 1);
        base.addProperty("total_number", items.size());
        return base;
    }

    static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        return c;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<String> split(String joined) {
        return joined == null ? Collections.<String>emptyList() : Arrays.asList(joined.split("__"));
    }
}
