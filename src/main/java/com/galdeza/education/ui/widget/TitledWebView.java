/*
 * HtmlWebView variant that opens every link the page navigates to in a new WebViewActivity,
 * passing the title set through setTitle, instead of loading it in place.
 */
package com.galdeza.education.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galdeza.education.ui.WebViewActivity;

public class TitledWebView extends HtmlWebView {

    public TitledWebView(Context context, boolean shareable) {
        super(context, shareable);
    }

    /**
     * 在新的WebViewActivity中打开url
     */
    @Override
    public boolean shouldOverrideUrl(final WebView view, final String url) {
        // Non-empty URLs return true, so this view doesn't load them. FLAG_ACTIVITY_NEW_TASK lets
        // startActivity work from a context that isn't an Activity. An empty URL returns false and
        // loads here.
        boolean processed = false;
        if (!TextUtils.isEmpty(url)) {
            Intent i = new Intent();
            i.setData(Uri.parse(url));
            i.putExtra("title", title == null ? "" : title);
            i.setClass(getContext(), WebViewActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(i);
            processed = true;
        }

        return processed;
    }

    /**
     * Overrides the hook with nothing; the activity title update in FullscreenChromeClient still
     * runs.
     */
    @Override
    public void onTitleReceived(WebView mWebView, String title) {
    }

    /**
     * Null until setTitle is called, in which case shouldOverrideUrl passes "".
     */
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
