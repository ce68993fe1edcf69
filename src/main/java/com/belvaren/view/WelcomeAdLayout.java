/*
 * Shows a full-screen splash ad and counts it down. showAd builds the image from the file at
 * data.local_path, adds a countdown label in the top-right corner and a click handler that records
 * "adclick" and opens the ad, records "adshowed", then starts the countdown from
 * control.time_duration by calling run. run posts itself on a Handler once a second until the
 * count reaches zero, then hides the view and calls the callback's onFinished. countdownView,
 * callback and secondsLeft are set in showAd and read in run, so showAd must come first.
 */
package com.belvaren.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvaren.ad.cache.ResultCallback;
import com.belvaren.galdeza.ad.AdHelper;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The splash ad over the start screen: its image with the seconds left in the top-right corner; a
 * click opens the ad. When time_duration has run out it hides and tells the callback.
 */
public class WelcomeAdLayout extends RelativeLayout implements Runnable {
    /**
     * A Handler made with no Looper argument binds to the constructing thread, so the view must be
     * created on the UI thread for run to touch views.
     */
    private final Handler handler = new Handler();
    private TextView countdownView;
    private ResultCallback callback;
    /**
     * Seconds still to show; run displays the value and then decrements it.
     */
    private int secondsLeft;

    public WelcomeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeAdLayout(Context context) {
        this(context, null);
    }

    /** data: the ad answer's "data", with local_path the ad's image on disk. */
    public void showAd(JSONObject data, final String placeId, ResultCallback callback) {
        this.callback = callback;
        final JSONObject ad = data.getJSONObject("ad");
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A missing or unreadable image file is only logged: the ad still shows with an empty
        // image, and the countdown still runs.
        try (FileInputStream in = new FileInputStream(data.getString("local_path"))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        countdownView = new TextView(getContext());
        countdownView.setBackgroundColor(0x73000000);
        countdownView.setTextColor(Color.WHITE);
        countdownView.setPadding(20, 20, 20, 20);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(ALIGN_PARENT_TOP);
        addView(countdownView, lp);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.recordBehavior("adclick", ad.getString("id"), placeId);
                AdHelper.openAd(getContext(), ad, placeId);
            }
        });
        setVisibility(VISIBLE);
        AdHelper.recordBehavior("adshowed", ad.getString("id"), placeId);
        // getIntValue gives 0 for a missing value, so without time_duration run hides the ad at
        // once and calls onFinished.
        secondsLeft = data.getJSONObject("control").getIntValue("time_duration");
        run();
    }

    /** One second of the countdown. */
    @Override
    public void run() {
        // With time_duration 3 the label shows 3, 2 and 1 a second apart; the fourth run, three
        // seconds after showAd, hides the view and finishes. The chain of posts stops here, so
        // onFinished is called once per countdown.
        if (secondsLeft > 0) {
            countdownView.setText(String.valueOf(secondsLeft--));
            handler.postDelayed(this, 1000);
        } else {
            setVisibility(GONE);
            callback.onFinished();
        }
    }
}
