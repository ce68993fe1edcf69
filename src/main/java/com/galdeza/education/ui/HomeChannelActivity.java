/*
 * Opens one home channel chosen by the "cid" and "name" extras and hosts the fragment that matches
 * the channel's type. The subscription is looked up by id, then by title as a fallback. The
 * activity finishes without showing anything if the extra is missing or neither lookup finds a
 * subscription. Once set up, it listens on EventBus to hide or show the toolbar for full-screen
 * mode, and when not in portrait it turns Back into a request to return to portrait.
 */
package com.galdeza.education.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galdeza.education.R;
import com.galdeza.education.dao.SubscriptionItem;
import com.galdeza.education.model.eventbus.EventHomeChangeScreen;
import com.galdeza.education.model.eventbus.EventScreenLandscape;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.HomeChannelFragment;
import com.galdeza.education.ui.fragment.HomeNewsListFragment;
import com.galdeza.education.ui.fragment.WebViewFragment;
import com.galdeza.education.util.SubscriptionManager;

import de.greenrobot.event.EventBus;

/**
 * 首页频道
 */
public class HomeChannelActivity extends BaseActivity2 {
    private SubscriptionItem subscription;
    private SubscriptionManager subscriptionManager;
    private Fragment contentFragment;
    private String channelId;
    private String channelType;
    private String channelName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("cid")) {
            channelId = getIntent().getStringExtra("cid");
            channelName = getIntent().getStringExtra("name");
            subscriptionManager = SubscriptionManager.getInstance(this);
            subscription = subscriptionManager.findByCid(channelId);
            // If no subscription matches the cid, the channel name is tried as a title.
            subscription = subscription == null ? subscriptionManager.findByTitle(channelName) : subscription;
            if (subscription == null) {
                // The return skips the layout, the fragment and EventBus registration.
                finish();
                return;
            }
            channelType = subscription.getType();
            // The type must not be null, because a switch on a null String throws
            // NullPointerException. "news" opens a news list, "link" opens the subscription's URL
            // in a web view, and any other type opens the general channel fragment.
            switch (channelType) {
                case "news":
                    contentFragment = HomeNewsListFragment.newInstance(subscription.getCid(), subscription.getTitle());
                    break;
                case "link":
                    contentFragment = WebViewFragment.newInstance(subscription.getTitle(), subscription.getUrl());
                    break;
                default:
                    contentFragment = HomeChannelFragment.newInstance(subscription.getCid(), subscription.getTitle());
                    break;
            }
        } else {
            finish();
            return;
        }
        setContentView(R.layout.activity_home_channel);
        setCustomTitle(subscription.getTitle());
        // The chosen fragment replaces whatever is in the content container.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, contentFragment).commit();
        EventBus.getDefault().register(this);
    }

    public void onEvent(EventHomeChangeScreen event) {
        // Full screen hides the toolbar, and leaving full screen shows it again.
        if (event.isFullScreen()) {
            getToolbar().setVisibility(View.GONE);
        } else {
            getToolbar().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back in any orientation other than portrait does not leave. It sends an
        // EventScreenLandscape carrying SCREEN_ORIENTATION_PORTRAIT instead.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            EventBus.getDefault().post(new EventScreenLandscape(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no further events reach this activity as it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
