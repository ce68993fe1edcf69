/*
 * After a share from HtmlWebView's share widget, reports it through ShareHelper.reportShare with
 * the fixed arguments "0" and "".
 */
package com.galdeza.education.ui.widget;

import com.galdeza.education.util.ShareHelper;

class ShareActionListener implements ShareHelper.ShareCallback {
    final HtmlWebView webView;

    ShareActionListener(HtmlWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onShare() {
        ShareHelper.reportShare(webView.getContext(), "0", "");
    }
}
