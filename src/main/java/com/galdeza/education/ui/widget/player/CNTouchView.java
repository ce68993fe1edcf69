/*
 * Turns touches on the player into taps, seek drags and volume or brightness drags. A down event
 * records the start point, whether it lies in the left or right quarter of the width, and the
 * current music volume. Move events lock onto a direction once the finger passes 50 pixels.
 * Horizontal drags ask the TouchCallback for seek text, left-edge vertical drags change window
 * brightness, and right-edge vertical drags change music volume while showing a level bar. The up
 * event reports a tap or hides the overlay, and resets lastPercent, which the seek and vertical
 * paths share.
 */
package com.galdeza.education.ui.widget.player;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.util.DateUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CNTouchView extends RelativeLayout {

    private TouchCallback listener;
    private int startX;
    private int startY;
    private boolean isVerticalScroll;
    private boolean isHorizontalScroll;

    private boolean isTap;
    private boolean isLeftSide;
    private boolean isRightSide;

    /**
     * Holds the whole-percent offset already applied in this gesture, so each move applies only
     * the difference since the previous one.
     */
    private int lastPercent; // 滑动的百分比，正负

    private AudioManager audioManager;
    private int maxVolume;
    private ContentResolver contentResolver;

    @Bind(R.id.touch_progress)
    protected TextView touch_progress;

    @Bind(R.id.operation_bg)
    protected SimpleDraweeView operation_bg;
    @Bind(R.id.operation_percent)
    protected ImageView operation_percent;
    @Bind(R.id.operation_volume_brightness)
    protected FrameLayout operation_volume_brightness;

    /**
     * Brightness is kept on the 0–255 system scale, with its 0–100 equivalent beside it.
     */
    private int brightness = 0;
    private int brightnessPercent = 0;

    /**
     * This is in stream steps up to maxVolume and is refreshed from the AudioManager on every
     * ACTION_DOWN.
     */
    private int currentVolume = 0;
    private int volumePercent = 0;

    public CNTouchView(Context context) {
        this(context, null);
    }

    public CNTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CNTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated before binding because the bind looks up its ids among this
        // view's children.
        inflate(getContext(), R.layout.cnplayer_touch, this);

        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        contentResolver = getContext().getContentResolver();
        try {
            brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);// 获取当前亮度
            // For example, 128 gives 128/255*100 = 50.19, truncated to 50; if the setting is
            // missing, both values stay 0.
            brightnessPercent = (int) ((brightness / 255f) * 100);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setListener(TouchCallback listener) {
        this.listener = listener;
    }

    /**
     * This delegates to hideOverlay, which also sends a final seek if a horizontal drag is still
     * flagged.
     */
    public void dismissOverlay(boolean onlyOverlay) {
        hideOverlay();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int moveX = (int) event.getX();
        int moveY = (int) event.getY();

        // For a width of 1080 this is 270, so x < 270 is the brightness side, x > 810 is the
        // volume side, and the middle half is neither.
        int controllerPadding = getWidth() / 4;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();

                isLeftSide = startX < controllerPadding;
                isRightSide = startX > getWidth() - controllerPadding;
                isTap = true;

                currentVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                // For example, volume 7 of a maximum of 15 gives 46.
                volumePercent = (int) (((float) currentVolume / maxVolume) * 100);
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are the start minus the current position, so moving left or up makes them
                // positive.
                int deltaX = startX - moveX;
                int deltaY = startY - moveY;

                // Once either axis passes 30 px the gesture is no longer a tap, and nothing
                // restores isTap before the next down.
                if (Math.abs(deltaY) > 30 || Math.abs(deltaX) > 30) {
                    isTap = false;
                }
                // The direction is chosen only once per gesture, with vertical checked first.
                if (!isVerticalScroll && !isHorizontalScroll) {
                    if (Math.abs(deltaY) > 50) {
                        isVerticalScroll = true;
                    } else if (Math.abs(deltaX) > 50) {
                        isHorizontalScroll = true;
                    }
                }

                if (isHorizontalScroll) {
                    updateSeekProgress(deltaX);
                } else if (isVerticalScroll) {
                    // A vertical drag in the middle half changes nothing, but passing 100 px
                    // sideways switches it to seeking, because the horizontal branch is checked
                    // first.
                    if (isLeftSide || isRightSide) {
                        onVerticalScroll(deltaY);
                    } else if(Math.abs(deltaX)>100){
                        isHorizontalScroll = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if(isTap) {
                    if (listener != null) {
                        listener.onTap();
                    }
                } else {
                    // hideOverlay must run before the flags below are cleared, so it can still see
                    // a horizontal drag and send the final seek.
                    hideOverlay();
                }
                isHorizontalScroll = false;
                isVerticalScroll = false;
                lastPercent = 0;
                break;
        }
        // Returning true for every event keeps this view receiving the rest of the gesture.
        return true;
    }

    private void hideOverlay() {
        if (listener != null) {
            if (isHorizontalScroll) {
                // A percent of 0 with seek set to true lets the listener act on the position it
                // has built up during the drag.
                listener.formatProgress(0, true);
            }
        }
        operation_volume_brightness.setVisibility(GONE);
        touch_progress.setVisibility(GONE);
    }

    private void onVerticalScroll(int deltaY) {
        // For example, a 192 px upward drag on a 640 px tall view gives 30.
        int currentPercent = (int)((float)deltaY/getHeight()*100);
        if(lastPercent !=currentPercent) {

            int levelPercent = 0;
            if(listener!=null&&operation_volume_brightness!=null) {
                if (isLeftSide) {
                    // Only the change since the last move is passed, for example 30 after 25 gives
                    // +5.
                    levelPercent = adjustBrightness(currentPercent-lastPercent);
                    operation_bg.getHierarchy().setPlaceholderImage(R.drawable.video_brightness_bg);
                } else {
                    levelPercent = adjustVolume(currentPercent-lastPercent);
                    operation_bg.getHierarchy().setPlaceholderImage(R.drawable.video_volumn_bg);
                }
                operation_volume_brightness.setVisibility(VISIBLE);
                ViewGroup.LayoutParams layoutParams = operation_percent.getLayoutParams();
                // The bar width scales with the fixed width in the layout params of
                // operation_full, for example 200 * 46 / 100 = 92.
                layoutParams.width = findViewById(R.id.operation_full).getLayoutParams().width * levelPercent / 100;
                operation_percent.setLayoutParams(layoutParams);
            }
            lastPercent = currentPercent;
        }
    }

    public int adjustVolume(int percent) {
        volumePercent += percent;
        volumePercent = clamp(volumePercent, 0, 100);

        // For example, 50% of a 15-step maximum gives 7.5, truncated to 7; the stream is set only
        // when the step actually changes.
        int volume = (int) (((float) volumePercent / 100) * maxVolume);

        if (volume != currentVolume) {
            currentVolume = volume;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume,0);
        }
        return volumePercent;
    }

    private int adjustBrightness(int percent) {
        brightnessPercent += percent;
        // The floor is 1 rather than 0, so brightness never reaches zero; for example, 40% gives
        // 102.
        brightnessPercent = clamp(brightnessPercent, 1, 100);

        int newBrightness = (int) (((float) brightnessPercent / 100) * 255);
        if (newBrightness != brightness) {
            brightness = newBrightness;
            // This cast requires the view's context to be an Activity.
            setWindowBrightness((Activity) getContext(), brightness);
        }
        return brightnessPercent;
    }

    public void setWindowBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The 0–255 value is mapped to the window's 0–1 range, which changes this window only and
        // not the system setting.
        lp.screenBrightness = brightness * (1f / 255f);
        window.setAttributes(lp);
    }

    /**
     * Both bounds are inclusive.
     */
    public int clamp(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    private void updateSeekProgress(int deltaX) {
        int currentPercent = (int)((float)deltaX/getWidth()*100);
        if(lastPercent!=currentPercent) {
            if(listener!=null&&touch_progress!=null) {
                // lastPercent minus currentPercent flips the sign, so a rightward drag gives a
                // positive step; for example, going from -8 to -10 sends 2. An empty result leaves
                // the label unchanged.
                String position = listener.formatProgress(lastPercent-currentPercent, false);
                if(!DateUtils.isEmpty(position)) {
                    touch_progress.setVisibility(VISIBLE);
                    touch_progress.setText(position);
                }
            }
            lastPercent = currentPercent;
        }
    }

    public interface TouchCallback {

        void onTap();

        String formatProgress(int percent, boolean seek);

    }

}
