/*
 * Shows a finished recording full-screen with the screen kept on. It hands the intent's path
 * string and serialized UploadVideo to a RecordResultFragment in the main container.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galdeza.education.R;
import com.galdeza.education.model.UploadVideo;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.fragment.RecordResultFragment;

/**
 * 录制-录制结果
 */
public class RecordResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title and window flags go in before super.onCreate so they are in place before the
        // layout is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager
                .LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        // With no data extra, getSerializableExtra returns null, the cast passes null through, and
        // the fragment receives null.
        RecordResultFragment recordResultFragment = RecordResultFragment.newInstance(getIntent()
                .getStringExtra("path"), (UploadVideo) getIntent()
                .getSerializableExtra("data"));
        getSupportFragmentManager().beginTransaction().replace(R.id.main, recordResultFragment).commit();
    }
}
