/*
 * Drives each recorded video through three stages: onStartCommand saves a table row and registers
 * the video with the server, the callback queues the file upload on the single executor thread,
 * and results return to the main thread through the handler, which updates or deletes the row and
 * posts events. The same UploadingVideo object travels through every stage and its percent is the
 * progress state: 0 at start, the task's progress while sending, 100 with the row deleted on
 * success, -1 on failure.
 */
package com.galdeza.education.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.galdeza.education.AppConstants;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.capture.UploadTask;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.UploadingVideo;
import com.galdeza.education.model.UploadVideo;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.model.eventbus.EventRefreshUploadVideo;
import com.galdeza.education.model.eventbus.EventUploadVideo;
import com.galdeza.education.model.eventbus.EventUploadVideoSuccess;
import com.galdeza.education.util.UploadVideoUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 上传录制的视频：先把视频信息提交给服务器，再把文件分块上传到服务器给出的地址。上传进度记在上传表中，
 * 正在上传页面据此显示；上传完成后从表中删去，视频改由已上传页面从服务器取得。
 * MainActivity 启动时不带视频，此时什么也不做。
 */
public class UploadVideoService extends Service {

    /**
     * Uploads run one at a time, in the order the videos were handed in.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * On the main thread: every table write and every event goes through it, so the uploading page
     * sees the rows change on its own thread.
     */
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, which runs on the main thread, so everything posted to it runs on
        // the main looper.
        handler = new Handler();
    }

    /**
     * Extras: recording_path (the video file), title, content, recording_image (its thumbnail) and
     * recording_data (the requestUploadUrl answer, for its access key).
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("recording_path")) {
            String path = intent.getStringExtra("recording_path");
            // The row starts with a null id and percent 0; the size is read now with File.length,
            // which gives 0 for a missing file.
            UploadingVideo video = new UploadingVideo(null, intent.getStringExtra("title"),
                    intent.getStringExtra("content"), path, new File(path).length(), 0,
                    intent.getStringExtra("recording_image"));
            // The returned id is the key later used by update and deleteByKey, so it has to be set
            // before any upload stage touches the row.
            video.setId(UploadVideoUtil.saveUploadingVideo(this, video));
            // Posted after the row is saved, so a page reloading on this event finds the new row.
            EventBus.getDefault().post(new EventRefreshUploadVideo());
            // recording_data may be absent; submitVideoInfo then sends an empty access key instead
            // of failing.
            submitVideoInfo(video, (UploadVideo) intent.getSerializableExtra("recording_data"));
        }
        // START_NOT_STICKY: if the process dies the system does not recreate the service, so an
        // interrupted upload is not resumed from here.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Registers the video with its title and description, in the form the live screen uses, but
     * as a recording (direct 0). The answer names the upload address.
     */
    private void submitVideoInfo(UploadingVideo video, UploadVideo uploadData) {
        UserProfile profile = AccountSession.getInstance(this).getProfile();
        int userId = profile.getUid();
        // For uid 42 this gives "42_" followed by the app key; the same value goes into the JSON
        // and as its own createLive argument.
        String uuid = userId + "_" + AppConstants.appKey;
        String fileName = new File(video.getUrl()).getName();
        // Either a null answer or a null data field gives an empty key rather than null.
        String accessKey = uploadData == null || uploadData.getData() == null ? ""
                : uploadData.getData().getServer_access_key();

        // Serialized below into one JSON string passed as a single argument; mediaComment is empty
        // rather than null when the video has no content.
        Map<String, String> map = new HashMap<>();
        map.put("appId", "1");
        map.put("userId", "" + userId);
        map.put("nickName", "" + profile.getNickname());
        map.put("mediaName", fileName);
        map.put("mediaComment", video.getContext() == null ? "" : video.getContext());
        map.put("uuid", uuid);

        // Returns at once; nothing is queued on the executor until the server's answer reaches
        // VideoInfoCallback.
        ApiClient.getInstance().createLive(fileName, video.getTitle(), "YOUR_APP_KEY", "YOUR_APP_SECRET",
                accessKey, new JSONObject(map).toString(), String.valueOf(userId), "",
                video.getContext() == null ? "" : video.getContext(), 0, 3, 0, "", uuid, "a",
                new VideoInfoCallback(video));
    }

    /**
     * Only code 100 starts the file upload; anything else marks the row failed (-1).
     */
    private class VideoInfoCallback implements Callback {
        private final UploadingVideo video;

        VideoInfoCallback(UploadingVideo video) {
            this.video = video;
        }

        /**
         * Retrofit delivers these callbacks on the main thread, so the direct onUploadFailed calls
         * here write the table on that thread too.
         */
        @Override
        public void success(Object o, Response response) {
            UploadVideo result = (UploadVideo) o;
            // Both checks are needed because the upload address and the video uuid used by
            // UploadRunnable come from data.
            if (result.getCode() == 100 && result.getData() != null) {
                executor.execute(new UploadRunnable(video, result.getData().getHttp_upload_url(),
                        result.getData().getVideo_uuid()));
            } else {
                Log.e("UploadVideoService", "提交视频信息失败 " + result.getCode());
                // No upload address or uuid exists yet, so the failure event carries null for
                // both.
                onUploadFailed(video, null, null);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            Log.e("UploadVideoService", "提交视频信息失败", error);
            onUploadFailed(video, null, null);
        }
    }

    /**
     * Sends the file in blocks through UploadTask on the executor thread, while ProgressRunnable
     * copies its progress into the table every half second.
     */
    private class UploadRunnable implements Runnable {
        private final UploadingVideo video;
        private final String uploadUrl;
        private final String videoUuid;

        UploadRunnable(UploadingVideo video, String uploadUrl, String videoUuid) {
            this.video = video;
            this.uploadUrl = uploadUrl;
            this.videoUuid = videoUuid;
        }

        @Override
        public void run() {
            // Runs on the executor thread; a new UploadTask per video means no state carries over
            // from an earlier upload.
            UploadTask task = new UploadTask();
            task.setUploadTarget(uploadUrl, video.getUrl());
            ProgressRunnable progress = new ProgressRunnable(video, task, uploadUrl, videoUuid);
            // The progress loop starts before the first network call, so it reports from the very
            // first block onwards.
            handler.post(progress);
            try {
                // The three steps run in this order; an exception in any of them skips the rest
                // and marks the whole upload failed.
                task.createTask();
                task.uploadBlocks();
                task.updateStatus();
                // Set before the result is posted, so any progress tick that runs after it returns
                // instead of overwriting 100 or -1.
                progress.finished = true;
                handler.post(new UploadDoneRunnable(video, uploadUrl, videoUuid));
            } catch (Exception e) {
                Log.e("UploadVideoService", "上传失败 " + video.getUrl(), e);
                progress.finished = true;
                handler.post(new UploadFailedRunnable(video, uploadUrl, videoUuid));
            }
        }
    }

    private class ProgressRunnable implements Runnable {
        private final UploadingVideo video;
        private final UploadTask task;
        private final String uploadUrl;
        private final String videoUuid;
        /**
         * Volatile because the executor thread sets it while the main thread reads it on each
         * tick.
         */
        volatile boolean finished;

        ProgressRunnable(UploadingVideo video, UploadTask task, String uploadUrl, String videoUuid) {
            this.video = video;
            this.task = task;
            this.uploadUrl = uploadUrl;
            this.videoUuid = videoUuid;
        }

        @Override
        public void run() {
            if (finished) {
                return;
            }
            // Writes only when the percent changed, so a stalled upload costs no table update or
            // event every half second.
            if (task.getProgress() != video.getPercent()) {
                updateProgress(video, task.getProgress(), uploadUrl, videoUuid);
            }
            // Reposts itself every 500 ms; the loop ends only when a tick sees finished and does
            // not repost.
            handler.postDelayed(this, 500);
        }
    }

    private class UploadDoneRunnable implements Runnable {
        private final UploadingVideo video;
        private final String uploadUrl;
        private final String videoUuid;

        UploadDoneRunnable(UploadingVideo video, String uploadUrl, String videoUuid) {
            this.video = video;
            this.uploadUrl = uploadUrl;
            this.videoUuid = videoUuid;
        }

        @Override
        public void run() {
            // Set to 100 and announced but never written, because the row is deleted right after;
            // EventUploadVideoSuccess follows the deletion.
            video.setPercent(100);
            postProgress(video, uploadUrl, videoUuid);
            GreenDaoHelper.getInstance(UploadVideoService.this).getUploadingVideoDao().deleteByKey(video.getId());
            EventBus.getDefault().post(new EventUploadVideoSuccess());
        }
    }

    private class UploadFailedRunnable implements Runnable {
        private final UploadingVideo video;
        private final String uploadUrl;
        private final String videoUuid;

        UploadFailedRunnable(UploadingVideo video, String uploadUrl, String videoUuid) {
            this.video = video;
            this.uploadUrl = uploadUrl;
            this.videoUuid = videoUuid;
        }

        @Override
        public void run() {
            onUploadFailed(video, uploadUrl, videoUuid);
        }
    }

    /**
     * A percent of -1 marks the row failed; the uploading page shows it as such.
     */
    private void onUploadFailed(UploadingVideo video, String uploadUrl, String videoUuid) {
        updateProgress(video, -1, uploadUrl, videoUuid);
    }

    private void updateProgress(UploadingVideo video, int percent, String uploadUrl, String videoUuid) {
        // The row is updated before the event is posted, so a listener rereading the table sees
        // the new percent.
        video.setPercent(percent);
        GreenDaoHelper.getInstance(this).getUploadingVideoDao().update(video);
        postProgress(video, uploadUrl, videoUuid);
    }

    private void postProgress(UploadingVideo video, String uploadUrl, String videoUuid) {
        // Takes the percent from video, so callers set it first; uploadUrl and videoUuid are null
        // for failures before the upload started.
        EventUploadVideo event = new EventUploadVideo();
        event.setVideo_uuid(videoUuid);
        event.setHttp_upload_url(uploadUrl);
        event.setRecording_path(video.getUrl());
        event.setCurrentProgress(video.getPercent());
        EventBus.getDefault().post(event);
    }
}
