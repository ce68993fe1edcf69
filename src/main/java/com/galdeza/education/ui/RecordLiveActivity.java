/*
 * Full-screen, screen-on host for live recording. It builds a RecordLiveFragment from the title
 * and content extras and registers itself with JniNative as the native callback receiver. Back
 * presses go to that fragment before normal back handling.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.fragment.RecordLiveFragment;
import com.demo.client.JniNative;
import com.demo.client.NativeCallback;

/**
 * 直播-主页面
 */
public class RecordLiveActivity extends BaseActivity implements NativeCallback {

    private RecordLiveFragment fragment;
    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window feature and flags are set before super.onCreate and setContentView, because a
        // no-title feature must be requested before any content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager
                .LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        title = getExtraString("title");
        content = getExtraString("content");
        fragment = RecordLiveFragment.newInstance(title, content);
        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();

        // The activity itself is passed as the NativeCallback, after the fragment transaction has
        // been queued.
        JniNative.RegisterCallBack(this);
    }

    @Override
    public void onBackPressed() {

        // Looks up whatever fragment currently occupies R.id.main instead of relying on the cached
        // field.
        Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.main);
        if (fragment1 != null && fragment1 instanceof RecordLiveFragment) {
            // True means the fragment consumed the press, so the activity stays open.
            if (((RecordLiveFragment) fragment1).handleBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
