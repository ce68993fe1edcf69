/*
 * Hosts a new RecordLiveUploadInfoFragment in the main container; it reads no intent extras, so
 * nothing from the launching screen reaches the fragment.
 */
package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.fragment.RecordLiveUploadInfoFragment;

/**
 * 录制-录制上传
 */
public class RecordLiveUploadInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_live_upload_info);
        getSupportFragmentManager().beginTransaction().replace(R.id.main, RecordLiveUploadInfoFragment.newInstance()).commit();
    }
}
