/*
 * Drives the camera recording screen. loadData requests the upload details, and onDataReceived
 * either keeps their time limit or closes the screen. onViewCreated wires the capture control, an
 * orientation monitor and a LocalRecorder that receives the surface callbacks. The control calls
 * the RecordingControl methods, the recorder reports back through onTimeChanged and
 * onRecordingChanged, and a finished or picked video goes to RecordResultActivity while this
 * activity finishes.
 */
package com.galdeza.education.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnTouch;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.capture.CaptureControl;
import com.galdeza.education.capture.CaptureListener;
import com.galdeza.education.capture.DeviceOrientationMonitor;
import com.galdeza.education.capture.LocalRecorder;
import com.galdeza.education.capture.RecordingControl;
import com.galdeza.education.model.UploadVideo;
import com.galdeza.education.ui.RecordResultActivity;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.FileLoader;
import com.galdeza.education.util.ToastUtils2;

/**
 * 录制-录制：相机预览，录制与停止经 LocalRecorder；录好的视频交给结果页。加载时取得上传地址信息，
 * 其中的可上传时长限制录制时长。
 */
public class RecordVideoFragment extends BaseLoadFragment<UploadVideo>
        implements RecordingControl, DeviceOrientationMonitor.OnOrientationChangedListener, CaptureListener {

    private static final int REQUEST_SELECT_VIDEO = 1;

    @Bind(R.id.capture_control)
    protected CaptureControl mCaptureControl;
    @Bind(R.id.surface_layout)
    protected View mSurfaceLayout;
    @Bind(R.id.surface_capture)
    protected SurfaceView mSurfaceView;
    @Bind(R.id.capture_layout)
    protected RelativeLayout mCaptureLayout;

    private DeviceOrientationMonitor orientationMonitor;
    /**
     * Created in onViewCreated; callbacks other than stopIfRecording and onDestroy use it
     * directly, so they rely on the view having been created.
     */
    LocalRecorder recorder;
    /**
     * Starts false, so the first flip asks for the front camera.
     */
    private boolean frontCamera;
    /**
     * Seconds a recording may last, from the upload address answer; 0 means no limit.
     */
    private int limitDuration = 0;
    private final String serverBusyMessage = "服务器闹情绪，请稍后再试";

    public static RecordVideoFragment newInstance() {
        return new RecordVideoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_video;
    }

    @Override
    protected void loadData() {
        ApiClient.getInstance().requestUploadUrl("YOUR_APP_KEY", "YOUR_APP_SECRET", 3, this);
    }

    /**
     * Only code 100 counts as success, as on the live screen; otherwise the screen closes.
     */
    @Override
    protected void onDataReceived(UploadVideo uploadVideo) {
        // The answer can arrive after the fragment has left its activity; it is then ignored.
        if (getActivity() == null) {
            return;
        }
        if (uploadVideo.getCode() == 100) {
            // For example, a limit of 60 makes onTimeChanged stop the take at its 60th second.
            limitDuration = uploadVideo.getData().getLimit_duration();
        } else {
            showNetworkError();
        }
    }

    @Override
    protected void showNetworkError() {
        if (getActivity() == null) {
            return;
        }
        // The busy message shows only when checkNetworkConnected returns true; the activity
        // finishes either way, so the screen does not stay open after a failed request.
        if (ToastUtils2.checkNetworkConnected(getActivity())) {
            ToastUtils2.makeToast(getActivity(), serverBusyMessage);
        }
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCaptureControl.setControlListener(this);

        orientationMonitor = DeviceOrientationMonitor.create(getActivity());
        orientationMonitor.setOrientationListener(this);
        orientationMonitor.setOrientation(DeviceOrientationMonitor.ROTATION_POTRAIT);
        orientationMonitor.start();

        recorder = new LocalRecorder(getActivity());
        recorder.setCaptureListener(this);
        recorder.setQuality("流畅");
        recorder.setPreviewView(mSurfaceLayout);
        // The control gets the same quality name as the recorder, so its label matches the
        // recorder's setting.
        mCaptureControl.setResolution("流畅");

        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        // The recorder receives this surface's create, change and destroy callbacks.
        surfaceHolder.addCallback(recorder);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * The capture button toggles: it starts when idle and stops a running recording.
     */
    @Override
    public void toggleRecording() {
        recorder.toggleCapture();
    }

    /**
     * The local selection button: a video already on the device is picked instead of recording one.
     */
    @Override
    public void pickLocalVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_SELECT_VIDEO);
    }

    /**
     * Called by the flip button: switches between the back and front camera and returns whether
     * the front one is now open.
     */
    @Override
    public boolean toggleFrontCamera() {
        // frontCamera takes switchCamera's result rather than the request: from false it asks for
        // true, and if the switch fails and returns false the field stays false.
        return frontCamera = recorder.switchCamera(!frontCamera);
    }

    @Override
    public void setFlashOn(boolean on) {
        recorder.setFlashOn(on);
    }

    @Override
    public void setQuality(String name) {
        recorder.applyQuality(name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or an answer with no intent is ignored, and
        // recording stays available.
        if (requestCode == REQUEST_SELECT_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            // The content URI is turned into a file path, the form RecordResultFragment plays
            // from.
            showResult(FileLoader.getPathFromUri(getActivity(), data.getData()));
        }
    }

    private void showResult(String path) {
        // this.data is a field inherited from the base fragment, not declared here; the extras
        // path and data carry the same names that RecordResultFragment.newInstance takes.
        startActivity(new Intent(getActivity(), RecordResultActivity.class)
                .putExtra("path", path).putExtra("data", this.data));
        getActivity().finish();
    }

    /**
     * The recording follows the device orientation only while it is not running.
     */
    @Override
    public void onOrientationChanged(int fromOrientation, int toOrientation) {
        if (!recorder.isRecording()) {
            mCaptureControl.onOrientationChanged(fromOrientation, toOrientation);
            // The control and the recorder are updated together, so the buttons' layout and the
            // recording mode stay in step.
            recorder.setMode(toOrientation);
        }
    }

    /**
     * A recording that reaches the upload time limit is stopped.
     */
    @Override
    public void onTimeChanged(String time, long seconds) {
        mCaptureControl.setTime(time);
        // With limitDuration 0 the check never stops a take; with 30 it stops once seconds reaches
        // 30, and because the test is >= a skipped tick still stops it.
        if (limitDuration > 0 && seconds >= limitDuration) {
            recorder.stopCaptureOnRecording();
        }
    }

    /**
     * A stopped recording goes to the result page; one that failed to stop is dropped with a tip.
     */
    @Override
    public void onRecordingChanged(boolean recording) {
        mCaptureControl.setRecording(recording);
        if (!recording) {
            if (recorder.isRecordingSuccess()) {
                showResult(recorder.filePath);
            } else {
                mCaptureControl.showToast("录制时间太短，请重新录制");
            }
        }
    }

    /**
     * Every touch is consumed; focus is requested on finger-up.
     */
    @OnTouch(R.id.capture_layout)
    protected boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            recorder.showFocusIndicator(mCaptureLayout, e);
        }
        return true;
    }

    /**
     * Back while recording stops the recording and keeps the screen open.
     */
    public boolean stopIfRecording() {
        if (recorder != null && recorder.isRecording()) {
            recorder.stopCapture();
            // true tells the caller the back press was used; false lets the normal back handling
            // run.
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen goes through the same stop call that the time limit uses.
        recorder.stopCaptureOnRecording();
    }

    @Override
    public void onDestroy() {
        // The null checks cover a fragment destroyed before onViewCreated created these objects.
        if (recorder != null) {
            recorder.setFlashOn(false);
        }
        if (orientationMonitor != null) {
            orientationMonitor.stop();
        }
        super.onDestroy();
    }
}
