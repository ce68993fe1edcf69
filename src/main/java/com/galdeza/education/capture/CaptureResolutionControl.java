/*
 * Shows the controls used before recording starts: flip and close buttons, a group of three
 * quality choices, a start button and a short-lived message. It forwards each choice and press to
 * a RecordingControl. Construction inflates and binds the layout and then hooks up the radio
 * group. The owner sets the listener and reports orientation changes to applyRotation, which
 * repositions the buttons and turns the main rotating layout. A Handler on the view's thread hides
 * the message three seconds after the latest showToast, and touches that no child handles are
 * consumed here.
 */
package com.galdeza.education.capture;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.util.ScreenUtil;

public class CaptureResolutionControl extends RelativeLayout implements  Handler.Callback, RadioGroup.OnCheckedChangeListener{
    @Bind(R.id.btn_flip)           protected RotateableImageButton btn_flip;
    @Bind(R.id.btn_close)          protected RotateableImageButton btn_close;
    @Bind(R.id.rotate_main_layout) protected RotateLayout rotate_main_layout;
    @Bind(R.id.radio_group)        protected RadioGroup radio_group;
    @Bind(R.id.main_layout)        protected View main_layout;
    @Bind(R.id.capture_toast_test) protected TextView capture_toast_test;

    /**
     * May be null; the quality, flip and start handlers check it first, so without it they only
     * redraw.
     */
    private RecordingControl controlListener;
    /**
     * Starts at 0, so a first applyRotation to 0 changes nothing.
     */
    private int orientation = 0;
    private boolean frontCamera = false;
    private Handler toastHandler;

    public CaptureResolutionControl(Context context) {
        this(context, null);
    }

    public CaptureResolutionControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureResolutionControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Any checked state from the layout is applied before the listener is attached below, so
        // construction makes no setQuality call.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.cncapture_resolution_control, this));

        // Created with this as its callback on the constructing thread's looper, so message 0
        // reaches handleMessage.
        toastHandler = new Handler(this);
        radio_group.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The id is read back from the group rather than from checkedId. After a clearCheck it is
        // -1, no case matches and only the redraw runs. Each of the three buttons sends its own
        // fixed quality label.
        switch (group.getCheckedRadioButtonId()){
            case R.id.radio_btn_1:
                if (controlListener != null) {
                    controlListener.setQuality("流畅");
                }
                break;
            case R.id.radio_btn_2:
                if (controlListener != null) {
                    controlListener.setQuality("标清");
                }
                break;
            case R.id.radio_btn_3:
                if (controlListener != null) {
                    controlListener.setQuality("高清");
                }
                break;
        }
        rotate_main_layout.invalidate();
    }

    /**
     * Returning true consumes every touch that reaches this view, so taps on empty areas do not
     * fall through to views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 0 from showToast is handled, and it hides the message.
        switch (msg.what){
            case 0:
                capture_toast_test.setVisibility(GONE);
                break;
        }
        return true;
    }

    public void setControlListener(RecordingControl controlListener) {
        this.controlListener = controlListener;
    }

    public void applyRotation(int fromOrientation, int toOrientation) {
        if (orientation != toOrientation) {
            // The buttons are not hidden here; they only get the fade-in below.
            rotate_main_layout.setVisibility(GONE);

            orientation = toOrientation;

            // position buttons in the right place, according to angle
            switch (toOrientation){
                // Cases match toOrientation values 0, 1 and 8, which are drawn at 0, 270 and 180
                // degrees.
                case DeviceOrientationMonitor.ROTATION_POTRAIT:
                    // Portrait puts close in the top-right corner with flip to its left, both 8 dp
                    // from the top. At density 3.0, 48 dp is 144 px and 8 dp is 24 px.
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    //左、上、右、下
                    lp1.setMargins(0, dipToPx(8), dipToPx(4), 0);
                    lp1.addRule(RelativeLayout.LEFT_OF, R.id.btn_close);
                    btn_flip.setLayoutParams(lp1);
                    btn_flip.setAngle(0);

                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    lp2.setMargins(0, dipToPx(8), dipToPx(4), 0);
                    lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    btn_close.setLayoutParams(lp2);
                    btn_close.setAngle(0);

                    // The existing params object is reused with only its width and margins
                    // changed, so its other rules survive; setLayoutParams then requests the
                    // layout pass.
                    RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) main_layout.getLayoutParams();
                    lp3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp3.setMargins(0, 0, 0, dipToPx(32));
                    main_layout.setLayoutParams(lp3);
                    rotate_main_layout.setR(0);

                    break;
                case DeviceOrientationMonitor.ROTATION_LANDSACPE:
                    // Landscape puts close at the top-left with flip below it, both 8 dp in from
                    // the left edge.
                    RelativeLayout.LayoutParams lp21 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    lp21.setMargins(dipToPx(8), dipToPx(4), 0, 0);
                    lp21.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    lp21.addRule(RelativeLayout.BELOW, R.id.btn_close);
                    btn_flip.setLayoutParams(lp21);
                    btn_flip.setAngle(270);

                    RelativeLayout.LayoutParams lp22 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    lp22.setMargins(dipToPx(8), dipToPx(4), 0, 0);
                    lp22.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    lp22.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    btn_close.setLayoutParams(lp22);
                    btn_close.setAngle(270);

                    RelativeLayout.LayoutParams lp23 = (RelativeLayout.LayoutParams) main_layout.getLayoutParams();
                    // While turned 270 degrees, the panel takes the screen width in pixels.
                    lp23.width = ScreenUtil.getScreenWidth(getContext());
                    lp23.setMargins(0, 0, 0, 24);
                    main_layout.setLayoutParams(lp23);
                    rotate_main_layout.setR(270);

                    break;
                case DeviceOrientationMonitor.ROTATION_REVERSE_LANDSCAPE:
                    // Reverse landscape puts close at the bottom-left with flip to its right, both
                    // 8 dp above the bottom.
                    RelativeLayout.LayoutParams lp31 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    //左、上、右、下
                    lp31.setMargins(dipToPx(4), 0, 0, dipToPx(8));
                    lp31.addRule(RelativeLayout.RIGHT_OF, R.id.btn_close);
                    lp31.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    btn_flip.setLayoutParams(lp31);
                    btn_flip.setAngle(180);

                    RelativeLayout.LayoutParams lp32 = new RelativeLayout.LayoutParams(dipToPx(48), dipToPx(48));
                    lp32.setMargins(dipToPx(4), 0, 0, dipToPx(8));
                    lp32.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    lp32.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    btn_close.setLayoutParams(lp32);
                    btn_close.setAngle(180);

                    RelativeLayout.LayoutParams lp31a = (RelativeLayout.LayoutParams) main_layout.getLayoutParams();
                    lp31a.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp31a.setMargins(0, 0, 0, dipToPx(32));
                    main_layout.setLayoutParams(lp31a);
                    rotate_main_layout.setR(180);

                    break;
            }

            // Each view gets a fresh 500 ms fade-in, and the panel is then made visible again.
            btn_flip.startAnimation(AnimationHelper.createFadeAnimation());
            btn_close.startAnimation(AnimationHelper.createFadeAnimation());
            rotate_main_layout.startAnimation(AnimationHelper.createFadeAnimation());

            rotate_main_layout.setVisibility(VISIBLE);
        }
    }

    @OnClick(R.id.btn_flip)
    protected void onFlipClick() {
        if (controlListener != null) {
            // frontCamera takes toggleFrontCamera()'s result. When it is true, false is passed to
            // setFlashOn. Without a listener only a redraw happens.
            frontCamera = controlListener.toggleFrontCamera();
            if(frontCamera){
                controlListener.setFlashOn( false);
            }
        }
        rotate_main_layout.invalidate();
    }

    /**
     * The context must be an Activity or the cast throws; closing goes through the activity's back
     * handling.
     */
    @OnClick(R.id.btn_close)
    protected void onCloseClick() {
        ((Activity) getContext()).onBackPressed();
    }

    /**
     * Start toggles recording on the listener; this control keeps no recording state of its own.
     */
    @OnClick(R.id.start)
    protected void onStart(){
        if (controlListener != null) {
            controlListener.toggleRecording();
        }
        rotate_main_layout.invalidate();
    }

    public void showToast(String text){
        // Removing the pending hide before scheduling a new one restarts the 3000 ms delay: a
        // second message shown 2 s later stays up a full 3 s from then.
        toastHandler.removeMessages(0);
        toastHandler.sendEmptyMessageDelayed(0, 3000);

        if(capture_toast_test.getVisibility() != VISIBLE){
            capture_toast_test.setVisibility(VISIBLE);
        }
        capture_toast_test.setText(text);
        rotate_main_layout.invalidate();
    }

    /**
     * Converts dp to pixels, rounding to the nearest value for positive input: at density 2.0,
     * 8.25 dp gives 17.0, which truncates to 17 px.
     */
    public int dipToPx(float dip) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
