/*
 * Runs one RequestSender send for a single URL on its own thread, with the sender built around the
 * given handler.
 */
package com.belvaren.ad.cache;

import android.os.Handler;

public class RequestThread extends Thread{
    private RequestSender sender;
    private String url;
    public RequestThread(Handler handler, String url) {
        this.sender = new RequestSender(handler);
        this.url = url;
    }

    @Override
    public void run() {
        sender.send(url);
    }
}
