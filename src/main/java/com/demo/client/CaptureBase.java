/*
 * Feeds camera frames and microphone PCM into the native encoder, each stamped with milliseconds
 * since the previous item and since the stream began. Video arrives through encodeFrame, is
 * reordered into planar YUV and passed to encodeVideo, while AudioCaptureTask reads the microphone
 * on a background thread and cuts the PCM into fixed-size chunks for encodeAudio. The two sides
 * share the streaming flag: the audio loop turns it on once a video frame arrives within 30 ms of
 * an audio read, and until then both sides keep restarting their clocks and audio is discarded.
 * The expected order is the init calls, prepareCapture, startCapture, then stopCapture, which
 * blocks until the audio task ends and only then calls over.
 */
package com.demo.client;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

public class CaptureBase {
	private int channelConfig;
	private int sampleRate;
	private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	private int width;
	private int height;
	
	private long lastVideoTimestamp=0;
	private long startTime  = 0;
	private long audioStartTime = 0;
	private long audioBaseTime = 0;
	private int relativeTime=0;
	private int absoluteTime = 0;
	/**
	 * Volatile because the background task writes these and stopCapture polls them from another
	 * thread.
	 */
	private volatile boolean taskFinished = false;
	private volatile boolean taskStarted = false;
	private boolean firstFrame = false;
	/**
	 * When true, the next streaming audio read becomes audio time zero.
	 */
	private boolean timeBaseReset = false;
	/**
	 * Time of the latest encodeFrame call, which the audio loop compares with its own reads.
	 */
	private long lastArrival = 0;
	/**
	 * Set only by the audio task and cleared only by stopCapture.
	 */
	private boolean streaming = false;
	/**
	 * Starts at 1 and counts the frames sent, for the average frame rate in encodeFrame.
	 */
	private int frameCount = 1;
	private int maxFps = 0;
	/**
	 * The audio loop keeps reading while this is true.
	 */
	public static boolean capturing = false;

	
	private byte[] rotatedFrame;
	
	private int rotation;
	
	public CaptureBase(){}
	
	public void initRtmpServer(String url, int port, String app, String streamName, int maxfps, int videoWidth, int videoHeight, int vBitrate, int aBitrate, int aSamplerate, int channelC){
		width = videoWidth;
		height = videoHeight;
		maxFps = maxfps;
		this.channelConfig = channelC;
		int channel = channelConfig==AudioFormat.CHANNEL_IN_STEREO ?
				2 : 0;
		this.sampleRate = aSamplerate;
		Log.i("CaptureBase", "initRtmpServer: ip="+url+", "+"port="+port);
		JniNative.initRTMPServer(url, port, app, streamName, maxFps, width, height, vBitrate, aBitrate, sampleRate, channel);
	}
	
	public void initAudioEncoder(int sampleRateIn, int channelIn, int audiobps){
		this.channelConfig = channelIn;
		int channel = channelConfig==AudioFormat.CHANNEL_IN_STEREO ?
				2 : 1;
		this.sampleRate = sampleRateIn;
		Log.i("CaptureBase", "before initAudioEncoder, samplerate="+this.sampleRate+". channels="+channel+", audiobitrate="+audiobps);
		JniNative.initAudioEncoder(this.sampleRate, channel);
		Log.i("CaptureBase", "init AudioEncoder success!");
	}
	
	public void initVideoEncoder(int videoWidth, int videoHeight, int maxfps, int gop, int vbps, int framerate, String profile, int rotation){
		// Kept for encodeFrame, which applies it to every frame; only 0, 180 and 270 have their
		// own cases in rotateFrame.
		this.rotation = rotation;
		width = videoWidth;
		height = videoHeight;
		maxFps = maxfps;
		JniNative.initVideoEncoder(width, height, maxFps, gop, vbps, framerate, "main");
	}
	
	public void startCapture(){
		
		// An AsyncTask can execute only once, so prepareCapture must build a fresh task before
		// each start.
		captureTask.execute();
	}
	
	public void stopCapture(){
		// Resetting the counters makes the next session start its timestamps from zero.
		timeBaseReset = true;
		frameCount = 1;
		absoluteTime = 0;
		relativeTime = 0;
		audioElapsed = 0;
		streaming = false; 
		capturing = false;
		captureTask.cancel(true);
		
		// wait until the audio task has released the recorder
		while(taskStarted && !taskFinished){
			// If the task never began, taskStarted is false and this is skipped; otherwise it
			// polls every 10 ms until doInBackground has released the recorder.
			SystemClock.sleep(10);
		}
		Log.e("CaptureBase", "over 2...");
		// Called only after the audio task ended, so no encodeAudio call can follow it.
		JniNative.over();
		Log.e("CaptureBase", "over ...");
	}
	
	public void prepareCapture(){
		// The first streaming frame is then sent with zero times and starts the video clock.
		firstFrame = true;
		timeBaseReset = true;
		// Cleared so the wait in stopCapture tracks the new task, not the previous one.
		taskFinished = false;
		taskStarted = false;
		capturing = true;
		captureTask = new AudioCaptureTask();
	}
	
	/**
	 * Takes a luma plane of width*height bytes followed by interleaved chroma pairs, and returns
	 * the same number of bytes as luma then two chroma planes, odd-offset bytes first. For width 4
	 * and height 2, case 0 makes the first output row from luma bytes 6, 4, 2, 0, case 180 from 1,
	 * 3, 5, 7, and case 270 reverses the whole plane.
	 */
	private byte[] rotateFrame(byte[] frameIn, int lenIn, int rotation){
		int y_si = width*height;
		byte[] yuv = new byte[lenIn];
		int k=0;
		int i,j;

		switch (rotation) {
		case 0:{
			Log.e("CaptureBase", "0!!!!!!!!!");
			int l = 0;  
			int hw = height*width;  
			int hh = height/2;  
			int hw2 = width/2;

			for (i = 0; i < height; i++) {  
				for (j = 0; j < width; j++) {  
					yuv[l++] = frameIn[hw - height*(j+1)+i];  
				}  
			}

			for (i = 0; i < hh; i++) {  
				for (j = 0; j < hw2; j++) {  
					yuv[l++] = frameIn[((hw2-j-1)*hh+i)*2+hw+1];  
				}  
			}

			for (i = 0; i < hh; i++) {  
				for (j = 0; j < hw2; j++) {  
					yuv[l++] = frameIn[((hw2-j-1)*hh+i)*2+hw];  
				}  
			}
			break;
		}
		case 180:{
			Log.e("CaptureBase", "180!!!!!!!!!");
			int l = 0;  
			int hw = height*width;  
			int hh = height/2;  
			int hw2 = width/2;

			for (i = 0; i < height; i++) {  
				for (j = 0; j < width; j++) {  
					yuv[l++] = frameIn[height - i -1 +j*height];  
				}  
			}

			for (i = 0; i < hh; i++) {  
				for (j = 0; j < hw2; j++) {  
					yuv[l++] = frameIn[(hh-i-1+j*hh)*2+hw+1];  
				}  
			}

			for (i = 0; i < hh; i++) {  
				for (j = 0; j < hw2; j++) {  
					yuv[l++] = frameIn[(hh-i-1+j*hh)*2+hw];  
				}  
			}
			break;
		}
		case 270:{
			Log.e("CaptureBase", "270!!!!!!!!!");
			for (i = height - 1; i >= 0; i--) {  
				for (j = width - 1; j >= 0; j--) {  
					yuv[k++] = frameIn[width*i + j];  
				}  
			}

			for (i = height/2 -1 ; i >=0; i--) {  
				for (j = width/2 - 1; j >=0; j--) {  
					yuv[k++] = frameIn[(j + i*(width/2))*2 + y_si + 1];  
				}  
			}

			for (i = height/2 -1 ; i >=0; i--) {  
				for (j = width/2 - 1; j >=0; j--) {  
					yuv[k++] = frameIn[(j + i*(width/2))*2 + y_si];  
				}  
			}

			break;
		}
		default:{
			
			// Any other rotation copies luma unchanged.
			System.arraycopy(frameIn, 0, yuv, 0, y_si);  
			// interleaved chroma is split into two planes, odd bytes first
			for(i = y_si+1, j = y_si; i < lenIn; i+=2, j++){ 
				yuv[j] = frameIn[i];  
			}  
			// j carries on from the previous loop, so even bytes follow the odd ones; with width
			// 2, height 2 and six bytes, output 4 is input 5 and output 5 is input 4.
			for(i = y_si; i < lenIn; i+=2, j++){  
				yuv[j] = frameIn[i];  
			}  
			break;
		}
	}
	return yuv;
	}
	
	public void encodeFrame(byte[] frame){

		rotatedFrame = rotateFrame(frame, frame.length, rotation);
		long lt = SystemClock.elapsedRealtime(); 
		// Recorded even before streaming so the audio loop can see that frames are arriving.
		lastArrival = lt;
		if(!streaming){
			// Until streaming starts, each frame restarts the video clock, so startTime is the
			// last frame seen before streaming.
			relativeTime = 0;
			absoluteTime = 0;
			startTime = SystemClock.elapsedRealtime();
		}else{
			if(firstFrame){
				lastVideoTimestamp = SystemClock.elapsedRealtime();
				firstFrame = false;
				frameCount++;
				JniNative.encodeVideo(rotatedFrame, rotatedFrame.length, relativeTime, absoluteTime);
			}else{
				long frameElapsed = lt - startTime;
				// Average rate since startTime; 10 frames in 400 ms gives 25. A frame above maxFps
				// is dropped without moving lastVideoTimestamp, so the next frame's relative time
				// covers the gap.
				int  fps = (int) (frameCount*1000/frameElapsed);	
				if (fps > maxFps) {
				} else {
					relativeTime = (int) (lt - lastVideoTimestamp);
					absoluteTime += relativeTime;
					frameCount++;
					JniNative.encodeVideo(rotatedFrame, rotatedFrame.length, relativeTime, absoluteTime);
					Log.e("CaptureBase", "encodevideo, relative time="+ relativeTime+ ", abs time="+absoluteTime);
					lastVideoTimestamp = lt;
				}
			}
		}
		
		

	}
	
	private AudioCaptureTask captureTask ;
	private int audioElapsed=0;

	/**
	 * Records until capturing goes false, setting taskStarted on entry and taskFinished on exit
	 * for stopCapture.
	 */
	class AudioCaptureTask extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... params) {
			taskStarted = true;
			AudioRecord audiorecord = null;
			try {
				int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
				Log.e("CaptureBase","音频数据长度是getMinBufferSize：" + bufferSize);
				// The recorder buffers 64 times the minimum size, while each read takes only the
				// minimum.
				audiorecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize * 64);
				byte[] tempbuffer = new byte[bufferSize];
				// Collects reads until at least one whole chunk is present; leftover bytes stay at
				// its start.
				byte[] pcmBuffer = new byte[16*1024];
				int pcmLength = 0;
					
				//aacFrameBytes表示aac编码器期望接收到数据的长度
				int aacFrameBytes = 0;
				// 2048 bytes is 1024 16-bit samples per channel, the AAC frame size; any setting
				// other than mono counts as two channels.
				aacFrameBytes = 2048 * (channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2);
				 
				int lastAbsTime = 0;
				
				audiorecord.startRecording();
				audioStartTime = SystemClock.elapsedRealtime();
				audioBaseTime = audioStartTime;
				while (capturing) {
					// read
					int readbufferSize = audiorecord.read(tempbuffer, 0, bufferSize);
					if(!streaming){
						// Without streaming, audio read earlier is dropped, so only the latest
						// read is kept.
						pcmLength = 0;
					}
					
					System.arraycopy(tempbuffer, 0, pcmBuffer, pcmLength, readbufferSize);
					pcmLength += readbufferSize;										
					long lt = SystemClock.elapsedRealtime();
					// Once set, only stopCapture clears it again.
					if( Math.abs(lt -lastArrival) <= 30 ){
						streaming = true;
					}
					
					if(streaming){
						if(timeBaseReset){
							audioBaseTime = lt;
							audioElapsed = 0;
							timeBaseReset = false;
						}else{
							audioElapsed = (int) (lt - audioBaseTime);
						}

						// Time since the last stamped chunk is split across the whole chunks and
						// the last chunk takes the exact elapsed time; from 100 ms to 200 ms with
						// three chunks they get 133, 166 and 200.
						int dataCounter = pcmLength / aacFrameBytes;
						int offset = 0;
						if(dataCounter!=0){
							int diff = audioElapsed - lastAbsTime;
							int relt = diff/dataCounter;
							int abst = 0;
							while (pcmLength >= aacFrameBytes) {
								byte[] temp = new byte[aacFrameBytes];
								System.arraycopy(pcmBuffer, offset, temp, 0, aacFrameBytes);


								if((pcmLength)/aacFrameBytes == 1){
									relt = audioElapsed - lastAbsTime;
									abst = audioElapsed;
									
								}else{
									abst = lastAbsTime + relt;

									
								}
								lastAbsTime = abst;
								JniNative.encodeAudio(temp, temp.length, relt, abst);
								
								pcmLength -= aacFrameBytes;
								offset += aacFrameBytes;
							}
							if( pcmLength != 0){
								// Moves the partial chunk to the front so the next read adds to
								// it.
								System.arraycopy(pcmBuffer, offset, pcmBuffer, 0, pcmLength);
							}
						}
						
					}
				}
				audiorecord.stop();
				audiorecord.release();
				// Clearing it stops finally from releasing the recorder a second time.
				audiorecord = null;

			} catch (Exception e) {
			e.printStackTrace();
			} finally {
				if (audiorecord != null) {
					audiorecord.release();
				}
			}
			// Set after the recorder is released so stopCapture's wait ends only then.
			taskFinished = true;
			return null;
		}		 
	}
}
