/*
 * Streams camera preview frames through a CaptureBase instance from within the CameraCapture
 * lifecycle callbacks. onCapturePrepare and onCaptureStop forward directly to the streamer.
 * onCaptureBegin calls initRtmpServer, initAudioEncoder and initVideoEncoder in that order and
 * then starts capture. onPreviewFrame passes frames on only while the inherited recording flag is
 * set. setStreamParams must be called before capture begins, since onCaptureBegin parses port and
 * reads host, path and fileName.
 */
package com.galdeza.education.capture;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import com.demo.client.CaptureBase;

public class LiveStreamer extends CameraCapture {

    protected String host, port, path, fileName;
    private CaptureBase streamer = new CaptureBase();

    public LiveStreamer(Context context) {
        super(context);
    }

    public void setStreamParams(String host, String port, String path, String name) {
        this.host = host;
        this.port = port;
        this.path = path;
        this.fileName = name;
    }

    @Override
    protected void onCapturePrepare() {
        streamer.prepareCapture();
    }

    @Override
    protected void onCaptureStop() {
        streamer.stopCapture();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive before recording begins or after it stops are dropped.
        if (recording) {
            streamer.encodeFrame(data);
        }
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
        String filelocal = fileName;
        // Both bitrate and port are strings, so a non-numeric value throws NumberFormatException
        // before any streamer call is made.
        int bitrate = Integer.parseInt(this.bitrate);
        int port = Integer.parseInt(this.port);
        // Portrait and reverse landscape swap the preview width and height and use 90 or 270
        // degrees. Landscape and any other mode, such as -1, keep the preview size and 0 degrees.
        // Example: a 640x480 preview in portrait becomes w=480, h=640.
        switch (mode) {
            case DeviceOrientationMonitor.ROTATION_POTRAIT:
                h = previewSize.width;
                w = previewSize.height;
                rotationDegrees = 90;
                break;
            case DeviceOrientationMonitor.ROTATION_LANDSACPE:
                rotationDegrees = 0;
                break;
            case DeviceOrientationMonitor.ROTATION_REVERSE_LANDSCAPE:
                h = previewSize.width;
                w = previewSize.height;
                rotationDegrees = 270;
                break;
        }
        streamer.initRtmpServer(host, port, path, filelocal, fps, h, w,
                bitrate, maxRetries, audioSampleRate, bitsPerSample);
        Log.i("GaldeZa", " "+host+" "+port+" "+path+" "+filelocal+" "+fps+" "+h+" "+w+" "+bitrate+" "
                +maxRetries+" "+audioSampleRate+" "+bitsPerSample);
        streamer.initAudioEncoder(audioSampleRate, bitsPerSample, maxDuration);
        Log.i("GaldeZa", " "+audioSampleRate+" "+bitsPerSample+" " +maxDuration);
        streamer.initVideoEncoder(h, w, fps, bitrate, 0, 1, "main", rotationDegrees);
        Log.i("GaldeZa", " "+h+" "+w+" "+fps+" "+bitrate+" "+rotationDegrees);
        streamer.startCapture();
        // Logs the unswapped preview size, so in portrait it differs from the w and h given to the
        // encoders.
        Log.i("GaldeZa","初始化的参数依次是(宽，高，frame_rate，bit_rate，视频名)："+ previewSize.width +","
                +previewSize.height+","+fps+","+bitrate+","+filelocal);
    }

}
