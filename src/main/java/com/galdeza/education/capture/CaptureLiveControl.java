/*
 * Shows the controls used during live capture (a timer, flip and flash buttons, a short-lived
 * message and an exit confirmation) and passes presses to a RecordingControl. The constructor
 * inflates and binds the layout. The owner then sets the listener, pushes time text through
 * setTime and sends orientation changes to applyRotation, which moves the buttons and turns the
 * rotating layouts so they read upright. The flash and front-camera flags are kept here and drive
 * the flash icon, and a Handler on the view's thread hides the message after a delay.
 */
package com.galdeza.education.capture;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.util.ScreenUtil;

public class CaptureLiveControl extends RelativeLayout implements Handler.Callback  {
    @Bind(R.id.tv_timing)         protected TextView tv_timing;
    @Bind(R.id.rotate_layout)     protected RotateLayout rotate_layout;
    @Bind(R.id.btn_flip)          protected RotateableImageButton btn_flip;
    @Bind(R.id.btn_flash)         protected RotateableImageButton btn_flash;
    @Bind(R.id.capture_toast_test) protected TextView capture_toast_test;
    @Bind(R.id.toast_layout)      protected RotateLayout toast_layout;
    @Bind(R.id.exit_layout)       protected RotateLayout exit_layout;

    /**
     * May stay null; every handler that uses it checks first, and without it presses only redraw.
     */
    private RecordingControl controlListener;
    /**
     * Last orientation applied; it starts at 0, so a first applyRotation to 0 does nothing and the
     * layout file's own arrangement stands.
     */
    private int orientation = 0;
    /**
     * Local flash state; onFlash toggles it and reports each new value to the listener.
     */
    private boolean flashOn = false;
    private boolean frontCamera = false;
    /**
     * Created with this view as its callback on the constructing thread's looper, so message 0
     * ends up in handleMessage.
     */
    private Handler toastHandler;

    public CaptureLiveControl(Context context) {
        this(context, null);
    }

    public CaptureLiveControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureLiveControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views as children, and binding then
        // fills the @Bind fields from them; both must finish before any method that touches a
        // bound field.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.cncapture_live_control, this));

        toastHandler = new Handler(this);
    }

    public void setControlListener(RecordingControl controlListener) {
        this.controlListener = controlListener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 0, sent by showToast, is handled, and it hides the message; every message is
        // reported as consumed.
        switch (msg.what){
            case 0:
                capture_toast_test.setVisibility(GONE);
                break;
        }
        return true;
    }

    public void applyRotation(int fromOrientation, int toOrientation) {
        if (orientation != toOrientation) {
            // Read before the hide below, so the exit dialog can be put back to its earlier state
            // once the move is done.
            boolean exitShowing = exit_layout.getVisibility() == VISIBLE;
            rotate_layout.setVisibility(GONE);
            exit_layout.setVisibility(GONE);

            orientation = toOrientation;

            // position buttons in the right place, according to angle
            switch (toOrientation){
                // Cases match toOrientation values 0, 8 and 1, which are drawn at 0, 180 and 270
                // degrees.
                case DeviceOrientationMonitor.ROTATION_POTRAIT:
                    // Each button is 48 dp square; at density 2.0, dipToPx(48) gives 96 px and the
                    // 4 dp gap gives 8 px. Portrait puts flash in the bottom-right corner with
                    // flip to its left.
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    //左、上、右、下
                    lp1.setMargins(0, 0, dipToPx(4), 0);
                    lp1.addRule(RelativeLayout.LEFT_OF, R.id.btn_flash);
                    lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    btn_flip.setLayoutParams(lp1);
                    btn_flip.setAngle(0);

                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    lp2.setMargins(0, 0, dipToPx(4), 0);
                    lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                    lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    btn_flash.setLayoutParams(lp2);
                    btn_flash.setAngle(0);

                    toast_layout.setR(0);
                    // The width is written into the existing params without setLayoutParams. The
                    // GONE-to-VISIBLE toggle at the end requests the layout pass that applies it.
                    rotate_layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rotate_layout.setR(0);
                    exit_layout.setR(0);

                    break;
                case DeviceOrientationMonitor.ROTATION_REVERSE_LANDSCAPE:
                    // Reverse landscape mirrors portrait: flash in the top-left corner and flip to
                    // its right, with the gap on the left side.
                    RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    //左、上、右、下
                    lp11.setMargins(dipToPx(4), 0, 0, 0);
                    lp11.addRule(RelativeLayout.RIGHT_OF, R.id.btn_flash);
                    lp11.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    btn_flip.setLayoutParams(lp11);
                    btn_flip.setAngle(180);

                    RelativeLayout.LayoutParams lp12 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    lp12.setMargins(dipToPx(4), 0, 0, 0);
                    lp12.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                    lp12.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    btn_flash.setLayoutParams(lp12);
                    btn_flash.setAngle(180);

                    toast_layout.setR(180);
                    rotate_layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rotate_layout.setR(180);
                    exit_layout.setR(180);

                    break;

                case DeviceOrientationMonitor.ROTATION_LANDSACPE:
                    // Landscape stacks the buttons down the right edge: flash at the top-right and
                    // flip below it.
                    RelativeLayout.LayoutParams lp21 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    lp21.setMargins(0, dipToPx(4), 0, 0);
                    lp21.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    lp21.addRule(RelativeLayout.BELOW, R.id.btn_flash);
                    btn_flip.setLayoutParams(lp21);
                    btn_flip.setAngle(270);

                    RelativeLayout.LayoutParams lp22 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    lp22.setMargins(0, dipToPx(4), 0, 0);
                    lp22.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                    lp22.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    btn_flash.setLayoutParams(lp22);
                    btn_flash.setAngle(270);

                    toast_layout.setR(270);
                    // While turned 270 degrees, the layout takes the screen width in pixels
                    // instead of filling the parent.
                    rotate_layout.getLayoutParams().width = ScreenUtil.getScreenWidth(getContext());
                    rotate_layout.setR(270);
                    exit_layout.setR(270);
                    break;
            }

            btn_flip.startAnimation(AnimationHelper.createFadeAnimation());
            btn_flash.startAnimation(AnimationHelper.createFadeAnimation());
            rotate_layout.startAnimation(AnimationHelper.createFadeAnimation());

            rotate_layout.setVisibility(VISIBLE);
            // A dialog that was hidden comes back INVISIBLE, not GONE, which matches what hideExit
            // sets.
            exit_layout.setVisibility(exitShowing? VISIBLE: INVISIBLE);
        }
    }

    /**
     * The context must be an Activity or the cast throws; exiting goes through the activity's back
     * handling.
     */
    @OnClick({R.id.btn_close, R.id.exit_ok})
    protected void onExit() {
        ((Activity) getContext()).onBackPressed();
    }

    public void showExit() {
        exit_layout.setVisibility(VISIBLE);
    }

    public boolean isExitShowing() {
        return this.exit_layout.getVisibility() == VISIBLE;
    }

    @OnClick(R.id.btn_flip)
    protected void onFlip() {
        // frontCamera takes toggleFrontCamera()'s result. When it is true, false goes through
        // setFlashOn, flashOn is reset and the off icon is shown, so flag and icon agree. Without a
        // listener nothing changes.
        if (controlListener != null) {
            frontCamera = controlListener.toggleFrontCamera();
            if(frontCamera){
                controlListener.setFlashOn(flashOn = false);
                btn_flash.setImageResource(R.drawable.resolution_flash_off);
            }
        }
        rotate_layout.invalidate();
    }

    @OnClick({R.id.exit_layout, R.id.exit_cancel})
    public void hideExit() {
        exit_layout.setVisibility(INVISIBLE);
    }

    /**
     * With the front camera, the message is shown and no flag changes. With the rear camera and a
     * listener, flashOn flips (say from false to true), the listener receives true and the on icon
     * is set.
     */
    @OnClick(R.id.btn_flash)
    protected void onFlash(RotateableImageButton button){
        if(frontCamera){ //后置摄像头时才有效
            showToast("前置摄像头无闪光灯");
        }

        if (controlListener != null && !frontCamera) {
            // The assignment inside the call updates flashOn first, so the listener and the icon
            // below see the same new value.
            controlListener.setFlashOn(flashOn = !flashOn);
            button.setImageResource(flashOn ? R.drawable.resolution_flash_on:R.drawable.resolution_flash_off);
        }
        rotate_layout.invalidate();
    }

    public void setTime(String time) {
        tv_timing.setText(time);
        rotate_layout.invalidate();
    }

    public void showToast(String text){
        // Dropping any pending hide before posting a new one restarts the 3 s timer, so a message
        // shown 2 s after another stays up a full 3 s from the second call.
        toastHandler.removeMessages(0);
        toastHandler.sendEmptyMessageDelayed(0, 3000);

        if(capture_toast_test.getVisibility() != VISIBLE){
            capture_toast_test.setVisibility(VISIBLE);
        }
        capture_toast_test.setText(text);
        // toast_layout is the rotating parent, so invalidating it redraws the text at the current
        // angle.
        toast_layout.invalidate();
    }

    /**
     * Converts dp to pixels, rounding to the nearest value for positive input: at density 1.5, 48
     * dp gives 72.5, which truncates to 72 px.
     */
    public int dipToPx(float dip) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
