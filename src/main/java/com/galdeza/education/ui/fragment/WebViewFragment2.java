/*
 * Hosts an HtmlWebView in a support Fragment. newInstance puts the URL in the arguments, onCreate
 * builds the web view, onCreateView loads the URL and hides two views in its layout, and stop,
 * pause and resume are passed on to the web view.
 */
package com.galdeza.education.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdeza.education.R;
import com.galdeza.education.ui.widget.HtmlWebView;

public class WebViewFragment2 extends android.support.v4.app.Fragment {
	protected HtmlWebView webView;

    public static WebViewFragment2 newInstance(String url){
        WebViewFragment2 f = new WebViewFragment2();
        Bundle args = new Bundle();
        args.putString("url", url);
        f.setArguments(args);
        return f;
    }

	@Override
	@SuppressLint("SetJavaScriptEnabled, NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// newInstance never puts showShare, so getBoolean returns false unless the arguments are
		// supplied another way.
		webView = new HtmlWebView(getActivity(), getArguments().getBoolean("showShare"));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			webView.setFitsSystemWindows(true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// webView is only assigned in onCreate(Bundle), which must have run before this.
		webView.loadUrl(getArgument("url"));
        webView.getLayout().findViewById(R.id.action_bar_layout).setVisibility(View.GONE);
        webView.getLayout().findViewById(R.id.controller).setVisibility(View.GONE);

		return webView.getLayout();
	}

	public void evaluateJs(String js) {
		webView.loadSignedUrl(js);
	}

	@Override
	public void onStop() {
		super.onStop();
		webView.stopLoading();
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onPause() {
		super.onPause();
		// WebView.onPause and onResume are public from API 11, which is why both calls are version
		// gated.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.onResume();
		}
	}

	protected String getArgument(String key) {
		// An absent key gives "" rather than null, so a missing "url" loads the empty string
		// instead of null.
		return getArguments().containsKey(key) ? getArguments().getString(key) : "";
	}
}
