/*
 * Wraps MediaRecorder to record a camera to a file. initialize must come first: it ends any
 * previous session, unlocks the camera and attaches it to a new recorder. startRecording then
 * configures and starts that recorder. stopRecording stops and releases it and relocks the camera
 * for the app. onError resets a recorder that reports an error.
 */
package com.galdeza.education.capture;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.SurfaceHolder;

import com.galdeza.education.util.ToastUtils2;

public class VideoRecorder implements MediaRecorder.OnErrorListener {
	private Camera camera;
	private MediaRecorder recorder;
	private boolean recording;
	private Context context;

	public void initialize(Context context, Camera camera) {
		this.camera = camera;
		this.context = context;
		// Releases any earlier recorder and relocks the camera before it is unlocked again for the
		// new recorder.
		stopRecording();
		// MediaRecorder.setCamera requires the app to unlock the camera first.
		camera.unlock();
		recorder = new MediaRecorder();
		recorder.reset();
		recorder.setCamera(camera);
		recorder.setOnErrorListener(this);
	}

	public void startRecording(SurfaceHolder previewDisplay,
			String saveFilePath, int orientationHint, int videoHeight, int videoWidth, int fps,
			int vbitrate) {
		// MediaRecorder needs the sources set before the output format, and the encoders, size and
		// rate after it; otherwise these calls throw IllegalStateException.
		recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

		recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);// 设置输出格式
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setVideoEncoder(MediaRecorder.VideoEncoder.MPEG_4_SP);// 指定视频编解码格式

		// The width is passed first.
		recorder.setVideoSize(videoWidth, videoHeight);// 视频分辨率
		recorder.setVideoFrameRate(fps);// 设置录制速率fps
		// vbitrate is scaled by 1024, so 512 gives 524288 bit/s.
		recorder.setVideoEncodingBitRate(vbitrate * 1024);

		recorder.setOrientationHint(orientationHint);
		recorder.setPreviewDisplay(previewDisplay.getSurface());// 预览

		recorder.setOutputFile(saveFilePath);// 输出文件路径
		try {
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			// If prepare or start fails, the context is cast to an Activity and finished, so
			// callers must pass an Activity.
			Log.e("VideoRecorder", "Error ", e);
			ToastUtils2.makeToast(context, "机器不支持当前的清晰度，请重新选择后开始录制.");
			((Activity) context).finish();
		}
		recording = true;
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		if (mr != null)
			try {
				mr.reset();
			} catch (Exception e) {
				Log.e("VideoRecorder", "Error ", e);
			}
	}

	// 停止录制并释放资源，停止失败时返回false
	public boolean stopRecording() {
		boolean status = true;
		if (recorder != null) {
			try {
				// stop throws when no valid data was recorded, for example when it is called right
				// after start. That case returns false, and the recorder is released either way.
				recorder.stop();
			} catch (Exception e) {
				Log.e("RecorderError","", e);
				status = false;
			}
			recorder.release();
			recorder = null;
		}
		if (camera != null)
			camera.lock();
		recording = false;
		return status;
	}

}
