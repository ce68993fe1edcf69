/*
 * A view that runs the cut-in ad cycle. loadAd resets state and starts a CutAdLoadTask, and the
 * answer arrives in onAdLoaded. That parses the ad and hands its image to CutAdLoader, so the
 * image is cached before showAd reads it. Once message 0 is first sent, handleMessage counts down
 * one second per message, then hides the view, reports onAdFinished and may schedule the next load
 * on a Timer. hideAd and closeAd stop the countdown, the refresher and that timer.
 */
package com.belvaren.galdeza.cutad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvaren.ad.cache.AdResponseHandler;
import com.belvaren.ad.cache.DiskCache;
import com.belvaren.download.AppPaths;
import com.belvaren.galdeza.ad.AdHelper;
import com.belvaren.galdeza.ad.AdListener;
import com.belvaren.galdeza.bean.AdCut;
import com.galdeza.education.R;

import java.io.File;
import java.util.Timer;

/**
 * The cut-in ad over the playing video: its image, sized to fit, with a close mark. It stays for
 * the answer's time_duration seconds, then tells OnCutAdListener.onAdFinished, and with a
 * time_interval loads the next ad that many seconds later.
 */
public class CutAdView extends RelativeLayout implements AdListener, Handler.Callback {

    public interface OnCutAdListener {
        /** A click on the ad, seconds after it showed. */
        void onAdClick(AdCut cutAd, int position);

        void onLotteryClick(AdCut cutAd);

        void onAdFinished(AdCut cutAd);

        void onAdClose();
    }

    /**
     * Built during construction, so its messages run on the looper of the thread that created the
     * view.
     */
    final Handler handler = new Handler(this);
    final CutAdRefresher refresher = new CutAdRefresher(this);
    final AdResponseHandler adLoader = new AdResponseHandler(this);
    String placeId;
    String adId;
    JSONObject adJson;
    AdCut pendingAd;
    private OnCutAdListener listener;
    private CutAdRatio defaultSize;
    private CutAdRatio bounds;
    /**
     * Loaded from time_duration in showAd and counted down by message 0.
     */
    private int secondsLeft;
    /**
     * Seconds the ad has counted so far, reported to onAdClick.
     */
    private int secondsShown;
    private Timer timer;

    public CutAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public CutAdView(Context context) {
        this(context, null);
    }

    public void setCutAdEventListener(OnCutAdListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for the ad of placeId: width x height is its size when the ad gives none, made to fit
     * maxWidth x maxHeight (0: no bound) when it is larger.
     */
    public void loadAd(String placeId, int width, int height, int maxWidth, int maxHeight) {
        // Stops any running countdown or scheduled reload first, and does so without onAdClose, so
        // a fresh load is not reported as a close.
        hideAd();
        this.placeId = placeId;
        defaultSize = new CutAdRatio(width, height);
        // Short.MAX_VALUE (32767) stands for no bound, so loadAd with maxWidth 0 never shrinks the
        // width.
        bounds = new CutAdRatio(maxWidth > 0 ? maxWidth : Short.MAX_VALUE, maxHeight > 0 ? maxHeight : Short.MAX_VALUE);
        // run is called directly, so the first load starts on the caller's thread.
        new CutAdLoadTask(this).run();
    }

    @Override
    public void onAdLoaded(JSONObject reply) {
        adJson = reply.getJSONObject("data");
        // The "ad" field holds text that is parsed a second time into AdCut; adJson is kept for
        // its "control" values.
        pendingAd = JSON.parseObject(adJson.getString("ad"), AdCut.class);
        adId = pendingAd.getId();
        new CutAdLoader(new CutAdLoadCallback(this)).load(pendingAd.getImage());
    }

    @Override
    public void onNoAd() {
        setVisibility(GONE);
    }

    void resetAdViews() {
        removeAllViews();
    }

    /** Shows the ad, its image from the disk cache; message 0 then starts its time. */
    void showAd(final AdCut ad) {
        // Each side falls back on its own, so an ad with width 0 and height 250 and a default of
        // 300x200 gets 300x250.
        CutAdRatio size = new CutAdRatio(ad.getWidth() > 0 ? ad.getWidth() : defaultSize.getFirst(),
                ad.getHeight() > 0 ? ad.getHeight() : defaultSize.getSecond());
        // One side over its bound is enough to apply the fit.
        if (size.getFirst() > bounds.getFirst() || size.getSecond() > bounds.getSecond()) {
            size.merge(bounds);
        }
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // Reads the bitmap that CutAdLoader cached under this same image URL.
        image.setImageBitmap(DiskCache.getInstance(new File(AppPaths.CACHE_DIR)).getBitmap(ad.getImage()));
        final CutAdClickListener effect = new CutAdClickListener(this);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lottery ads go only to onLotteryClick; other types pass the seconds shown so
                // far.
                if (listener != null && "lottery".equals(ad.getType())) {
                    listener.onLotteryClick(ad);
                } else if (listener != null) {
                    listener.onAdClick(ad, secondsShown);
                }
                // The click is recorded and the effect runs whether or not a listener is set.
                AdHelper.recordBehavior("adclick", adId, placeId);
                effect.onClick(v);
            }
        });
        addView(image, new LayoutParams(size.getFirst(), size.getSecond()));
        TextView close = new TextView(getContext());
        close.setText(R.string.ad_close);
        close.setGravity(Gravity.CENTER);
        close.setTextColor(Color.WHITE);
        // Translucent black behind the white close text.
        close.setBackgroundColor(0x73000000);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(ALIGN_PARENT_TOP);
        addView(close, lp);
        // Each ad shown resets the countdown; a control object with no time_duration reads 0, so
        // the first tick ends the ad.
        secondsLeft = adJson.getJSONObject("control").getIntValue("time_duration");
        secondsShown = 0;
        setVisibility(VISIBLE);
        AdHelper.recordBehavior("adshowed", adId, placeId);
    }

    /** Message 0: one second of the ad's time. */
    @Override
    public boolean handleMessage(Message msg) {
        // The test reads the old value before decrementing: with 3 the ticks see 3, 2, 1, and the
        // fourth sees 0 and finishes, after 3 seconds with secondsShown at 3.
        if (secondsLeft-- > 0) {
            secondsShown++;
            handler.sendEmptyMessageDelayed(0, 1000);
            return true;
        }
        // The views stay in the layout and are only hidden; the listener is told after that.
        setVisibility(GONE);
        if (listener != null) {
            listener.onAdFinished(pendingAd);
        }
        int interval = adJson.getJSONObject("control").getIntValue("time_interval");
        if (interval > 0) {
            timer = new Timer();
            // The delay is in seconds, widened to long before multiplying (30 gives 30000 ms), and
            // the task runs on the Timer's own thread.
            timer.schedule(new CutAdLoadTask(this), interval * 1000L);
        }
        return true;
    }

    /** Stops the ad's time; it stays on screen. */
    public void pause() {
        // secondsLeft is kept, so sending message 0 again resumes the count where it stopped.
        handler.removeMessages(0);
    }

    /** Takes the ad away and stops what is pending, without telling the listener. */
    public void hideAd() {
        pause();
        handler.removeCallbacks(refresher);
        if (timer != null) {
            // Cancelling drops a scheduled reload, and null marks that none is pending.
            timer.cancel();
            timer = null;
        }
        setVisibility(GONE);
    }

    /**
     * The user-facing close: the same cleanup as hideAd, then onAdClose.
     */
    public void closeAd() {
        hideAd();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
