/*
 * Hits an ad URL on the calling thread, reads and discards the whole body, and only then posts
 * empty message 6 to the handler given at construction. Any failure is printed and nothing is
 * posted.
 */
package com.belvaren.ad.cache;

import android.os.Handler;

import com.galdeza.education.AppConstants;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a "voice" ad's request (its URL) and, once the server has answered it, tells the handler
 * with message 6.
 */
public class RequestSender {
    private Handler handler;

    public RequestSender(Handler handler) {
        this.handler = handler;
    }

    public void send(String url) {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(AppConstants.backendUrl(url)).openConnection();
            con.setConnectTimeout(3000);
            InputStream in = con.getInputStream();
            // The body is drained to its end so that message 6 means the server's full answer
            // arrived.
            while (in.read() != -1) {
            }
            in.close();
            handler.sendEmptyMessage(6);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
