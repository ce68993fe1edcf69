/*
 * Records the camera to an MP4 file through VideoRecorder, driven by the CameraCapture lifecycle.
 * onCapturePrepare hands the camera to the recorder. onCaptureBegin picks a rotation hint, builds
 * a unique file path and starts recording. onCaptureStop stops the recorder and keeps the result
 * for isRecordingSuccess. Preview frames are ignored because the recorder takes frames from the
 * camera it was given.
 */
package com.galdeza.education.capture;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LocalRecorder extends CameraCapture {

    private VideoRecorder recorder = new VideoRecorder();
    protected String fileName;
    public String filePath;
    /**
     * Changed only by onCaptureStop, so it reads true before any recording has stopped.
     */
    private boolean recordingSuccess = true;

    public LocalRecorder(Context context) {
        super(context);
    }

    @Override
    protected void onCapturePrepare() {
        recorder.initialize(context, camera);
    }

    @Override
    protected void onCaptureStop() {
    	recordingSuccess = recorder.stopRecording();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // NOOP
    }

    @Override
    protected void configureParameters(Camera.Parameters p) {
        super.configureParameters(p);
    }

    @Override
    protected void onCaptureBegin() {

        int h = previewSize.height;
        int w = previewSize.width;
        int rotationDegrees = 0;

        // In landscape the front camera gets 270 and others get 90. Reverse landscape gets 180,
        // and portrait or any other mode keeps 0. The preview size is passed unswapped in every
        // case.
        switch (mode) {
        case DeviceOrientationMonitor.ROTATION_LANDSACPE:
            rotationDegrees = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270
                    : 90;
            break;
        case DeviceOrientationMonitor.ROTATION_REVERSE_LANDSCAPE:
            rotationDegrees = 180;
            break;
        }

        // Yields 10001 to 109999, appended to a timestamp with second precision, so two recordings
        // started in the same second rarely share a name.
        int random = (int) (Math.random() * 99999 + 10001);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddkkmmss",
                Locale.getDefault());
        String videoname = sDateFormat.format(new Date(System.currentTimeMillis()))
        		+String.valueOf(random);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DIYvideos/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        filePath = path + videoname + ".mp4";
        fileName = videoname + ".mp4";
        recorder.startRecording(surfaceHolder, filePath, rotationDegrees, h, w, fps, maxWidth);// 设置保存位置以及相关参数
    }
    
    public boolean isRecordingSuccess() {
		return recordingSuccess;
	}

}
