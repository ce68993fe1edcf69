// Part of the backend replacement (see BackendServer): the live page's push channel, which WebSocketClient opens at
// API_URL/websocket?activeId=... through the address setting. A WebSocket server (Java-WebSocket) on a loopback port
// of its own; the backend's port hands it the connections that ask for a WebSocket upgrade (Front). On opening, each
// interaction that data.json's "interactions" holds for that live program (activeId) is sent as one JSON text frame;
// an interaction is sent again to its program's sockets when someone takes part in it (changed).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * start waits on a latch that onStart, or an onError without a socket, releases, and throws
 * IOException after ten seconds. Each socket keeps the raw activeId of its handshake query as its
 * attachment, empty when absent. changed resends an interaction to the sockets whose attachment
 * equals its activeId, and frame drops activeId from a copy. Front reads up to 64 KiB until the
 * blank line that ends the headers and looks for "upgrade: websocket" in any case. It replays that
 * head to the push or HTTP port, then copies bytes both ways on two threads until either side
 * ends.
 */
final class PushServer extends WebSocketServer {
    private final BackendServer b;
    private final CountDownLatch started = new CountDownLatch(1);

    private PushServer(BackendServer b) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.b = b;
        setReuseAddr(true);
    }

    /** Starts the push server and returns it once it listens. */
    static PushServer start(BackendServer b) throws IOException {
        PushServer push = new PushServer(b);
        push.start();
        try {
            if (!push.started.await(10, TimeUnit.SECONDS)) {
                throw new IOException("the push server did not start");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return push;
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        String activeId = "";
        String query = URI.create(handshake.getResourceDescriptor()).getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("activeId=")) {
                activeId = pair.substring("activeId=".length());
            }
        }
        socket.setAttachment(activeId);
        for (JsonElement e : b.data.getAsJsonArray("interactions")) {
            if (activeId.equals(BackendServer.str(e.getAsJsonObject(), "activeId"))) {
                socket.send(frame(e.getAsJsonObject()));
            }
        }
    }

    /** Sends the interaction of that id (a vote, an award...) again to the sockets of its live program. */
    void changed(String id) {
        for (JsonElement e : b.data.getAsJsonArray("interactions")) {
            JsonObject interaction = e.getAsJsonObject();
            if (BackendServer.str(interaction, "id").equals(id)) {
                for (WebSocket socket : getConnections()) {
                    if (BackendServer.str(interaction, "activeId").equals(socket.getAttachment())) {
                        socket.send(frame(interaction));
                    }
                }
            }
        }
    }

    private static String frame(JsonObject interaction) {
        JsonObject item = BackendServer.copy(interaction);
        item.remove("activeId");
        return item.toString();
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket socket, Exception ex) {
        if (socket == null) {
            started.countDown();
        }
    }

    /**
     * The backend's own port, on 127.0.0.1: it reads the head of each connection's first request and passes the
     * connection on, bytes both ways, to the push server when it asks for a WebSocket upgrade, else to the HTTP server.
     */
    static final class Front {
        private final ServerSocket socket;

        Front(int port, int httpPort, int pushPort) throws IOException {
            socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            Thread accept = new Thread(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket client = socket.accept();
                        Thread t = new Thread(() -> pass(client, httpPort, pushPort), "backend-front");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        // closed
                    }
                }
            }, "backend-front-accept");
            accept.setDaemon(true);
            accept.start();
        }

        int port() {
            return socket.getLocalPort();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }

        private static void pass(Socket client, int httpPort, int pushPort) {
            try (Socket c = client) {
                InputStream in = c.getInputStream();
                byte[] head = new byte[65536];
                int n = 0;
                while (n < head.length && !new String(head, 0, n, StandardCharsets.ISO_8859_1).contains("\r\n\r\n")) {
                    int r = in.read(head, n, head.length - n);
                    if (r < 0) {
                        return;
                    }
                    n += r;
                }
                boolean upgrade = new String(head, 0, n, StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT)
                        .contains("upgrade: websocket");
                try (Socket server = new Socket(InetAddress.getByName("127.0.0.1"), upgrade ? pushPort : httpPort)) {
                    OutputStream toServer = server.getOutputStream();
                    toServer.write(head, 0, n);
                    Thread back = new Thread(() -> {
                        copy(server, c);
                        try {
                            c.close();
                        } catch (IOException e) {
                            // closed
                        }
                    }, "backend-front-back");
                    back.setDaemon(true);
                    back.start();
                    copy(c, server);
                    server.shutdownOutput();
                    back.join();
                }
            } catch (IOException | InterruptedException e) {
                // the connection ended
            }
        }

        private static void copy(Socket from, Socket to) {
            byte[] buffer = new byte[16384];
            try {
                InputStream in = from.getInputStream();
                OutputStream out = to.getOutputStream();
                for (int r; (r = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, r);
                    out.flush();
                }
            } catch (IOException e) {
                // the other side closed
            }
        }
    }
}
