package com.galdeza.education.capture;

/**
 * Contract for the capture screen's buttons: toggling the recording, picking a local video,
 * switching to the front camera, turning the flash on and choosing the quality.
 */
public interface RecordingControl {

	public abstract void toggleRecording();

	public abstract boolean toggleFrontCamera();

	public abstract void pickLocalVideo();
	
	public abstract void setFlashOn(boolean on);
	
	public abstract void setQuality(String quality);
	
}
