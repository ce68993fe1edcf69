/*
 * Fetches an ad for one placement on its own thread: it posts the place id and network name as a
 * form body to a backend endpoint, reads the reply as text and sends it to an AdResponseHandler as
 * a message whose what is 1. Because sending happens in finally, the handler always gets exactly
 * one message per run, with an empty or partial string when the request fails. The handler must
 * check the text before parsing it, since a failure and an empty reply arrive the same way.
 */
package com.belvaren.galdeza.ad;

import android.os.Message;

import com.common.util.log.Logger;
import com.galdeza.education.AppConstants;
import com.belvaren.ad.cache.AdResponseHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdRequestThread extends Thread {

    private AdResponseHandler handler;
    private String network;
    private String placeId;

    public AdRequestThread(AdResponseHandler handler, String placeId, String netName) {
        this.handler = handler;
        this.network = netName;
        this.placeId = placeId;
    }

    public void run() {
        super.run();
        Logger.log("place_id->" + placeId);
        StringBuilder sb = new StringBuilder();
        // The values are not URL-encoded; placeId "p1" with netName "wifi" gives
        // "place_id=p1&network=wifi".
        sb.append("place_id=").append(placeId).append("&")
                .append("network=").append(network);
        StringBuilder fromNet = new StringBuilder();
        HttpURLConnection con = null;
        try {
            URL postUrl = new URL(AppConstants.backendUrl("http://203.0.113.10/pull/ad"));
            con = (HttpURLConnection)postUrl.openConnection();
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            // Only connecting is limited to three seconds; reading has no timeout set here.
            con.setConnectTimeout(3000);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStreamWriter out = new OutputStreamWriter(con.getOutputStream(), "UTF-8");
            out.write(sb.toString());
            out.flush();
            out.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));

            String line;
            // Lines are joined without separators, so a multi-line JSON reply becomes one string.
            while((line = reader.readLine()) != null) {
                fromNet.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // con is null when the URL could not be built or the connection could not be opened.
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
