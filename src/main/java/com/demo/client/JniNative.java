/*
 * Static native bindings into the avencoder library, which is loaded once when the class
 * initializes. One group sets up the RTMP connection and encoders, encodes audio and video with
 * relative and absolute millisecond times, and ends with over; a second group takes a single
 * absolute time per item.
 */
package com.demo.client;

public class JniNative {
	/**
	 * CaptureBase passes rel as milliseconds since the previous item of the same kind and abs as
	 * the running total.
	 */
	public static native void encodeAudio(byte[] bt, int len, int rel,int abs);
	public static native void encodeVideo(byte[] bt, int len, int rel, int abs);
	public static native void over();
	public static native void initRTMPServer(String ip, int port, String app, String stream, int maxFps, int width, int height, int videoBps, int audioBps, int sampleRate, int channel);
	public static native void initAudioEncoder(int sampleRate, int channel);
	public static native void initVideoEncoder(int width, int height, int maxFps, int gop, int bps, int framerate, String profile);
	
	public static native void diy_capture_init(int niceType,int sampleRate, int channel,int samplefmt,int videobitrate,int syncFrames,int framerate,String profile);
	public static native void diy_encode_video(byte[] bt, int len,long absTime);
	public static native void diy_encode_audio(byte[] bt, int len,long absTime);
	public static native int  diy_schedule();
	public static native void diy_capture_close();
	public static native void diy_capture_clear();
	
	public static native void RegisterCallBack(NativeCallback nc);
	 
	 static {
	  //加载库名称（不包含前缀lib和后缀.so）
	  System.loadLibrary("avencoder");
	 }
	

}
