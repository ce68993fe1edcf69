/*
 * Keeps one shared client with at most one socket. Frames arrive on the WebSocket library's own
 * thread, where onFrame parses them; storing them and posting the events then happen on the main
 * thread through mainHandler. connect always closes the old socket and empties the kept frames
 * before opening the new one, so frames of two programs don't mix.
 */
package com.galdeza.education.websocket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.galdeza.education.AppConstants;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.XMPPHostItem;
import com.galdeza.education.model.eventbus.EventReceiveSocketMessage;
import com.galdeza.education.model.eventbus.EventUpdateInteraction;
import com.google.gson.Gson;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The live page's push channel: one WebSocket for the live program that PlayerLiveFragment shows,
 * opened with connect(activeId) and closed with disconnect(). It lives beside the interaction
 * service, at API_URL/websocket?activeId=..., pointed through the address setting like every
 * backend. Each text frame is one interaction of the program as JSON, in the form of the host's
 * chat messages (XMPPHostItem: type, id, title, description...). On the main thread a frame not kept before is
 * kept for the program (frames()) and posted as EventReceiveSocketMessage, which the host tab takes
 * as a message of the host's room; a vote, guess, qa, award, bet or h5 item is also posted as
 * EventUpdateInteraction, which reloads the interaction pages that are open.
 */
public class WebSocketClient {
    private static final String TAG = "WebSocketClient";
    /**
     * Types whose arrival changes an interaction page; any other type is passed on only as a
     * message.
     */
    private static final List<String> INTERACTION_TYPES = Arrays.asList("award", "bet", "vote", "guess", "qa", "h5");

    private static WebSocketClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private Socket socket;
    /**
     * Exact texts of frames already posted, so a frame sent twice with the same text is posted
     * once.
     */
    private final List<String> frames = new ArrayList<>();

    public static synchronized WebSocketClient getInstance() {
        if (instance == null) {
            instance = new WebSocketClient();
        }
        return instance;
    }

    /**
     * Closes the socket of an earlier program first, so one program is listened to at a time.
     */
    public synchronized void connect(String activeId) {
        disconnect();
        frames.clear();
        String url = AppConstants.backendUrl(ApiClient.API_URL + "/websocket?activeId=" + activeId);
        // Only the start of the scheme changes: http becomes ws and https becomes wss, and the
        // rest of the address stays the same.
        socket = new Socket(URI.create(url.replaceFirst("^http", "ws")));
        // Returns at once; the library opens the socket on its own thread and reports through
        // Socket's callbacks.
        socket.connect();
    }

    public synchronized void disconnect() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    void onFrame(String text) {
        XMPPHostItem item = null;
        try {
            // A frame that isn't valid JSON for XMPPHostItem leaves item null. It is still kept
            // and posted as a message, just never as an interaction.
            item = gson.fromJson(text, XMPPHostItem.class);
        } catch (RuntimeException e) {
            Log.e(TAG, "Not an interaction: " + text, e);
        }
        // An interaction needs a non-empty title as well as a listed type.
        final XMPPHostItem interaction = item != null && !TextUtils.isEmpty(item.getTitle())
                && INTERACTION_TYPES.contains(item.getType()) ? item : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Repeats are dropped from the message stream, but an interaction frame still
                // triggers an update each time it arrives.
                if (!frames.contains(text)) {
                    frames.add(text);
                    EventBus.getDefault().post(new EventReceiveSocketMessage(text));
                }
                if (interaction != null) {
                    EventBus.getDefault().post(new EventUpdateInteraction());
                }
            }
        });
    }

    /** The frames of the program listened to, oldest first: the host tab takes those that came before it. */
    public List<String> frames() {
        // The live list, changed on the main thread; read it there.
        return frames;
    }

    private class Socket extends org.java_websocket.client.WebSocketClient {
        Socket(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            Log.d(TAG, "Connected to " + getURI());
        }

        @Override
        public void onMessage(String message) {
            // Runs on the library's thread, not the main thread.
            onFrame(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            Log.d(TAG, "Closed " + code + " " + reason);
        }

        @Override
        public void onError(Exception ex) {
            Log.e(TAG, "Push channel error", ex);
        }
    }
}
