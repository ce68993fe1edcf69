/*
 * Shows a web page in a TitledWebView. newInstance puts the title and url in the arguments, and
 * onCreate builds the view after the parent's onCreate and sets its title.
 */
package com.galdeza.education.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;

import com.galdeza.education.ui.widget.TitledWebView;

public class WebViewFragment extends WebViewFragment2 {

    public static WebViewFragment newInstance(String title, String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled, NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance does not set "showShare", and a missing Bundle boolean reads as false, so
        // instances made by newInstance get no share option.
        webView = new TitledWebView(this.getActivity(), getArguments().getBoolean("showShare"));
        // setFitsSystemWindows exists only from API level 14, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 14) {
            webView.setFitsSystemWindows(true);
        }
        ((TitledWebView)webView).setTitle(getArgument("title"));
    }

}
