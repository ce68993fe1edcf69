/*
 * Places the web content of WebViewFragment2 under a title bar with back and share buttons.
 * newInstance packs the title, url, share image and share flag into the arguments. onCreateView
 * nests the parent's view under the bar, and onViewCreated reads the title and the flag back out.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;

public class H5Fragment extends WebViewFragment2 {

    public static H5Fragment newInstance(String title, String url,boolean showShare,String image) {
        H5Fragment fragment = new H5Fragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        args.putString("shareImage", image);
        args.putBoolean("showShare", showShare);
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.title)
    protected TextView vTitle;

    @Bind(R.id.image_share)
    ImageView image_share;

    private boolean showShare;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's content is built first and then added below the bar, so the root of
        // fragment_webview must be a LinearLayout for the cast to work.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_webview, container, false);
        // Binding to root, which holds the title bar, sets vTitle and image_share before
        // onViewCreated uses them.
        ButterKnife.bind(this, root);
        ((LinearLayout) root).addView(view);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vTitle.setText(getArgument("title"));

        // Hiding the share icon also blocks onShare, since that icon's click is its only trigger
        // in this code.
        showShare = (boolean) getArguments().get("showShare");
        image_share.setVisibility(showShare ? View.VISIBLE : View.GONE);

    }

    @OnClick(R.id.image_back)
    protected void onBack() {
        // Back first steps through the page history and leaves the screen only when there is no
        // page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.image_share)
    public void onShare() {
        if (webView != null) {
            webView.setShareImage((String) getArguments().get("shareImage"));
            webView.share();
        }
    }
}
