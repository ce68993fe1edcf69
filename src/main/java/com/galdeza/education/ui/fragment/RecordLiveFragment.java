/*
 * Runs a live-streaming capture screen. On load it requests an upload address, and from the reply
 * it configures a LiveStreamer with the host, the port and a stream name built from the user id
 * and app key. Starting a broadcast takes a second request: createLive is sent with the user's
 * details, and capture begins only when that reply has code 100. The streamer reports back through
 * the CaptureListener callbacks, which swap the on-screen controls and, when recording stops,
 * report the end of the live session. Orientation, camera, flash, focus, back-press and lifecycle
 * events are passed on to the streamer and the controls.
 */
package com.galdeza.education.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnTouch;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.capture.CaptureEndControl;
import com.galdeza.education.capture.CaptureLiveControl;
import com.galdeza.education.capture.CaptureListener;
import com.galdeza.education.capture.CaptureResolutionControl;
import com.galdeza.education.capture.DeviceOrientationMonitor;
import com.galdeza.education.capture.LiveStreamer;
import com.galdeza.education.capture.RecordingControl;
import com.galdeza.education.model.UploadVideo;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecordLiveFragment extends BaseLoadFragment<UploadVideo>
        implements RecordingControl, DeviceOrientationMonitor.OnOrientationChangedListener, CaptureListener {

    @Bind(R.id.live_control)
    protected CaptureLiveControl mLiveControl;
    @Bind(R.id.resolution_control)
    protected CaptureResolutionControl mResolutionControl;
    @Bind(R.id.end_control)
    protected CaptureEndControl mEndnControl;
    @Bind(R.id.surface_layout)
    protected View mSurfaceLayout;
    @Bind(R.id.surface_capture)
    protected SurfaceView mSurfaceView;
    @Bind(R.id.capture_layout)
    protected RelativeLayout mCaptureLayout;

    /**
     * Passed to the streamer as the media type, together with the stream parameters.
     */
    private String mediaType = "live";
    /**
     * limitDuration is read from the upload-address reply; videoWidth and videoHeight take the
     * last orientation values.
     */
    private int videoWidth = 0, videoHeight = 0, limitDuration = 0;

    private DeviceOrientationMonitor orientationMonitor;
    private SurfaceHolder surfaceHolder;
    private String elapsedTime;
    /**
     * Set only by a createLive reply with code 100; onRecordingChanged reads its video uuid when
     * it reports the end.
     */
    private UploadVideo uploadInfo;
    LiveStreamer streamer;
    /**
     * Holds whatever the streamer returned on the last switch and starts false, so the first
     * switch asks for the front camera.
     */
    private boolean frontCamera;
    private Handler handler;
    private String host;
    private String port;
    private String streamName;
    private String title, uuid;
    private String content;
    private boolean stopping;

    /**
     * Title and content travel as arguments so they are restored with the fragment; onViewCreated
     * reads them back under the same keys.
     */
    public static RecordLiveFragment newInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);

        RecordLiveFragment fragment = new RecordLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_live;
    }

    @Override
    protected void loadData() {
        // The fragment itself is the callback for this request.
        ApiClient.getInstance().requestUploadUrl("YOUR_APP_KEY", "YOUR_APP_SECRET",
                3, this);
    }

    @Override
    protected void onDataReceived(UploadVideo uploadVideo) {
        // The reply can arrive after the fragment has left its activity, and nothing is done in
        // that case.
        if (getActivity() == null) {
            return;
        }
        if (uploadVideo.getCode() == 100) {

            // A scheme is prefixed so Uri can split out the host and port; if the address has no
            // port, getPort returns -1 and port becomes "-1".
            Uri uri = Uri.parse("http://" +data.getData().getHttp_upload_url());
            limitDuration = uploadVideo.getData().getLimit_duration();
            host = uri.getHost();
            port = uri.getPort() + "";
            // Stream name and uuid are the same text: user id 42 gives "42_" followed by the app
            // key.
            streamName = AccountSession.getInstance(getActivity()).getProfile().getUid() + "_" + AppConstants.appKey;
            uuid = AccountSession.getInstance(getActivity()).getProfile().getUid() + "_" + AppConstants.appKey;
            streamer.setStreamParams(host, port, mediaType, streamName);

        } else {
            // The busy message is shown only when the network is connected, but the activity
            // closes either way because streaming needs this reply.
            if (ToastUtils2.checkNetworkConnected(getActivity())) {
                ToastUtils2.makeToast(getActivity(), serverBusyMessage);
            }
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title = getStringArg("title");
        content = getStringArg("content");

        // Created without a looper argument, so it is bound to the looper of the thread running
        // onViewCreated.
        handler = new Handler();

        // All three controls report user actions back through this fragment's RecordingControl
        // methods.
        mResolutionControl.setControlListener(this);
        mLiveControl.setControlListener(this);
        mEndnControl.setControlListener(this);

        orientationMonitor = DeviceOrientationMonitor.create(getActivity());
        orientationMonitor.setOrientationListener(this);
        orientationMonitor.setOrientation(DeviceOrientationMonitor.ROTATION_POTRAIT);
        orientationMonitor.start();

        streamer = new LiveStreamer(getActivity());
        streamer.setCaptureListener(this);
        streamer.setQuality("流畅");
        // The streamer is fully configured before it is registered for surface events below.
        streamer.setPreviewView(mSurfaceLayout);

        surfaceHolder = mSurfaceView.getHolder();
        // The streamer receives the surface creation, change and destruction events as the
        // SurfaceHolder.Callback.
        surfaceHolder.addCallback(streamer);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

    }

    @Override
    protected void showNetworkError() {
        // Handled like a failed upload-address reply: the screen cannot work without it and
        // closes.
        if (getActivity() == null) {
            return;
        }
        if (ToastUtils2.checkNetworkConnected(getActivity())) {
            ToastUtils2.makeToast(getActivity(), serverBusyMessage);
        }
        getActivity().finish();
    }

    @Override
    public void pickLocalVideo() {

    }

    @Override
    public boolean toggleFrontCamera() {
        return switchFrontCamera();
    }

    @Override
    public void setFlashOn(boolean on) {
        streamer.setFlashOn(on);
    }

    @Override
    public void toggleRecording() {

        // When idle, a start needs a working network and no createLive request in flight. When
        // recording, a stop is skipped if one is already running.
        if (!streamer.isRecording()) {
            if (CommonUtils.isNetworkAvailable(getActivity())) {
                if (!requesting) {
                    startLiveSession();
                }
            } else {
                mResolutionControl.showToast("请检查网络是否连接.");
            }
        } else {
            if (!stopping) {
                stopStreaming();
            }
        }
    }

    /**
     * stopping is true only while stop() runs, so a toggleRecording call made from inside stop()
     * does not stop again.
     */
    private void stopStreaming() {
        stopping = true;
        streamer.stopCapture();
        stopping = false;
    }

    /**
     * Handles the createLive reply; both outcomes clear requesting so the next tap can try again.
     */
    private class UploadInfoCallback implements Callback {
        @Override
        public void success(Object o, Response response) {
            handleUploadInfo((UploadVideo) o, response);
        }


        public void handleUploadInfo(UploadVideo losResult, Response response) {
            if (getActivity() == null) {
                return;
            }
            Log.e("RecordLiveFragment", "success: " + losResult);
            if (losResult.getCode() == 100) {
                uploadInfo = losResult;
                // Capture starts only after the server accepts the session, so uploadInfo is
                // already set when onRecordingChanged needs it at the end.
                streamer.startCapture();
            } else {
                mResolutionControl.showToast("直播信息获取失败.");
            }
            requesting = false;
        }

        @Override
        public void failure(RetrofitError error) {
            // The view may already be unbound when the failure arrives, so the field is checked
            // before use.
            if (mResolutionControl != null) {
                mResolutionControl.showToast("直播信息获取失败.");
            }
            requesting = false;
        }
    }

    /**
     * True from sending createLive until its reply arrives; toggleRecording ignores taps while it
     * is set.
     */
    private boolean requesting = false;

    private void startLiveSession() {

        // Without the upload-address reply in data the access key below cannot be read, so the
        // start is refused with a wait message.
        if (data == null) {
            mResolutionControl.showToast("正在初始化信息，请稍等...");
            return;
        }

        requesting = true;
        UserProfile profile = AccountSession.getInstance(getActivity()).getProfile();
        int userId = profile.getUid();
        String nickName = profile.getNickname();

        String accessKey = data.getData().getServer_access_key();

        // Extra fields go out as one JSON string: user 42 named Ann gives userId "42" and nickName
        // "Ann"; a null nickname becomes the text "null".
        Map<String, String> map = new HashMap<>();

        map.put("appId", "1");
        map.put("userId", "" + userId);
        map.put("nickName", "" + nickName);
        map.put("mediaName", "");
        map.put("mediaComment", "");
        map.put("uuid", "" + uuid);

        JSONObject jsonObject = new JSONObject(map);

        // Content falls back to an empty string when no content argument was given.
        ApiClient.getInstance().createLive(streamName, title, "YOUR_APP_KEY", "YOUR_APP_SECRET",
                accessKey, jsonObject.toString(), String.valueOf(userId), "", content == null ? "" : content, 1, 3, 0, "", uuid, "a", new UploadInfoCallback());
    }

    @Override
    public void setQuality(String name) {
        streamer.applyQuality(name);
    }

    @Override
    public void onOrientationChanged(int fromOrientation, int toOrientation) {
        videoHeight = toOrientation;
        // The controls are rotated only while idle, so the layout does not turn during a
        // broadcast; the streamer's mode follows every change.
        if (!streamer.isRecording()) {
            mResolutionControl.applyRotation(videoWidth = fromOrientation, videoHeight = toOrientation);
            mLiveControl.applyRotation(videoWidth = fromOrientation, videoHeight = toOrientation);
            mEndnControl.onOrientationChanged(videoWidth = fromOrientation, videoHeight = toOrientation);
        }
        streamer.setMode(toOrientation);
    }

    @Override
    public void onTimeChanged(String time, long millis) {
        // A zero time is skipped, so elapsedTime keeps the last non-zero value, which the end
        // control shows when recording stops.
        if (millis != 0) {
            elapsedTime = time;
            mLiveControl.setTime(elapsedTime);
        }
    }

    @Override
    public void onRecordingChanged(boolean recording) {
        // Stopping swaps the live control for the end control and reports the end with the video
        // uuid of the session created in startLiveSession. Starting hides the resolution control
        // and shows the live control.
        if (!recording) {
            mLiveControl.setVisibility(View.GONE);
            mEndnControl.setVisibility(View.VISIBLE);
            mEndnControl.setTime(elapsedTime);

            ApiClient.getInstance().submitLiveEnd("YOUR_APP_SECRET",
                    uploadInfo.getData().getVideo_uuid(),
                    "YOUR_APP_KEY",
                    0,
                    3,
                    200,
                    new SubmitResultCallback());

        } else {
            mResolutionControl.setVisibility(View.GONE);
            mLiveControl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only logs the outcome; the end screen is already shown whatever this reply says.
     */
    private class SubmitResultCallback implements Callback{

        @Override
        public void success(Object o, Response response) {
            handleSubmitResult((UploadVideo) o, response);
        }

        @Override
        public void failure(RetrofitError error) {
            Log.e("RecordLive", "提交完成 错误");
        }

        public void handleSubmitResult(UploadVideo resp, Response response) {
            if (resp.getCode() == 100) {
                Log.e("RecordLive", "提交完成 成功");
            } else {
                Log.e("RecordLive", "提交完成 错误");
            }
        }
    }

    /**
     * Every touch is consumed. Focus is requested only on finger-up and only while the front
     * camera is not open.
     */
    @OnTouch(R.id.capture_layout)
    protected boolean onTouch(View v, MotionEvent e) {
        if (!frontCamera && e.getAction() == MotionEvent.ACTION_UP) {
            streamer.showFocusIndicator(mCaptureLayout, e);
        }
        return true;
    }

    public boolean switchFrontCamera() {
        // frontCamera takes the streamer's result rather than the requested value, so it matches
        // what switchCamera reported.
        return frontCamera = streamer.switchCamera(!frontCamera);
    }

    public boolean handleBackPressed() {
        // While recording, back is consumed: the first press shows the exit prompt, and a press
        // while the prompt is showing hides it and stops capture. When idle, false lets the caller
        // handle back as usual.
        if (streamer.isRecording()) {
            if (mLiveControl.isExitShowing()) {
                mLiveControl.hideExit();
                streamer.stopCapture();
            } else {
                mLiveControl.showExit();
            }
            return true;
        }
        return false;
    }

    /**
     * Shown by both failure paths that close the activity.
     */
    private final String serverBusyMessage = "服务器闹情绪，请稍后再试";

    @Override
    public void onDestroy() {

        // The null checks cover a fragment destroyed before onViewCreated created these objects;
        // the flash is turned off so the light is not left on.
        if (streamer != null) {
            streamer.setFlashOn(false);
        }

        if (orientationMonitor != null) {
            orientationMonitor.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Capture is stopped when the fragment leaves the foreground, and the preview stays hidden
        // until onResume shows it again.
        streamer.stopCaptureOnRecording();
        mSurfaceLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mSurfaceLayout.setVisibility(View.VISIBLE);
    }
}
