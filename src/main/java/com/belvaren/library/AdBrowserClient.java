/*
 * Keeps every link the ad browser's WebView follows inside that same WebView, tells the browser
 * each time a page finishes loading, and cancels any load whose SSL certificate check fails.
 */
package com.belvaren.library;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdBrowserClient extends WebViewClient {
		final AdBrowser browser;

		AdBrowserClient(AdBrowser browser) {
			this.browser = browser;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// It loads through browser.webView rather than the view argument, and returning true
			// tells WebView that the load is already handled.
			browser.webView.loadUrl(url);// 如果不需要其他对点击链接事件的处理返回true，否则返回false
			return true;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			com.lidroid.xutils.util.LogUtils.d("pagefinish-->success");
			browser.onPageLoaded();
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// 证书校验失败时不继续加载
			handler.cancel();

		}
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}
	}
