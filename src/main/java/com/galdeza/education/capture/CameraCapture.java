/*
 * Wraps android.hardware.Camera for capture screens. The SurfaceHolder callbacks drive the
 * camera's life: surfaceCreated opens it and binds the holder, surfaceChanged runs
 * configureParameters and starts preview, and surfaceDestroyed stops any recording and releases
 * it. switchCamera and applyQuality reopen the camera to change facing or quality. Subclasses
 * receive preview frames as the Camera.PreviewCallback and implement onCapturePrepare,
 * onCaptureBegin and onCaptureStop, which startCapture and stopCapture call around the recording
 * flag. While recording, a single-thread scheduler posts a tick every second to TimerHandler,
 * which counts elapsedSeconds and reports the time to the CaptureListener.
 */
package com.galdeza.education.capture;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galdeza.education.R;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.ScreenUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 *
 * 视频抓拍功能封装
 *
 */
public abstract  class CameraCapture implements Camera.PreviewCallback, SurfaceHolder.Callback{

    /**
     * 视频帧率
     */
    protected int fps;
    /**
     * Starts as "300000". configureParameters replaces it with "150", "300" or "600" when quality
     * is one of its three labels, and leaves it unchanged otherwise.
     */
    protected String bitrate;
    /**
     * Must be "流畅", "标清" or "高清" for configureParameters to choose a size and bitrate. Any other
     * value keeps the previous previewSize.
     */
    protected String quality = "流畅";
    //采样位数
    protected int bitsPerSample;
    //视频尺寸
    protected Camera.Size previewSize;
    //采样率
    protected int audioSampleRate;
    //摄像头方向
    protected int cameraFacing;
    //最大录制时间
    protected int maxDuration;
    //当前录制时间（产生变化的）
    protected int elapsedSeconds;
    //最大重试次数
    protected int maxRetries;

    /*布尔状态*/
    protected boolean frontCamera;
    /**
     * Set by startCapture and cleared by stopCapture. Callers test it before calling stopCapture,
     * because the timer fields that stopCapture uses exist only after a start.
     */
    protected boolean recording;
    /**
     * True from a tap in showFocusIndicator until FocusResetRunnable clears it on the UI thread.
     * While it is true, new focus taps are ignored.
     */
    protected boolean focusing;

    //UI相关
    protected View previewView;
    /**
     * Kept from surfaceCreated so that switchCamera can bind a newly opened camera to the same
     * surface.
     */
    protected SurfaceHolder surfaceHolder;

    /**
     * Null before surfaceCreated, after release, and after any failed open. The public methods
     * that use it check for null first.
     */
    protected Camera camera;
    /**
     * Read from the camera, changed by configureParameters, and written back before startPreview.
     */
    protected Camera.Parameters cameraParams;
    /**
     * 最大尺寸
     */
    protected static int maxWidth = 800;
    protected Context context;

    protected CaptureListener captureListener;
    protected int mode;
    /**
     * Created again by each startCapture. stopCapture cancels it and shuts the executor down, so
     * every recording gets a new executor.
     */
    protected ScheduledFuture<?> timerFuture;
    private ScheduledExecutorService timerExecutor;
    /**
     * Built in the constructor, so the Handler binds to the looper of the thread that constructs
     * this object, and handleMessage runs on that thread.
     */
    protected TimerHandler timerHandler;


    /**
     * Refilled on each configureParameters call from the current camera's parameters.
     */
    protected ArrayList<Camera.Size> supportedSizes;
    /**
     * Holds rates in the order the camera reports them. The fps choice takes the first entry at or
     * below 30.
     */
    protected ArrayList<Integer> supportedFrameRates;


    /**
     * Only sets defaults and the timer handler. The camera stays null until surfaceCreated or
     * switchCamera opens it.
     */
    public CameraCapture(Context context) {
        super();

        fps = 20;
        quality = "流畅";
        mode = 0;
        maxRetries = 3;
        maxDuration = 15000;
        recording = false;
        focusing = false;
        frontCamera = false;
        bitrate = "300000";

        supportedSizes = new ArrayList();
        supportedFrameRates = new ArrayList();
        timerHandler = new CameraCapture.TimerHandler(this);

        this.context = context;
    }


    /**********************************SurfaceHolder.Callback 回调 start********************************************/
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is stored even if opening fails, so a later switchCamera can still bind to
        // it.
        surfaceHolder = holder;
        try {
            // A camera already opened by switchCamera is reused. Otherwise Camera.open() takes the
            // first back-facing camera.
            if(camera == null) {
                camera = Camera.open();
            }
            this.applyDisplayOrientation(this.camera);
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            // Any failure here, such as a missing camera permission, shows a dialog. Both of its
            // buttons, handled by PermissionCallback, finish the Activity.
            DialogHelper.showRegisterDialog(context, "取消", "去设置",
                    "请在设置-应用-互动教育-权限中开启相机权限",
                    new PermissionCallback(this));
            // Releases a half-opened camera and nulls it. surfaceChanged then skips configuration
            // because camera is null.
            if(camera != null) {
                try {
                    camera.stopPreview();
                } catch (Exception stopError) {
                    Log.e("CaptureCallback", "stopPreview 错误");
                }

                camera.release();
                camera = null;
            }

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Runs after surfaceCreated and on every size change. Each run re-reads the parameters and
        // reconfigures before starting preview, so quality and orientation are applied again.
        if(camera != null) {
            this.cameraParams = camera.getParameters();
            this.configureParameters(this.cameraParams);
            camera.setParameters(this.cameraParams);
            camera.startPreview();
        }
    }

    /**
     * 当surface销毁时调用该方法，停止录制并释放camera。
     * @param holder 被销毁的SurfaceHolder
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Recording is stopped before release so that onCaptureStop runs while the camera still
        // exists.
        if(this.recording) {
            this.stopCapture();
        }

        if(camera != null) {
            // The preview callback is removed first so that no frame reaches this object while the
            // camera is being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    /**********************************SurfaceHolder.Callback 回调 end********************************************/

    public void setCaptureListener(CaptureListener listener) {
        this.captureListener = listener;
    }


    public void stopCaptureOnRecording() {
        if(this.recording) {
            this.stopCapture();
        }

    }

    /**
     * Chooses startCapture or stopCapture from the recording flag, so the same control both starts
     * and ends a recording.
     */
    public void toggleCapture() {
        if(this.recording) {
            this.stopCapture();
        } else {
            this.startCapture();
        }
    }

    public boolean isRecording() {
        return this.recording;
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setQuality(String quality) {
        // Only stores the label. The change takes effect on the next configureParameters, which
        // applyQuality forces.
        if(!this.quality.equals(quality)) {
            this.quality = quality;
        }

    }

    public void applyQuality(String quality) {
        this.setQuality(quality);
        // Reopens the camera with the same facing so that configureParameters runs again with the
        // new quality.
        this.switchCamera(this.frontCamera);
    }

    public boolean switchCamera(boolean front) {
        this.frontCamera = front;
        this.cameraFacing = this.frontCamera?Camera.CameraInfo.CAMERA_FACING_FRONT:Camera.CameraInfo.CAMERA_FACING_BACK;
        int numberOfCameras = Camera.getNumberOfCameras();
        // A front request on a device with one camera is refused: the camera is left untouched,
        // frontCamera is reset to false, and false is returned. Every other case releases the
        // camera and reopens it.
        if(!front || numberOfCameras != 1) {
            if(this.camera != null) {
                // The old camera is fully released before the new open, because Camera.open fails
                // while the device is still held.
                this.camera.setPreviewCallback(null);
                this.camera.stopPreview();
                this.camera.release();
                this.camera = null;
            }

            try {
                // Passes cameraFacing to Camera.open as the camera id, then configures the camera
                // and binds it to the stored surface before preview.
                this.camera = Camera.open(this.cameraFacing);
                this.cameraParams = this.camera.getParameters();
                this.configureParameters(this.cameraParams);
                this.camera.setParameters(this.cameraParams);
                this.camera.setPreviewDisplay(this.surfaceHolder);
                this.camera.startPreview();
            } catch (IOException | RuntimeException e) {
                // An IOException from setPreviewDisplay or a RuntimeException from opening or
                // configuring is caught. The camera is then released and left null.
                if(this.camera != null) {
                    this.camera.stopPreview();
                    this.camera.release();
                    this.camera = null;
                }
            }

            // Returns the requested facing even when the open failed, in which case camera is
            // null.
            return front;
        } else {
            this.frontCamera = false;
            return false;
        }
    }


    /**
     * 在屏幕上点击哪个地方，对焦框就移动到哪个位置
     * @param previewLayout   previewLayout相当于一个相对布局的父容器
     * @param event           点击屏幕的事件对象event
     */
    public void showFocusIndicator(View previewLayout, MotionEvent event) {
        // Does nothing while an earlier focus frame is still animating, or when no camera is open.
        if(!this.focusing && this.camera != null) {
            this.camera.autoFocus(new FocusCallback(this));
            RelativeLayout layout = (RelativeLayout)previewLayout;
            //初始化一个对焦框的ImageView
            ImageView focusView = new ImageView(this.context);
            //这里从资源中拿到这个用于做焦点的bitmap
            Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.lcamera_focus_frame1);
            focusView.setImageBitmap(bitmap);
            //这里给ImageView添加一个布局
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
            Log.e("tag", "bitmap.getWidth:" + bitmap.getWidth());
            //这里有点需要注意：X轴的位置是用触摸位置的x坐标点减去对焦框（bitmap）宽度的一般，同样Y轴的位置是用触摸到屏幕Y轴的坐标减去骄纵框（bitmap）
            //的一半，用于让点击的位置位于对焦框的中心
            params.leftMargin = (int)(event.getRawX() - ((float)(bitmap.getWidth() / 2)));
            params.topMargin = (int)(event.getRawY() - ((float)(bitmap.getHeight() / 2)));
            layout.addView(focusView, params);
            focusView.setVisibility(View.VISIBLE);
            //这里是实现了一个对焦聚焦的动画效果
            ScaleAnimation animation = new ScaleAnimation(1.0F, 0.5F, 1.0F, 0.5F, Animation.RELATIVE_TO_SELF,
                    0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            // The frame shrinks to half size around its own centre over 300 ms and holds that
            // state.
            animation.setDuration(300L);
            animation.setFillAfter(true);
            // FocusFadeListener is given the view so that the later runnables can swap its image
            // and hide it.
            animation.setAnimationListener(new FocusFadeListener(this, focusView));
            focusView.startAnimation(animation);
            // Set only after the animation starts. It blocks further taps until FocusResetRunnable
            // clears it.
            this.focusing = true;
        }
    }


    public void setFlashOn(boolean isFlashOn) {
        if(this.camera != null) {
            // Maps true to mode 0 and false to mode 1 for FlashUtils.setFlashMode. Without a
            // camera, the call does nothing.
            FlashUtils.setFlashMode(this.camera, isFlashOn ? 0 : 1);
        }

    }

    public void setPreviewView(View previewView) {
        this.previewView = previewView;
        // Resizes the view at once if a preview size has already been chosen.
        this.updatePreviewSize();
    }

    protected void updatePreviewSize() {
        // Nothing changes before configureParameters picks a size. Once a size exists, previewView
        // must already be set, because configureParameters calls this method too.
        if(this.previewSize != null) {
            int w = ScreenUtil.getScreenWidth(this.context);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.previewView.getLayoutParams();
            // Height is the screen width, and width keeps the preview's aspect ratio. For example,
            // screen width 720 with a 640x480 preview gives 720*640/480 = 960 by 720. Multiplying
            // first keeps integer division from truncating the ratio.
            params.width = w * this.previewSize.width / this.previewSize.height;
            params.height = w;
            previewView.setLayoutParams(params);
        }

    }


    public void stopCapture() {
        // onCaptureStop runs while recording is still true. Then queued ticks are dropped, the
        // scheduler is stopped and the count is reset.
        this.onCaptureStop();
        this.timerHandler.removeMessages(1);
        this.recording = false;
        // Requires an earlier startCapture, since both timer fields are null until one has run.
        this.timerFuture.cancel(true);
        this.timerExecutor.shutdownNow();
        this.elapsedSeconds = 0;
        if(this.captureListener != null) {
            // Tells the listener that the display is back to zero and that recording has ended.
            this.captureListener.onTimeChanged("00 : 00 : 00", 0);
            this.captureListener.onRecordingChanged(this.recording);
        }

    }

    public void startCapture() {
        // onCapturePrepare sees recording as false and onCaptureBegin sees it as true.
        this.onCapturePrepare();
        this.recording = true;
        this.onCaptureBegin();
        this.timerExecutor = Executors.newSingleThreadScheduledExecutor();
        //立即开始，每秒执行一次计时任务
        this.timerFuture = this.timerExecutor.scheduleAtFixedRate(new TimerTickRunnable(this), 0L, 1L, TimeUnit.SECONDS);
        if(this.captureListener != null) {
            this.captureListener.onTimeChanged("00 : 00 : 00", 0);
            this.captureListener.onRecordingChanged(this.recording);
        }

    }

    /**
     * Called by startCapture before recording is set.
     */
    abstract protected void onCapturePrepare();

    /**
     * Called by startCapture after recording is set and before the timer is scheduled.
     */
    abstract protected void onCaptureBegin();

    /**
     * Called first in stopCapture, while recording is still true and the timer is still running.
     */
    abstract protected void onCaptureStop();


    //--------------------------------------------------------------------------------------------

    protected void applyDisplayOrientation(Camera camera) {
        // Anything other than landscape, including undefined, is treated as portrait and rotated 90
        // degrees.
        if(this.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            camera.setDisplayOrientation(90);
        } else {
            camera.setDisplayOrientation(0);
        }

    }

    /**
     * Fills the given parameters for the open camera: fps range, capability lists, fps, audio
     * defaults, preview size by quality, and orientation. The preview callback is registered on
     * the camera field, so camera must be the camera these parameters came from.
     */
    protected void configureParameters(Camera.Parameters parameters) {
        // The outer while(true) runs its body once and then returns. Only the inner scan repeats,
        // through continue.
        int minFps = 0;
        int maxFps = 0;
        List fpsRanges = parameters.getSupportedPreviewFpsRange();
        Iterator iterator = fpsRanges.iterator();

        while(true) {
            if(iterator.hasNext()) {
                int[] range = (int[])iterator.next();
                minFps = range[0];
                maxFps = range[1];
                // A fixed range of exactly 10000 (10 fps, since these ranges are scaled by 1000)
                // ends the scan and is kept. Any other range continues the scan.
                if(minFps != maxFps || minFps != 10000) {
                    continue;
                }
            } else {
                //没有固定为10000的帧率范围
                minFps = 0;
                maxFps = 0;
            }

            //取第一个上下限不同的帧率范围
            if(minFps == 0 || maxFps == 0) {
                iterator = fpsRanges.iterator();

                while(iterator.hasNext()) {
                    int[] range = (int[])iterator.next();
                    if(range[0] != range[1]) {
                        minFps = range[0];
                        maxFps = range[1];
                        break;
                    }
                }
            }

            // Capability lists are rebuilt for the current camera. Frame rates and sizes are filled
            // in the same pass.
            this.supportedSizes.clear();
            this.supportedFrameRates.clear();
            // Always true right after the clears, so both lists are rebuilt on every call.
            if(this.supportedSizes.size() == 0) {
                Iterator rateIterator = parameters.getSupportedPreviewFrameRates().iterator();

                Iterator sizeIterator;
                Camera.Size size;
                while(rateIterator.hasNext()) {
                    Integer frameRate = (Integer)rateIterator.next();
                    Log.i("GaldeZa", "支持的视频帧率有：PreviewFrameRates: " + frameRate);
                    this.supportedFrameRates.add(frameRate);
                }

                sizeIterator = parameters.getSupportedPreviewSizes().iterator();

                while(sizeIterator.hasNext()) {
                    size = (Camera.Size)sizeIterator.next();
                    Log.i("GaldeZa", "支持的视频分辨率有：PreviewSize,width: " + size.width + " height" + size.height);
                    this.supportedSizes.add(size);
                }

                // Sorted largest area first, so each search below for the first size no wider than
                // a limit takes the biggest such size.
                Collections.sort(this.supportedSizes, new SizeComparator(this));
            }

            // Registers this object for preview frames on the camera field each time parameters
            // are configured.
            camera.setPreviewCallback(this);
            // Audio values are fixed at 16-bit samples and 11025 Hz, whatever the camera reports.
            this.bitsPerSample = 16;
            this.audioSampleRate = 11025;

            int index;
            // fps becomes the first reported rate of 30 or less; for example, {60, 30, 15} gives
            // 30. If no rate qualifies, the previous fps (20 by default) stays.
            for(index = 0; index < this.supportedFrameRates.size(); ++index) {
                if(this.supportedFrameRates.get(index).intValue() <= 30) {
                    this.fps = this.supportedFrameRates.get(index).intValue();
                    break;
                }
            }

            Camera.Size candidate;
            // A size kept from a previous camera is dropped when this camera does not list it.
            // Camera.Size equality compares width and height.
            if(this.previewSize != null && !this.supportedSizes.contains(this.previewSize)) {
                this.previewSize = null;
            }
            // Each label first tries an exact size, then falls back to the largest size no wider
            // than a limit.
            if("流畅".equals(this.quality)) {
                this.bitrate = "150";

                for(index = 0; index < this.supportedSizes.size(); ++index) {
                    candidate = this.supportedSizes.get(index);
                    if(candidate.width == 352 && candidate.height == 288) {
                        this.previewSize = candidate;
                        break;
                    }
                }

                // For example, with sorted sizes 1280x720, 640x480 and 320x240 and no 352x288, 流畅
                // takes 320x240.
                if(this.previewSize == null || this.previewSize.width != 352) {
                    for(index = 0; index < this.supportedSizes.size(); ++index) {
                        candidate = this.supportedSizes.get(index);
                        if(candidate.width <= 352) {
                            this.previewSize = candidate;
                            break;
                        }
                    }
                }
            } else if("标清".equals(this.quality)) {
                this.bitrate = "300";

                for(index = 0; index < this.supportedSizes.size(); ++index) {
                    candidate = this.supportedSizes.get(index);
                    if(candidate.width == 640 && candidate.height == 480) {
                        this.previewSize = candidate;
                        break;
                    }
                }

                if(this.previewSize == null || this.previewSize.width != 640) {
                    for(index = 0; index < this.supportedSizes.size(); ++index) {
                        candidate = this.supportedSizes.get(index);
                        if(candidate.width <= 640) {
                            this.previewSize = candidate;
                            break;
                        }
                    }
                }
            } else if("高清".equals(this.quality)) {
                this.bitrate = "600";

                for(index = 0; index < this.supportedSizes.size(); ++index) {
                    candidate = this.supportedSizes.get(index);
                    if(candidate.width == 1280 && candidate.height == 720) {
                        this.previewSize = candidate;
                        break;
                    }
                }

                // 高清 looks for exactly 1280x720, but its fallback limits width to 640, the same as
                // 标清.
                if(this.previewSize == null || this.previewSize.width != 1280) {
                    for(index = 0; index < this.supportedSizes.size(); ++index) {
                        candidate = this.supportedSizes.get(index);
                        if(candidate.width <= 640) {
                            this.previewSize = candidate;
                            break;
                        }
                    }
                }
            }

            // Called before the parameters are set, so the preview view already matches the chosen
            // size.
            this.updatePreviewSize();
            parameters.setPreviewSize(this.previewSize.width, this.previewSize.height);
            parameters.setPreviewFpsRange(minFps, maxFps);
            // Portrait, or any other non-landscape value, sets orientation "portrait" and rotation
            // 90. Landscape sets only orientation.
            if(this.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                parameters.set("orientation", "portrait");
                parameters.set("rotation", 90);
            } else {
                parameters.set("orientation", "landscape");
            }

            return;
        }
    }

    /**********************************内部类 start********************************************/

    protected class TimerHandler extends Handler {
        /**
         * Weak reference to the capture. The listener is read through it, while elapsedSeconds is
         * read through the outer instance.
         */
        WeakReference<CameraCapture> ref;

        TimerHandler(CameraCapture capture) {
            super();
            this.ref = new WeakReference(capture);
        }

        public void handleMessage(Message message) {
            CameraCapture capture = this.ref.get();
            switch(message.what) {
                case 1:
                    // The counter is incremented before formatting. For example, 3725 gives 1
                    // hour, 2 minutes and 5 seconds, shown as "01 : 02 : 05". Padding only reaches
                    // two digits, so 100 hours or more prints three.
                    int second = ++CameraCapture.this.elapsedSeconds % 60;
                    int minute = CameraCapture.this.elapsedSeconds % 3600 / 60;
                    int hour = CameraCapture.this.elapsedSeconds / 3600;
                    if(capture.captureListener != null) {
                        capture.captureListener.onTimeChanged((hour < 10?"0" + hour:""
                                + hour) + " : " + (minute < 10?"0" + minute:"" + minute)
                                + " : " + (second < 10?"0" + second:"" + second),
                                CameraCapture.this.elapsedSeconds);
                    }
                default:
                    return;
            }
        }
    }

}
