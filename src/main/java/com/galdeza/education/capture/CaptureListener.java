/*
 * Receives recording state and elapsed time from CameraCapture, the time both as "hh : mm : ss"
 * text and as total seconds.
 */
package com.galdeza.education.capture;

public interface CaptureListener {


    void onTimeChanged(String time, long seconds);

    void onRecordingChanged(boolean recording);

}
