/*
 * Posts the app id as a form-encoded body to a backend endpoint on its own thread, reads the whole
 * reply as text and hands it to an AdResponseHandler as a message whose what is 1. The message is
 * sent from the finally block, so every run sends exactly one message, even when connecting or
 * reading fails; in that case obj holds whatever was read before the failure, often an empty
 * string.
 */
package com.belvaren.ad.cache;

import android.os.Message;

import com.galdeza.education.AppConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class PlaceIdsThread extends Thread {
    private AdResponseHandler handler;
    private String appId;

    public PlaceIdsThread(AdResponseHandler handler, String appId) {
        this.handler = handler;
        this.appId = appId;
    }

    public void run() {
        super.run();

        StringBuilder sb = new StringBuilder();
        // The value is appended without URL encoding, so appId "abc" gives the body "appid=abc".
        sb.append("appid=").append(appId);
        StringBuilder fromNet = new StringBuilder();
        HttpURLConnection con = null;
        try {
            URL postUrl = new URL(AppConstants.backendUrl("http://203.0.113.10/pull/PlaceIds"));
            con = (HttpURLConnection)postUrl.openConnection();
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            // Only connecting is limited to three seconds; no read timeout is set here.
            con.setConnectTimeout(3000);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStreamWriter out = new OutputStreamWriter(con.getOutputStream(), "UTF-8");
            out.write(sb.toString());
            out.flush();
            out.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));

            String line;
            // readLine strips line breaks, so a multi-line reply arrives as one joined string.
            while((line = reader.readLine()) != null) {
                fromNet.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // con is still null when building the URL or opening the connection threw.
            if (con != null) {
                con.disconnect();
            }

            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = fromNet.toString();
            handler.sendMessage(msg);
        }

    }
}
