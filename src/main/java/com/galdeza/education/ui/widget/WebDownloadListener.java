/*
 * Turns a WebView download request into an ACTION_VIEW intent for the URL, started from
 * HtmlWebView's context. The user agent, content disposition, MIME type and length are not used.
 */
package com.galdeza.education.ui.widget;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A link that the page cannot show (a file to download) is handed to the system, which opens it
 * in the browser or the app that takes it.
 */
class WebDownloadListener implements DownloadListener {
    final HtmlWebView webView;

    WebDownloadListener(HtmlWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets startActivity work even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webView.context.startActivity(intent);
    }
}
