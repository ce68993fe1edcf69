/*
 * Panel that shows a duration line and an error message and closes its Activity when btn_close is
 * tapped. It inflates cncapture_end_control into itself and binds those views in every
 * constructor. onOrientationChanged turns rotate_layout to 0, 180 or 270 for the new device
 * orientation, and onTouchEvent consumes every touch that reaches the panel.
 */
package com.galdeza.education.capture;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;

public class CaptureEndControl extends RelativeLayout {

    @Bind(R.id.end_error)
    protected TextView end_error;

    @Bind(R.id.end_time)
    protected TextView end_time;

    @Bind(R.id.rotate_layout)
    protected RotateLayout rotate_layout;

    private RecordingControl controlListener;
    private int orientation = 0;

    /**
     * Both shorter constructors chain here, so bindViews runs once per instance.
     */
    public CaptureEndControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    public CaptureEndControl(Context context) {
        this(context, null);
    }

    public CaptureEndControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void bindViews() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.cncapture_end_control, this));
    }

    public void setControlListener(RecordingControl controlListener) {
        this.controlListener = controlListener;
    }

    /**
     * A repeat of the last orientation is ignored; otherwise only the rotation angle changes
     * before the fade-in, and an unmatched value still gets stored and faded.
     */
    public void onOrientationChanged(int fromOrientation, int toOrientation) {
        if (orientation != toOrientation) {
            rotate_layout.setVisibility(GONE);
            switch (orientation = toOrientation) {
                case DeviceOrientationMonitor.ROTATION_POTRAIT:
                    rotate_layout.setR(0);
                    break;
                case DeviceOrientationMonitor.ROTATION_REVERSE_LANDSCAPE:
                    rotate_layout.setR(180);
                    break;
                case DeviceOrientationMonitor.ROTATION_LANDSACPE:
                    rotate_layout.setR(270);
                    break;
            }
            rotate_layout.startAnimation(AnimationHelper.createFadeAnimation());
            rotate_layout.setVisibility(VISIBLE);
        }
    }

    @OnClick(R.id.btn_close)
    protected void onExit() {
        ((Activity) getContext()).finish();
    }

    public void setTime(String t) {
        // Puts the fixed label in front of t; for example, t of "00:05:12" shows 直播时长 : 00:05:12.
        end_time.setText("直播时长 : " + t);
        rotate_layout.invalidate();
    }

    /**
     * Returning true consumes every touch that reaches this panel, so it is not passed on to views
     * behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void setErrorMessage(String msg) {
        // Sets the text directly and, unlike setTime, does not invalidate rotate_layout.
        end_error.setText(msg);
    }
}
