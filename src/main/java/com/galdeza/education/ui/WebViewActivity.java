/*
 * Shows an HtmlWebView full screen and loads the URL given as the intent's data. Intent extras set
 * options: showShare for sharing, title for an action bar with a back button, and shareImage for
 * the shared picture. While the activity lives it is registered on the default EventBus, so a
 * login event can load a signed callback URL. Back presses close a shown custom view before
 * anything else.
 */
package com.galdeza.education.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.galdeza.education.R;
import com.galdeza.education.model.eventbus.EventUserLogin;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.widget.HtmlWebView;

import de.greenrobot.event.EventBus;

public class WebViewActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * Created in onCreate; every later lifecycle method uses it.
     */
    private HtmlWebView webLayout;

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by the unregister in onDestroy; without this registration onEvent would not
        // receive login events.
        EventBus.getDefault().register(this);
        // When the extra is absent, the one-argument constructor leaves the share choice to
        // HtmlWebView.
        if (this.getIntent().hasExtra("showShare")) {
            webLayout = new HtmlWebView(this, this.getIntent().getBooleanExtra("showShare", false));
        } else {
            webLayout = new HtmlWebView(this);
        }
        setContentView(webLayout.getLayout());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 设置 FitsSystemWindows
            webLayout.setFitsSystemWindows(true);
        }
        // The back image gets its click listener only when a title is given, together with showing
        // the action bar.
        if (this.getIntent().hasExtra("title")) {
            webLayout.getImage_back().setOnClickListener(this);
            webLayout.showActionBar(this.getIntent().getStringExtra("title"));
        }
        if (this.getIntent().hasExtra("shareImage")) {
            webLayout.setShareImage(this.getIntent().getStringExtra("shareImage"));
        }
        // With no data URI, nothing is loaded.
        String url = this.getIntent().getData() != null ? this.getIntent().getData().toString() : null;
        if (url != null) {
            webLayout.loadUrl(url);
        }
    }

    @Override protected void onStop() {
        super.onStop();
        // Loading stops whenever the activity is no longer visible.
        webLayout.stopLoading();
    }

    @Override public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The web view's onPause and onResume are called only from HONEYCOMB upward, by the
            // SDK_INT checks.
            webLayout.onPause();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webLayout.onResume();
        }
    }

    //============================== 登录成功后跳转地址
    public void onEvent(EventUserLogin event) {
        // A null or empty callback is skipped; otherwise it is loaded through loadSignedUrl.
        if (!TextUtils.isEmpty(event.getCallback())) {
            webLayout.loadSignedUrl(event.getCallback());
        }
    }

    //============================== 返回监听
    @Override public boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes a shown custom view and consumes the key. Otherwise, as for every
            // other key, the base class decides.
            if (webLayout.isCustomViewShown()) {
                webLayout.hideCustomView();
                flag = true;
            } else {
                flag = super.handleKeyDown(keyCode, event);
            }
        } else {
            flag = super.handleKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            // Only image_back closes the activity; clicks on other views are ignored.
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }
}
