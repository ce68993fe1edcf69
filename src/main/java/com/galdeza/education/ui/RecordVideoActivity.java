/*
 * Full-screen, screen-on camera screen that hosts a RecordVideoFragment. The back key goes through
 * that fragment first, so a recording in progress is stopped before the screen can close.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.fragment.RecordVideoFragment;

/**
 * 录制-录制
 */
public class RecordVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate and setContentView, because a window feature requested after
        // content is set is rejected.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager
                .LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        RecordVideoFragment cameraFragment = RecordVideoFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.main, cameraFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Looks up the fragment currently in the container rather than keeping a reference to the
        // one created in onCreate.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main);
        if (fragment != null && fragment instanceof RecordVideoFragment) {
            // True means a recording was stopped, so the press is consumed and the activity stays.
            if (((RecordVideoFragment) fragment).stopIfRecording()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
