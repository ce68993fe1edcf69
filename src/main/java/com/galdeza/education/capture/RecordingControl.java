package com.galdeza.education.capture;

/**
 * Contract for starting, stopping and muting a recording, and for naming its output file.
 */
public interface RecordingControl {

	public abstract void startRecording();

	public abstract boolean isRecording();

	public abstract void stopRecording();
	
	public abstract void setMuted(boolean muted);
	
	public abstract void setFileName(String fileName);
	
}
