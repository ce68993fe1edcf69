/*
 * WebView that builds its own chrome. initViews inflates a layout holding an action bar, progress
 * bar, retry button, navigation buttons and a fullscreen container, puts this WebView inside it,
 * and wraps everything in a FrameLayout that callers add through getLayout. HtmlViewClient drives
 * navigation and feeds currentUrl and the error button. FullscreenChromeClient handles fullscreen
 * video, titles and progress, with customView as the only fullscreen state. Page script reports a
 * share subtitle through ShareBridge, and share and loadSignedUrl build on those values.
 */
package com.galdeza.education.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.DesUtils;
import com.galdeza.education.util.ShareHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HtmlWebView extends WebView implements View.OnClickListener {

    /**
     * One params object is reused both to add rootView to wrapper and as wrapper's own params.
     */
    static final FrameLayout.LayoutParams FILL_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    protected Context context;
    protected View controller;
    protected FullscreenChromeClient chromeClient;

    protected FrameLayout fullscreenContainer;
    protected View customView;
    protected WebChromeClient.CustomViewCallback customViewCallback;

    protected TextView titleView;
    protected ImageView backButton, closeButton, shareButton;
    protected FrameLayout wrapper;
    protected FrameLayout rootView;
    protected FrameLayout contentContainer;
    private String subTitle = "";
    protected boolean showShare = false;
    protected String shareImage;
    protected String currentUrl;
    protected boolean pageNotFound = false;
    protected ProgressBar progressBar;
    protected Button errorButton;
    protected boolean errorShown;

    protected View actionBar;

    /**
     * showShare is set before initViews because initViews reads it to decide the share button's
     * visibility. The one-argument constructor leaves it false.
     */
    public HtmlWebView(Context context, boolean share) {
        super(context);
        showShare = share;
        initViews(context);
    }

    public HtmlWebView(Context context) {
        super(context);
        initViews(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void initViews(Context context) {
        this.context = context;

        wrapper = new FrameLayout(context);

        // Inflated with this as parent only to get layout params; rootView is attached to wrapper
        // below, not to the WebView.
        rootView = (FrameLayout) LayoutInflater.from(context).inflate(
                R.layout.html5_custom_screen, this, false);

        actionBar = rootView.findViewById(R.id.action_bar_layout);

        closeButton = (ImageView) rootView.findViewById(R.id.btn_close);
        backButton = (ImageView) rootView.findViewById(R.id.image_back);
        backButton.setImageResource(R.drawable.web_btn_back);

        shareButton = (ImageView) rootView.findViewById(R.id.image_share);
        shareButton.setVisibility(showShare ? VISIBLE : GONE);
        shareButton.setOnClickListener(this);

        titleView = (TextView) rootView.findViewById(R.id.title);

        // The action bar starts hidden and appears only through showActionBar.
        actionBar.setVisibility(GONE);

        contentContainer = (FrameLayout) rootView
                .findViewById(R.id.main_content);

        progressBar = (ProgressBar) rootView
                .findViewById(R.id.webview_progressbar);

        errorButton = (Button) rootView.findViewById(R.id.error_button);
        errorButton.setOnClickListener(this);

        fullscreenContainer = (FrameLayout) rootView
                .findViewById(R.id.fullscreen_custom_content);
        controller = rootView.findViewById(R.id.controller);
        rootView.findViewById(R.id.btn_back).setOnClickListener(this);
        rootView.findViewById(R.id.btn_forward).setOnClickListener(this);
        rootView.findViewById(R.id.btn_refresh).setOnClickListener(this);

        rootView.setOnClickListener(this);

        wrapper.addView(rootView, FILL_PARAMS);

        wrapper.setLayoutParams(FILL_PARAMS);

        WebSettings settings = getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        // The suffix is appended to the platform's default user agent, so pages can tell requests
        // from this view.
        settings.setUserAgentString(settings.getUserAgentString() + "/hdedu");

        chromeClient = new FullscreenChromeClient();
        setWebChromeClient(chromeClient);
        setWebViewClient(new HtmlViewClient(this));

        setDownloadListener(new WebDownloadListener(this));

        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // The WebView now sits in the inflated content area and must not be given another parent.
        // The wrapper returned by getLayout is what goes on screen.
        contentContainer.addView(this);
        // The name "share" must match the window.share call that HtmlViewClient injects on each
        // page start.
        addJavascriptInterface(new ShareBridge(), "share");
    }

    /**
     * Returning false lets the WebView load the URL itself; subclasses override this to take over
     * navigation.
     */
    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    public void onTitleReceived(WebView mWebView, String title) {

    }

    protected boolean handleCustomScheme(String url) {
        boolean handled = false;
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getScheme().toLowerCase().equals("cnlivev5")) {
            String hostname = uri.getHost();
            if (hostname.equals("vod")) {
                hostname = "program";
            }
            String mediaId = hostname.equals("album") ? "" : uri
                    .getQueryParameter("md");
            String docId = hostname.equals("album") ? uri
                    .getQueryParameter("md") : "";
            ActivityLauncher.startProgram(context, new Program(docId, mediaId, "", hostname));
            handled = true;
        }
        return handled;
    }

    public ImageView getImage_back() {
        return backButton;
    }

    public View showActionBar(String title) {
        actionBar.setVisibility(VISIBLE);
        titleView.setText(title);
        return this.actionBar;
    }

    public void setShareImage(String image) {
        shareImage = image;
    }

    public FrameLayout getLayout() {
        return this.wrapper;
    }

    public boolean isCustomViewShown() {
        return customView != null;
    }

    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    /**
     * errorShown follows these calls even when the button was not found in the layout.
     */
    public void showErrorButton(String message) {
        if (errorButton != null) {
            errorButton.setText(message);
            errorButton.setVisibility(View.VISIBLE);
        }
        errorShown = true;
    }

    public void hideErrorButton() {
        if (errorButton != null) {
            errorButton.setText("");
            errorButton.setVisibility(View.GONE);
        }
        errorShown = false;
    }

    /**
     * While fullscreen video is shown, refresh is ignored, and forward or back only leave
     * fullscreen; back never navigates history. Forward with no history falls to hideCustomView,
     * which does nothing when no custom view is shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_share:
                share();
                break;
            case R.id.btn_refresh:
                if (customView == null) {
                    reload();
                }
                break;
            case R.id.btn_forward:
                if (customView == null && canGoForward()) {
                    goForward();
                } else {
                    hideCustomView();
                }
                break;
            case R.id.btn_back:
                if (customView != null) {
                    hideCustomView();
                }
                break;
            case R.id.error_button:
                reload();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the fullscreen video protocol. The WebView is hidden while the page's custom view sits
     * in fullscreenContainer, and a non-null customView is what the rest of the class reads as
     * fullscreen mode.
     */
    protected class FullscreenChromeClient extends WebChromeClient {

        protected View defaultProgressView;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The WebView is hidden before the duplicate check. A second request while a view is
            // already shown is refused through its own callback, leaving the first view in place.
            setVisibility(View.GONE);
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            fullscreenContainer.addView(view);
            customView = view;
            customViewCallback = callback;
            fullscreenContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            System.out.println("custom view hide");
            if (customView == null) {
                return;
            }
            // Undoes onShowCustomView in reverse order, then tells the page through the saved
            // callback that fullscreen ended.
            customView.setVisibility(View.GONE);
            fullscreenContainer.removeView(customView);
            customView = null;
            fullscreenContainer.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            setVisibility(View.VISIBLE);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once and reused for every video load.
            if (defaultProgressView == null) {
                defaultProgressView = LayoutInflater.from(context).inflate(
                        R.layout.video_loading_progress, HtmlWebView.this, false);
            }
            return defaultProgressView;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title containing that text is treated as a missing page: loading stops,
            // pageNotFound is set, and the bundled 404 asset is shown instead.
            if (title.contains("The page cannot be found")) {
                pageNotFound = true;
                view.stopLoading();
                loadUrl("file:///android_asset/404.html");
            }
            // A BaseActivity2 takes the page title only while its title bar is empty or shows the
            // app name, so a title set by the screen is kept. Any other context is cast to
            // Activity and always retitled.
            if (context instanceof BaseActivity2) {
                BaseActivity2 activity = (BaseActivity2) context;
                String currentTitle = activity.getTitleBar() != null
                        && activity.getTitleBar().getTitleText() != null ? activity.getTitleBar().getTitleText().toString() : "";
                if (TextUtils.isEmpty(currentTitle) || currentTitle.equals(getResources().getString(R.string.app_name))) {
                    activity.setTitle(title);
                }
            } else {
                Activity activity = (Activity) context;
                activity.setTitle(title);
            }
            onTitleReceived(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; lower values only update the bar's progress.
            if (newProgress >= 100) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Allows every origin's location request without remembering the decision, since
            // retain is false.
            callback.invoke(origin, true, false);
        }
    }

    /**
     * Uses the page's subtitle, or the page title when that is empty, and shares currentUrl, which
     * HtmlViewClient has stripped of its token. The context must be an Activity, and the share is
     * reported through ShareActionListener.
     */
    public void share() {
        if (DateUtils.isEmpty(subTitle)) {
            subTitle = getTitle();
        }
        ShareHelper.showWidget(
                (Activity) getContext(),
                R.id.web_layout,
                3,
                getTitle(),
                subTitle,
                shareImage,
                currentUrl,
                new ShareActionListener(this));

        Log.e("HTML5WebView", String.format("test info %s: url: %s", getTitle(), getOriginalUrl()));
        Log.d("HTML5WebView", "shareWebUrl() called with: " + getTitle() + ", weburl:" + getOriginalUrl());
    }

    public void loadSignedUrl(String url) {
        this.loadUrl(appendAuthParams(url));
    }

    /**
     * Appends spId and an encrypted, URL-encoded token, folding the query after the last "?" into
     * the token. For example, "a?x=1" becomes "a?x=1&spId=003_011&token=" plus the encoded result
     * of buildTokenParams("x=1"). A URL without "?" gets "?spId=" and a token built from an empty
     * query.
     */
    public String appendAuthParams(String url) {
        if (url.contains("?")) {
            String subStr = url.substring(url.lastIndexOf("?") + 1);
            return url.concat("&spId=").concat("003_011")
                    .concat("&token=").concat(urlEncode(buildTokenParams(subStr)));
        } else {
            return url.concat("?spId=").concat("003_011").concat("&token=")
                    .concat(urlEncode(buildTokenParams("")));
        }
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the fallback to the raw string is
     * not expected to run.
     */
    protected String urlEncode(String apiStr) {
        try {
            return URLEncoder.encode(apiStr, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return apiStr;
        }
    }

    /**
     * Receives values from page script, which calls it as window.share after HtmlViewClient
     * injects that call.
     */
    class ShareBridge {

        @JavascriptInterface
        public void getShareSubTitle(String subTitle) {
            HtmlWebView.this.subTitle = subTitle;
        }
    }

    /**
     * Builds the plaintext plat=a&appid=hdedu&uuid=..., then the original query after "&" if it is
     * non-empty, then &sid=uid&nick=... for a signed-in user or &sid=0 otherwise. It returns this
     * DES-encrypted by DesUtils. The nickname is URL-encoded inside the plaintext so its
     * characters can't split the parameter list, and the caller encodes the ciphertext again.
     */
    protected String buildTokenParams(String originalParams) {
        String params = String.format("plat=a&appid=%s&uuid=%s", "hdedu", AppConstants.uuid)
                .concat(TextUtils.isEmpty(originalParams) ? "" : "&" + originalParams);
        UserProfile profile = AccountSession.getInstance(context).getProfile();
        params = params.concat(profile.getUid() != 0 ? String.format("&sid=%s&nick=%s", profile.getUid(), urlEncode(profile
                .getNickname())) : "&sid=0");
        return DesUtils.encrypt(params, "YOUR_DES_KEY");
    }
}
