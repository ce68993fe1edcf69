/*
 * Builds one OkHttpClient lazily, with a 15-second connect timeout and a 30-second read timeout,
 * and returns that same instance to every caller.
 */
package com.galdeza.education.b;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

/** The OkHttp client that downloads share when none is given. */
final class HttpClientFactory {
    private static OkHttpClient client;

    /**
     * Synchronized, so two threads asking at the same time cannot build two clients.
     */
    static synchronized OkHttpClient getDefaultClient() {
        if (client == null) {
            client = new OkHttpClient();
            client.setConnectTimeout(15, TimeUnit.SECONDS);
            client.setReadTimeout(30, TimeUnit.SECONDS);
        }
        return client;
    }
}
