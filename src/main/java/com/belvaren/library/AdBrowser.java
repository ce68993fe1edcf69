/*
 * An Activity that opens an ad's link in a WebView with JavaScript on. Page events go to
 * AdBrowserClient, and onPageLoaded records a "pagefinish" behaviour for the ad and place taken
 * from the intent. Files the page offers are downloaded straight under basePath using a name
 * guessed from the URL.
 */
package com.belvaren.library;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.belvaren.download.AppPaths;
import com.belvaren.galdeza.ad.AdHelper;
import com.lidroid.xutils.HttpUtils;

/**
 * Shows an ad's landing page (extra "link"); "myad" is the ad and "place_id" its place. A page
 * that has loaded is recorded as "pagefinish", and files the page offers are fetched to the SDK's
 * folder.
 */
public class AdBrowser extends Activity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AdBrowserClient(this));
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
                // The name is guessed from the URL, content-disposition and MIME type, so two
                // files with the same guessed name overwrite each other.
                new HttpUtils().download(url, AppPaths.basePath + URLUtil.guessFileName(url, contentDisposition, mimetype),
                        false, false, new SecondFileDownloadCallback());
            }
        });
        setContentView(webView);
        // The page shown is only what the "link" extra holds.
        webView.loadUrl(getIntent().getStringExtra("link"));
    }

    void onPageLoaded() {
        JSONObject ad = JSONObject.parseObject(getIntent().getStringExtra("myad"));
        // Without a "myad" extra, the behaviour is recorded with a null ad id.
        AdHelper.recordBehavior("pagefinish", ad == null ? null : ad.getString("id"), getIntent().getStringExtra("place_id"));
    }

}
