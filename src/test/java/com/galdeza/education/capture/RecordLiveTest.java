/*
 * Drives the recording and live features from MainActivity's discovery tab through to the backend,
 * using ScreenTest's backend and waiting helpers. Each test first signs in with a profile fetched
 * from the backend's login action, then opens every screen from the Intent the previous screen
 * started. The test also plays the device: surfaceUp feeds the SurfaceHolder callbacks, the
 * recording test writes the clip file itself, stream pushes camera frames, and microphone makes
 * ShadowAudioRecord return audio at real speed. Assertions read what the backend received, grouped
 * by action name, and what the screens show.
 */
package com.galdeza.education.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.VideoView;


import com.demo.client.CaptureBase;
import com.galdeza.education.R;
import com.galdeza.education.ScreenTest;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.service.UploadVideoService;
import com.galdeza.education.ui.MainActivity;
import com.galdeza.education.ui.MyVideoActivity;
import com.galdeza.education.ui.RecordLiveActivity;
import com.galdeza.education.ui.RecordResultActivity;
import com.galdeza.education.ui.RecordUploadInfoActivity;
import com.galdeza.education.ui.RecordVideoActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Recording a video and uploading it, and going live, from the discovery tab. The device is Robolectric's: the
 * test brings the preview surface up, writes the clip where the recorder was told to, delivers the camera's
 * frames and plays the microphone.
 */
public class RecordLiveTest extends ScreenTest {


    @After
    public void microphoneOff() {
        // ShadowAudioRecord's source is static, so it is cleared after each test to keep the next
        // test's microphone off.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordedClipReachesTheResultPageAndItsUploadTheBackend() throws Exception {
        login();
        MainActivity main = startApp();
        RecordVideoActivity record = open(discoveryItem(main, "上传视频"));
        // The recording screen asks for an upload address when it opens; exactly one such request
        // means it has finished loading.
        await(() -> backend.received("requestUploadUrl").size() == 1);
        // The SurfaceHolder callback that surfaceUp returns is the LocalRecorder that will do the
        // recording.
        LocalRecorder recorder = (LocalRecorder) surfaceUp(record);

        record.findViewById(R.id.btn_capture).performClick();
        idle();
        assertTrue(recorder.isRecording());
        byte[] clip = new byte[10000];
        // The test writes the 10000-byte clip itself at the recorder's filePath before the second
        // click stops the recording.
        Files.write(new File(recorder.filePath).toPath(), clip);
        record.findViewById(R.id.btn_capture).performClick();
        idle();

        // Stopping the recording starts the result screen with the clip's path, and its player is
        // then playing that file.
        RecordResultActivity result = open(started(record));
        VideoView player = result.findViewById(R.id.video_view);
        assertEquals(recorder.filePath, shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());

        result.findViewById(R.id.upload).performClick();
        idle();
        RecordUploadInfoActivity info = open(started(result));
        ((EditText) info.findViewById(R.id.edit_title)).setText("我的第一课");
        ((CheckBox) info.findViewById(R.id.checkbox)).setChecked(true);
        info.findViewById(R.id.release_image_upload).performClick();
        idle();
        MyVideoActivity myVideos = open(started(info));

        // The upload service is run by hand from the Intent the info page started, with start id
        // 1.
        Robolectric.buildService(UploadVideoService.class, uploadStarted(info)).create().startCommand(0, 1);
        // Read before the looper runs again, while the page still lists the upload as in progress
        // with the clip's size.
        assertTrue(laidOut(myVideos).containsAll(Arrays.asList("我的第一课", "上传中", "0.01M"))); // the uploading page
        await(() -> !backend.received("update_status").isEmpty());
        Map<String, String> created = backend.received("createLive").get(0);
        assertEquals("我的第一课", created.get("title"));
        // direct is "0" for a recorded upload and "1" for a live stream, as the live test checks.
        assertEquals("0", created.get("direct"));
        assertEquals(3, backend.received("file_content").size()); // 10000 bytes in blocks of 4096
        // The blocks' bodyLength values add up to the clip's size: 4096 + 4096 + 1808 = 10000, so
        // no byte is lost or sent twice.
        int sent = 0;
        for (Map<String, String> block : backend.received("file_content")) {
            sent += Integer.parseInt(block.get("bodyLength"));
        }
        assertEquals(clip.length, sent);
        // Once the upload ends, the in-progress list empties and the title then appears on the
        // uploaded page.
        await(() -> texts(myVideos).contains("没有正在上传的视频"));
        await(() -> laidOut(myVideos).contains("我的第一课")); // now on the uploaded page, the screen still open
    }

    @Test
    public void uploadInfoNeedsTheConsentAndATitle() throws Exception {
        login();
        RecordUploadInfoActivity info = open(new Intent(RuntimeEnvironment.getApplication(), RecordUploadInfoActivity.class)
                .putExtra("recording_path", "/sdcard/DIYvideos/clip.mp4").putExtra("recording_name", "clip.mp4"));
        EditText title = info.findViewById(R.id.edit_title);
        // With no title typed, the hint shows the recording's name.
        assertEquals("clip.mp4", title.getHint().toString());

        info.findViewById(R.id.release_image_upload).performClick();
        idle();
        // Without consent, the click only shows a toast.
        assertEquals("请先阅读并接受上传协议", toast());
        ((CheckBox) info.findViewById(R.id.checkbox)).setChecked(true);
        // A title of only spaces counts as no title.
        title.setText("   ");
        info.findViewById(R.id.release_image_upload).performClick();
        idle();
        assertEquals("亲，还未输入标题哦", toast());
        // Neither refused click starts the upload service or another screen, and the page stays
        // open.
        assertNull(uploadStarted(info));
        assertNull(started(info));
        assertFalse(info.isFinishing());
    }

    @Test
    public void goingLiveStreamsUntilTheUserEndsIt() throws Exception {
        // Set before any screen opens, so the live capture reads paced audio from the start.
        microphone();
        login();
        MainActivity main = startApp();
        Activity liveInfo = open(discoveryItem(main, "我要直播"));
        ((EditText) liveInfo.findViewById(R.id.edit_title)).setText("数学直播");
        ((CheckBox) liveInfo.findViewById(R.id.checkbox)).setChecked(true);
        liveInfo.findViewById(R.id.release_image_upload).performClick();
        idle();
        RecordLiveActivity live = open(started(liveInfo));
        LiveStreamer streamer = (LiveStreamer) surfaceUp(live);
        await(() -> !backend.received("requestUploadUrl").isEmpty());

        live.findViewById(R.id.start).performClick();
        idle();
        // Camera frames are delivered until the streamer reports that it is recording.
        stream(streamer, () -> streamer.isRecording());
        assertEquals("数学直播", backend.received("createLive").get(0).get("title"));
        assertEquals("1", backend.received("createLive").get(0).get("direct"));
        assertTrue(streamer.isRecording());

        // Back asks for confirmation first instead of leaving the screen.
        live.onBackPressed();
        assertTrue(texts(live).contains("确定结束直播吗？"));
        live.findViewById(R.id.exit_ok).performClick();
        idle();
        assertFalse(streamer.isRecording());
        assertFalse(CaptureBase.capturing); // the microphone's task has ended
        assertTrue(texts(live).contains("直播已结束"));
        await(() -> !backend.received("submitLiveEnd").isEmpty());
        // Ending the stream creates no second live entry.
        assertEquals(backend.received("createLive").size(), 1);
        live.findViewById(R.id.end_control).findViewById(R.id.btn_close).performClick();
        idle();
        assertTrue(live.isFinishing());
    }

    @Test
    public void liveControlsSetQualityFlashAndCamera() throws Exception {
        microphone();
        login();
        RecordLiveActivity live = open(new Intent(RuntimeEnvironment.getApplication(), RecordLiveActivity.class)
                .putExtra("title", "英语直播"));
        LiveStreamer streamer = (LiveStreamer) surfaceUp(live);
        await(() -> !backend.received("requestUploadUrl").isEmpty());

        // Standard quality sets a preview 640 wide.
        live.findViewById(R.id.radio_btn_2).performClick(); // 标清
        idle();
        assertEquals(640, streamer.camera.getParameters().getPreviewSize().width);
        live.findViewById(R.id.radio_btn_3).performClick(); // 高清: without 1280x720, the largest size that fits
        idle();
        assertEquals(640, streamer.camera.getParameters().getPreviewSize().width);
        live.findViewById(R.id.start).performClick();
        idle();
        stream(streamer, () -> streamer.isRecording());
        View liveControl = live.findViewById(R.id.live_control);
        liveControl.findViewById(R.id.btn_flash).performClick();
        idle();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, streamer.camera.getParameters().getFlashMode());
        liveControl.findViewById(R.id.btn_flip).performClick();
        idle();
        // After the flip, camera id 1 is open, and the flash button then only shows a message that
        // the front camera has no flash.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        liveControl.findViewById(R.id.btn_flash).performClick();
        idle();
        assertTrue(texts(live).contains("前置摄像头无闪光灯"));
        // Two presses of back, the first bringing up the end confirmation, leave the streamer no
        // longer recording.
        live.onBackPressed();
        live.onBackPressed();
        assertFalse(streamer.isRecording());
    }

    // ------------- the user and the device -------------

    /** Signs zhangsan in as the login screen does, with the profile that the backend answers (he may go live). */
    private void login() throws Exception {
        // Calls the backend's login action directly over HTTP and stores the answer as the login
        // screen would, so the app starts signed in.
        try (Reader in = new InputStreamReader(new URL(backend.url() + "/api/loginIn.action?uname=zhangsan&pwd=123456")
                .openStream(), StandardCharsets.UTF_8)) {
            UserProfile profile = new Gson().fromJson(in, UserProfile.class);
            AccountSession.getInstance(RuntimeEnvironment.getApplication()).login("zhangsan", "123456", profile);
        }
    }

    /** The discovery tab's item with this text, clicked: the Intent it started. */
    private static Intent discoveryItem(MainActivity main, String text) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("touch");
        // Switching to the tab tagged touch lays out its items as visible, so find can reach them.
        idle();
        View item = find(main.getWindow().getDecorView(), text);
        // The text view may sit inside the clickable row, so the loop climbs through its parents
        // to the first view that has a click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        idle();
        return started(main);
    }

    /** The preview surface comes up, as on the device; returns the capture it reaches. */
    private static CameraCapture surfaceUp(Activity activity) {
        SurfaceView view = activity.findViewById(R.id.surface_capture);
        CameraCapture capture = null;
        // Every registered callback is created and then resized to 480x800; the last one is
        // returned, so the activity's capture has to be the only or the last callback.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
            callback.surfaceChanged(view.getHolder(), 0, 480, 800);
            capture = (CameraCapture) callback;
        }
        idle();
        return capture;
    }

    /** The texts of the window laid out as its next frame will be, before the main looper runs again. */
    private static List<String> laidOut(Activity activity) {
        // Measures and lays out without running the looper, so the texts show the state just set,
        // before posted work changes the screen.
        View window = activity.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        return texts(window);
    }

    /** The text of the app's last toast (ToastUtils2 shows it in a view of its own). */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** The service start that carries a video, or null. */
    private static Intent uploadStarted(Activity activity) {
        // Started services are taken one by one until one carries recording_path; any taken before
        // it are discarded.
        for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
            if (i.hasExtra("recording_path")) {
                return i;
            }
        }
        return null;
    }

    /** The microphone gives its buffers in real time, as a device's does. */
    private static void microphone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // A read of n bytes sleeps n × 1000 / 22050 ms, so 4410 bytes, for example,
                    // take 200 ms.
                    Thread.sleep(sizeInBytes * 1000L / (11025 * 2));
                } catch (InterruptedException e) {
                    // An interrupted read returns 0 bytes at once, so a capture thread that is
                    // being stopped is not held up.
                    return 0;
                }
                return sizeInBytes;
            }
        });
    }

    /** The camera gives a frame every 20 ms of the device's clock until done holds. */
    private static void stream(CameraCapture capture, java.util.function.BooleanSupplier done) throws InterruptedException {
        await(() -> {
            Camera.Size size = capture.camera.getParameters().getPreviewSize();
            // One frame is width × height × 3 / 2 bytes, the size of Android's default YUV 4:2:0
            // preview frame; at 640 × 480 that is 460800 bytes.
            shadowOf(capture.camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
            // Advances the main looper's clock 20 ms per frame, so work timed on the main thread
            // runs at device pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }
}
