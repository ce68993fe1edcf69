// Replacement for the host of the video files and the update's APK: serves the files the backend
// lists, small ones it makes from their names, with Range requests answered 206 so a download resumes.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Every .mp4 or .apk path gets SIZE bytes from byteAt(path, offset), the same on each request. A
 * "bytes=N-" range is answered 206 from N, and N at or past SIZE gives 416. Any other Range form
 * is sent whole, yet still as 206.
 */
public class MediaFiles {
    /** The host part of the listed addresses: http://<backend>/media.example/<name>.mp4 or .apk */
    public static final String PREFIX = "/media.example/";
    public static final int SIZE = 256 * 1024;

    public static void register(HttpServer server) {
        server.createContext(PREFIX, MediaFiles::serve);
    }

    /** The byte at offset i of the file at path, the same on every request. */
    public static byte byteAt(String path, long i) {
        return (byte) (path.hashCode() * 31 + i * 7 + (i >> 8));
    }

    static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.endsWith(".mp4") && !path.endsWith(".apk")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        long start = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            start = Long.parseLong(range.substring(6, range.length() - 1));
        }
        if (start >= SIZE) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + SIZE);
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (SIZE - 1) + "/" + SIZE);
        }
        exchange.sendResponseHeaders(range != null ? 206 : 200, SIZE - start);
        byte[] body = new byte[(int) (SIZE - start)];
        for (int i = 0; i < body.length; i++) body[i] = byteAt(path, start + i);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
