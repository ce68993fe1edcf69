package com.belvaren.ad.cache;

import android.os.Handler;

public class RequestThread extends Thread{
    private RequestSender sender;
    private String data;
    public RequestThread(Handler handler, String data) {
        this.sender = new RequestSender(handler);
        this.data = data;
    }

    @Override
    public void run() {
        sender.send(data);
    }
}
