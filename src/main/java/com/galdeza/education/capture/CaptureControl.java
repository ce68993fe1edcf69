/*
 * Overlay of camera recording controls. It inflates cncapture_control into itself, binds its views
 * and turns taps into calls on a RecordingControl listener given through setControlListener. It
 * keeps its own flash, camera-side and recording flags so that the visible buttons and allowed
 * actions match the current state. A Handler created in initView hides the tip text three seconds
 * after showToast. onOrientationChanged rotates the top bar, the tip area and two buttons to
 * follow the device.
 */
package com.galdeza.education.capture;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galdeza.education.R;
import com.galdeza.education.util.ScreenUtil;

import java.util.Arrays;

/**
 * Implements Handler.Callback so its own handleMessage receives the delayed hide message posted by
 * showToast.
 */
public class CaptureControl extends RelativeLayout implements Handler.Callback {
    @Bind(R.id.rotate_layout)
    protected RotateLayout rotate_layout;

    @Bind(R.id.tv_timing)
    protected TextView tv_timing;

    @Bind(R.id.timing)
    protected View timing;

    @Bind(R.id.top_layout)
    protected View top_layout;

    @Bind(R.id.btn_capture)
    protected ImageButton btn_capture;

    @Bind(R.id.btn_flash)
    protected ImageButton btn_flash;

    @Bind(R.id.btn_back)
    protected RotateableButton btn_back;

    @Bind(R.id.btn_flip)
    protected ImageButton btn_flip;

    @Bind(R.id.local_selection)
    protected RotateableImageButton local_selection;

    @Bind(R.id.spinner_resolution)
    protected TextView spinner_resolution;

    @Bind(R.id.spinner_list)
    protected ListView listview;

    @Bind(R.id.capture_toast_test)
    protected TextView capture_toast_test;

    @Bind(R.id.toast_layout)
    protected RotateLayout toast_layout;
    /**
     * Created in initView with this view as its callback; message code 0 means hide the tip text.
     */
    private Handler handler;

    /**
     * Null until setControlListener is called; each handler that uses it checks for null first, so
     * early taps change only local views.
     */
    private RecordingControl controlListener;
    /**
     * Whenever this changes, its value is passed to controlListener.setFlashOn.
     */
    private boolean flashOn = false;
    /**
     * Set from controlListener.toggleFrontCamera() in flip_click. While true, the flash button only
     * shows a tip and the resolution list cannot open.
     */
    private boolean frontCamera = false;
    /**
     * Written only by setRecording; while it is true, spinner_click will not open the resolution
     * list.
     */
    private boolean recording = false;

    /**
     * Both shorter constructors chain to this one, so initView runs once per instance whichever
     * constructor is used.
     */
    public CaptureControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CaptureControl(Context context) {
        this(context, null);
    }

    public CaptureControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * While recording, shows the timer and hides the back, flip, local-selection and flash
     * buttons; stopping reverses this. The capture icon switches between its on and off images,
     * and any visible tip is cleared in both cases.
     */
    public void setRecording(boolean recording) {
        this.recording = recording;
        timing.setVisibility(recording ? VISIBLE : GONE);
        btn_back.setVisibility(recording ? GONE : VISIBLE);
        btn_flip.setVisibility(recording ? GONE : VISIBLE);
        local_selection.setVisibility(recording ? GONE : VISIBLE);
        btn_capture.setImageResource(recording ? R.drawable.capture_btn_on : R.drawable.capture_btn_off);
        // Stopping (false) always clears flashOn; starting (true) keeps its current value. Only
        // the flag and the icon change here; setFlashOn is not called.
        flashOn = recording && flashOn;
        btn_flash.setImageResource(flashOn ? R.drawable.icon_flash_on : R.drawable.icon_flash_off);
        btn_flash.setVisibility(recording ? GONE : VISIBLE);
        clearToast();
    }

    /**
     * Only code 0 is acted on, hiding the tip; returning true marks every message as handled,
     * unknown codes included.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                capture_toast_test.setVisibility(GONE);
                break;
        }
        return true;
    }

    /**
     * Last orientation applied by onOrientationChanged; a repeated target value is ignored.
     */
    private int orientation = 0;

    private void initView() {
        // The layout is attached with this view as its parent, then its views are bound to the
        // fields above; every later method relies on these fields being set.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.cncapture_control, this));
        // Stretches top_layout to the full screen width in pixels.
        top_layout.getLayoutParams().width = ScreenUtil.getScreenWidth(getContext());
        handler = new Handler(this);
        // The list items follow the order of R.array.resolution. The chosen item's text is what
        // setQuality receives.
        ResolutionAdapter adapter = new ResolutionAdapter(this, Arrays.asList(getResources().getStringArray(R.array.resolution)));
        listview.setAdapter(adapter);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public void goBack() {
        ((Activity) getContext()).onBackPressed();
    }

    @OnItemClick(R.id.spinner_list)
    protected void onItemClick(AdapterView<?> p, View v, int pos, long id) {
        String seleResolution = p.getItemAtPosition(pos).toString();
        // The list hides even without a listener, but the label and quality change only when a
        // listener is set.
        hideResolutionList();
        if (controlListener != null) {
            controlListener.setQuality(seleResolution);
            spinner_resolution.setText(seleResolution);
            // Turns the flash off on every resolution change, keeping the flag, setFlashOn and the
            // icon in step.
            controlListener.setFlashOn(flashOn = false);
            btn_flash.setImageResource(R.drawable.icon_flash_off);
            rotate_layout.invalidate();
        }
    }

    /**
     * Changes only the label; unlike a list choice, it neither calls setQuality nor resets the
     * flash.
     */
    public void setResolution(String s) {
        spinner_resolution.setText(s);
    }

    /**
     * Neither the recording flag nor the buttons change here; they change only when setRecording
     * is called.
     */
    @OnClick(R.id.btn_capture)
    void capture_click() {
        if (controlListener != null) {
            controlListener.toggleRecording();
        }
        // Invalidating rotate_layout after a handler runs makes the rotated overlay redraw with
        // the new state.
        rotate_layout.invalidate();
    }

    @OnClick(R.id.btn_back)
    void back_click() {
        goBack();
    }

    @OnClick(R.id.local_selection)
    protected void onLocalSelectionClick() {
        if (controlListener != null) {
            controlListener.pickLocalVideo();
        }
    }

    /**
     * Cancels any pending hide message, then hides and empties the tip at once.
     */
    public void clearToast() {
        handler.removeMessages(0);
        capture_toast_test.setVisibility(GONE);
        capture_toast_test.setText("");
        toast_layout.invalidate();
    }

    public void showToast(String tips) {
        // Removing the previous hide message before posting a new one restarts the 3000 ms timer;
        // for example, calls at 0 ms and 2000 ms hide the tip at 5000 ms.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 3000);
        if (capture_toast_test.getVisibility() != VISIBLE) {
            capture_toast_test.setVisibility(VISIBLE);
        }
        capture_toast_test.setText(tips);
        toast_layout.invalidate();
    }

    @OnClick(R.id.btn_flash)
    protected void flash_click(ImageButton v) {
        // On the front camera only the tip appears, and the next check skips the flash toggle, so
        // the flag and icon stay unchanged.
        if (frontCamera) {
            showToast("前置摄像头无闪光灯");
        }
        if (controlListener != null && !frontCamera) {
            // flashOn is flipped before it is passed, so setFlashOn receives the new state.
            controlListener.setFlashOn(flashOn = !flashOn);
            v.setImageResource(flashOn ? R.drawable.icon_flash_on : R.drawable.icon_flash_off);
        }
        rotate_layout.invalidate();
    }

    @OnClick(R.id.btn_flip)
    protected void flip_click() {
        if (controlListener != null) {
            // The camera side is read from the listener's toggleFrontCamera(), not toggled locally.
            frontCamera = controlListener.toggleFrontCamera();

            // Switching to the front camera forces the flash off in the listener, the flag and the
            // icon; switching back leaves it off rather than restoring the earlier state.
            if (frontCamera) { // flash off
                controlListener.setFlashOn(flashOn = false);
                btn_flash.setImageResource(R.drawable.icon_flash_off);
            }
        }
        rotate_layout.invalidate();
    }

    /**
     * Toggles the list between shown and hidden only when not recording and on the rear camera;
     * otherwise taps do nothing.
     */
    @OnClick(R.id.spinner_resolution)
    void spinner_click() {
        if (!recording && !frontCamera) {
            listview.setVisibility(listview.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
    }

    public void hideResolutionList() {
        listview.setVisibility(GONE);
    }

    /**
     * Does nothing if toOrientation equals the last applied value. Otherwise it hides
     * rotate_layout, lays it out for the new orientation and fades it back in.
     */
    public void onOrientationChanged(int fromOrientation, int toOrientation) {
        if (orientation != toOrientation) {
            // diff comes from DeviceOrientationMonitor.calculateRotation and is passed, together
            // with 0, to each button's rotate animation.
            int diff = DeviceOrientationMonitor.calculateRotation(fromOrientation, toOrientation);
            rotate_layout.setVisibility(GONE);
            // orientation is recorded before the switch, so a value matching no case is still
            // stored and only the fade-in runs.
            switch (orientation = toOrientation) {
                // Portrait uses a 4 dp top margin, a full-width centered bar and an angle of 0.
                case DeviceOrientationMonitor.ROTATION_POTRAIT:
                    ((RelativeLayout.LayoutParams) top_layout.getLayoutParams()).topMargin = dpToPx(4);
                    rotate_layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rotate_layout.setGravity(Gravity.CENTER_HORIZONTAL);
                    rotate_layout.setR(0);
                    toast_layout.setR(0);
                    btn_back.setAngle(0);
                    btn_back.startAnimation(AnimationHelper.createRotateAnimation(diff, 0));
                    local_selection.setAngle(0);
                    local_selection.startAnimation(AnimationHelper.createRotateAnimation(diff, 0));
                    break;
                // Reverse landscape keeps the portrait layout but turns the overlay, tip and
                // buttons by 180.
                case DeviceOrientationMonitor.ROTATION_REVERSE_LANDSCAPE:
                    ((RelativeLayout.LayoutParams) top_layout.getLayoutParams()).topMargin = dpToPx(4);
                    rotate_layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rotate_layout.setGravity(Gravity.CENTER_HORIZONTAL);
                    rotate_layout.setR(180);
                    toast_layout.setR(180);
                    btn_back.setAngle(180);
                    btn_back.startAnimation(AnimationHelper.createRotateAnimation(diff, 0));
                    local_selection.setAngle(180);
                    local_selection.startAnimation(AnimationHelper.createRotateAnimation(diff, 0));
                    break;
                // Landscape drops the top margin, gives the bar a fixed pixel width equal to the
                // screen width with no centering, and turns everything by 270.
                case DeviceOrientationMonitor.ROTATION_LANDSACPE:
                    ((RelativeLayout.LayoutParams) top_layout.getLayoutParams()).topMargin = dpToPx(0);
                    rotate_layout.getLayoutParams().width = ScreenUtil.getScreenWidth(getContext());
                    rotate_layout.setGravity(Gravity.NO_GRAVITY);
                    rotate_layout.setR(270);
                    toast_layout.setR(270);
                    btn_back.setAngle(270);
                    btn_back.startAnimation(AnimationHelper.createRotateAnimation(diff, 0));
                    local_selection.setAngle(270);
                    local_selection.startAnimation(AnimationHelper.createRotateAnimation(diff, 0));
                    break;
            }
            rotate_layout.startAnimation(AnimationHelper.createFadeAnimation());
            rotate_layout.setVisibility(VISIBLE);
        }
    }

    public void setTime(String time) {
        tv_timing.setText(time);
        rotate_layout.invalidate();
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel; for example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
     */
    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (scale * dpValue + 0.5f);
    }

    /**
     * Replaces the listener; passing null leaves the buttons affecting only this view.
     */
    public void setControlListener(RecordingControl controlListener) {
        this.controlListener = controlListener;
    }
}
