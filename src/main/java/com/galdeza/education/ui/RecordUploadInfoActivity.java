/*
 * Collects a recording's path, name, cover image and UploadVideo data from the intent. It passes
 * them to a RecordUploadInfoFragment shown in the main container.
 */
package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.model.UploadVideo;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.fragment.RecordUploadInfoFragment;

/**
 * 录制-录制上传
 */
public class RecordUploadInfoActivity extends BaseActivity {

    private String recordingPath;
    private String recordingName;
    private UploadVideo recordingData;
    private String recordingImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);

        // Extras are read without hasExtra checks, so any missing one reaches the fragment as
        // null.
        recordingPath = getIntent().getStringExtra("recording_path");
        recordingName = getIntent().getStringExtra("recording_name");
        recordingData = (UploadVideo) getIntent().getSerializableExtra("recording_data");
        recordingImage = getIntent().getStringExtra("recording_image");

        // Argument order differs from the read order: name, image, path, then data; swapping the
        // two first strings would compile but mix them up.
        RecordUploadInfoFragment fragment = RecordUploadInfoFragment.newInstance(
                recordingName, recordingImage, recordingPath, recordingData);
        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment)
                .commit();
    }
}
