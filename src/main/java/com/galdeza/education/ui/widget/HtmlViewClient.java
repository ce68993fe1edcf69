/*
 * Routes navigation, page-start and load-error callbacks of an HtmlWebView. Link clicks go first
 * to the view's custom-scheme handler, then to its own override rule. On each page start it keeps
 * the first page's host, stores the URL without its "&token=" pair as the view's currentUrl, and
 * acts on "galdezaV5=true" query parameters by opening a program screen or loading a callback URL.
 * Load errors show a retry button and a toast.
 */
package com.galdeza.education.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.ToastUtils2;
import com.galdeza.education.util.UrlParamParser;

import java.net.URLDecoder;
import java.util.Map;

class HtmlViewClient extends WebViewClient {
    final HtmlWebView webView;
    /** The host of the first page, which the app opened: only its callbacks get the signed auth. */
    private String pageHost;

    HtmlViewClient(HtmlWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return webView.handleCustomScheme(url)
                || webView.shouldOverrideUrl(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Set only once, from the first page that starts, so later navigations cannot change the
        // host that the callback check compares against.
        if (pageHost == null) {
            pageHost = Uri.parse(url).getHost();
        }
        webView.loadUrl("javascript:window.share.getShareSubTitle(getHDTV_SubTitle())");
        webView.hideErrorButton();
        Map<String, String> urlMap = UrlParamParser.parseQueryParams(url);
        if (urlMap.containsKey("token")) {
            String tokenParam = "&token=" + urlMap.get("token");
            // Only the "&token=" form is removed, e.g. "a?x=1&token=t" becomes "a?x=1", while
            // "a?token=t" is kept whole.
            if (url.contains(tokenParam)) {
                webView.currentUrl = url.replace(tokenParam, "");
            } else {
                webView.currentUrl = url;
            }
        } else {
            webView.currentUrl = url;
        }
        final Activity activity = (Activity) webView.context;
        // With this title extra, reaching a URL ending in "login.action" closes the activity and
        // skips all parameter handling below.
        if (activity.getIntent().hasExtra("title")
                && activity.getIntent().getStringExtra("title").equals("找回密码")
                && url.endsWith("login.action")) {
            activity.finish();
            return;
        }
        if (urlMap.containsKey("galdezaV5")
                && urlMap.get("galdezaV5").equals("true")) {
            // Any type other than "web" opens the program screen and finishes the activity; the
            // callback block below still runs afterwards.
            if (urlMap.containsKey("type")
                    && !urlMap.get("type").equals("web")) {
                String type = urlMap.get("type");
                String mediaId = urlMap.get("mediaId");
                String docId = urlMap.get("docID");
                String title = urlMap.get("title");
                String show = urlMap.get("show");
                String roomId = urlMap.get("roomId");
                Program program = new Program(type, mediaId, docId, title, show,
                        roomId);
                ActivityLauncher.startProgram(webView.context, program);
                activity.finish();
            }
            if (urlMap.containsKey("callback")) {
                String backUrl = URLDecoder.decode(urlMap.get("callback"));
                // False when no host was recorded or the hosts differ, e.g. first page on "a.com"
                // and callback on "b.com"; then only the "default" action loads it, unsigned.
                boolean ownHost = pageHost != null && pageHost.equals(Uri.parse(backUrl).getHost());
                if (ownHost && urlMap.containsKey("action")
                        && urlMap.get("action").equals("login")) {
                    UserProfile profile = AccountSession.getInstance(
                            webView.context).getProfile();
                    // A uid of 0 counts as signed out, so the login screen gets the callback URL
                    // instead of a signed load.
                    if (profile.getUid() != 0) {
                        webView.loadSignedUrl(backUrl);
                    } else {
                        Intent intent = new Intent(activity, UserLoginActivity.class);
                        intent.putExtra("callback", backUrl);
                        activity.startActivity(intent);
                    }
                } else if (ownHost && urlMap.containsKey("action")
                        && urlMap.get("action").equals("enc")){
                    webView.loadSignedUrl(backUrl);
                } else if (urlMap.containsKey("action")
                        && urlMap.get("action").equals("default")) {
                    webView.loadUrl(backUrl);
                }
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // The retry button and toast appear for each reported error.
        webView.showErrorButton(webView.getResources().getString(R.string.click_retry));
        ToastUtils2.showToast(R.string.toast_msg_load_fail, webView.getContext());
    }
}
