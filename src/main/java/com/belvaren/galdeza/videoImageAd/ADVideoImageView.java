/*
 * Shows an image or GIF ad in a RelativeLayout and can reload it on a timer. loadAd picks a place
 * id and starts an AdRequestThread with an AdResponseHandler built around this view, whose
 * AdListener methods onAdLoaded and onNoAd receive the outcome. A response is shown only while
 * running is true. showAd sizes the layout, takes the picture from DiskCache or downloads it
 * through GifDownloadCallback or ImageDownloadCallback, then may schedule AdReloadTask. adId and
 * placeId are shared with those helpers for recording shown, click and close events.
 */
package com.belvaren.galdeza.videoImageAd;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvaren.ad.cache.AdResponseHandler;
import com.belvaren.ad.cache.CallLogChecker;
import com.belvaren.ad.cache.DiskCache;
import com.belvaren.galdeza.ad.AdFileUtils;
import com.belvaren.galdeza.ad.AdHelper;
import com.belvaren.galdeza.ad.AdListener;
import com.belvaren.galdeza.ad.AdRequestThread;
import com.belvaren.galdeza.bean.AdVideoImageItem;
import com.belvaren.download.AppPaths;
import com.belvaren.library.AdUrlConfig;
import com.belvaren.view.gif.GifImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Timer;
import java.util.TimerTask;

public class ADVideoImageView extends RelativeLayout implements AdListener {
    /**
     * Set by loadAd before any request and cleared by stop, so a response arriving after stop is
     * dropped and no reload is scheduled.
     */
    private boolean running;
    AdResponseHandler adLoader;
    String placeId;
    String adId;
    private Timer timer;
    private TimerTask reloadTask;
    AdImageListener adListener;

    public ADVideoImageView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        initLoader();
    }

    public ADVideoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADVideoImageView(Context context) {
        this(context, null);
    }

    protected void initLoader() {
        adLoader = new AdResponseHandler(this);
    }

    /**
     * Any exception thrown here, such as one from a missing JSON key, reaches the catch in
     * onAdLoaded and is only logged.
     */
    private void showAd(com.alibaba.fastjson.JSONObject info) {
        AdVideoImageItem vAd = com.alibaba.fastjson.JSON.parseObject(info.getString("ad"),
                AdVideoImageItem.class);
        adId = info.getJSONObject("ad").getString("id");
        if (adListener != null) {
            adListener.onAdSizeLoaded(vAd.getWidth(), vAd.getHeight());
        }
        // Only a layout with both width and height at 0 takes the ad's size; MATCH_PARENT (-1) in
        // either one keeps the declared size.
        if (getLayoutParams().height == 0 && getLayoutParams().width == 0) {
            getLayoutParams().height = vAd.getHeight();
            getLayoutParams().width = vAd.getWidth();
        }
        setOnClick(info);
        String ext = vAd.getExt();
        String imageUrl = vAd.getImage();
        boolean closeButton = vAd.isClose_button();
        String savePath = AppPaths.CACHE_DIR + "ad_image." + ext;
        DiskCache imageCache = DiskCache.getInstance(new File(AppPaths.CACHE_DIR));
        com.lidroid.xutils.HttpUtils downloader = new com.lidroid.xutils.HttpUtils();
        // GIFs are cached as raw bytes and other formats as decoded Bitmaps. On a miss the
        // download callback fills the cache under imageUrl, so showing the same URL again takes
        // the cached branch.
        if ("gif".equals(ext)) {
            byte[] buffer = imageCache.get(imageUrl);
            if (buffer == null) {
                downloader.download(imageUrl, savePath, false, false, new GifDownloadCallback(this, closeButton, imageCache, imageUrl));
            } else {
                GifImageView gifView = prepareGifView(closeButton);
                try {
                    // The cached bytes are written back to a file and streamed from there. If the
                    // file cannot be opened, the stack trace is printed and no shown event is
                    // recorded.
                    gifView.setGifImage(new FileInputStream(AdFileUtils.saveToFile(buffer, AppPaths.CACHE_DIR, "/ad_image." + ext)));
                    AdHelper.recordBehavior("adshowed", adId, placeId);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Bitmap bitmap = imageCache.getBitmap(imageUrl);
            if (bitmap == null) {
                downloader.download(imageUrl, savePath, false, false, new ImageDownloadCallback(this, closeButton, imageCache, imageUrl));
            } else {
                ImageView imageView = prepareImageView(closeButton);
                imageView.setImageBitmap(bitmap);
                AdHelper.recordBehavior("adshowed", adId, placeId);
            }
        }
        // Visibility is set before an asynchronous download finishes, so on a cache miss the
        // picture appears later, when the callback runs.
        show();
        // time_interval is taken as seconds and turned into milliseconds by scheduleReload: for
        // example, 30 gives a reload after 30000 ms. The timer fires once, so a further reload
        // needs a later response that again carries the key.
        if (info.getJSONObject("control").containsKey("time_interval")) {
            scheduleReload((long) info.getJSONObject("control").getIntValue("time_interval"));
        }
    }

    private void setOnClick(com.alibaba.fastjson.JSONObject info) {
        setOnClickListener(new AdClickListener(this, info));
    }


    /**
     * Replaces all children with a GIF view and then adds the close button, so the button is drawn
     * above the picture. Its visibility follows the ad's close_button flag.
     */
    GifImageView prepareGifView(boolean closeButton) {
        GifImageView gifView = createGifView();
        ImageView closeButtonView = createCloseButton();
        setViewVisible(closeButton, closeButtonView);
        return gifView;
    }

    ImageView prepareImageView(boolean closeButton) {
        ImageView imageView = createImageView();
        imageView.setBackgroundColor(0xFF0000);
        ImageView closeButtonView = createCloseButton();
        setViewVisible(closeButton, closeButtonView);
        return imageView;
    }

    private void setViewVisible(boolean closeButton, View closeButtonView) {
        if (!closeButton) {
            closeButtonView.setVisibility(GONE);
        } else {
            closeButtonView.setVisibility(VISIBLE);
        }
    }

    /**
     * Type 1 uses the paused place id and type 2 the bottom one; any other type keeps the previous
     * placeId.
     */
    public void loadAd(int type) {
        // running is set before the request starts, so onAdLoaded does not drop the response. With
        // a null or empty placeId no request is made and the view keeps its current visibility.
        running = true;
        if (type == 2) {
            placeId = AdUrlConfig.getInstance().getBottomPlaceId();
        } else if (type == 1) {
            placeId = AdUrlConfig.getInstance().getPausedPlaceId();
        }
        if (placeId != null && !"".equals(placeId)) {
            new AdRequestThread(adLoader, placeId, CallLogChecker.getNetworkType(getContext())).start();
        }
    }

    public void setADImageListener(AdImageListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A cancelled Timer or an already scheduled TimerTask cannot be scheduled again, so both are
     * replaced with new instances on each call.
     */
    private void scheduleReload(long time) {
        if (reloadTask != null) {
            reloadTask.cancel();
        }
        reloadTask = new AdReloadTask(this);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // When stopped or given a non-positive time, the new timer is cancelled at once, leaving
        // no reload pending.
        if (running && time > 0) {
            timer.schedule(reloadTask, time * 1000);
        } else {
            timer.cancel();
        }
    }

    /**
     * Cancelling both the timer and the task removes a pending reload. A response to a request
     * already started is ignored by onAdLoaded because running is false.
     */
    public void stop() {
        running = false;
        if (timer != null) {
            timer.cancel();
        }
        if (reloadTask != null) {
            reloadTask.cancel();
        }
    }

    private ImageView createImageView() {
        removeAllViews();
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(getContext());
        param.addRule(CENTER_IN_PARENT);
        imageView.setLayoutParams(param);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);
        return imageView;
    }

    private GifImageView createGifView() {
        removeAllViews();
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        GifImageView gifImageView = new GifImageView(getContext());
        param.addRule(CENTER_IN_PARENT);
        gifImageView.setLayoutParams(param);
        gifImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(gifImageView);
        return gifImageView;
    }

    // 创建关闭按钮
    private ImageView createCloseButton() {
        ImageView button = new ImageView(getContext());
        // The button is a 25 dp square, converted to pixels for this device and pinned to the
        // top-right corner. Clicking it runs AdCloseListener, which resets this view.
        int _25dp = CallLogChecker.dip2px(getContext(), 25);
        LayoutParams params = new LayoutParams(_25dp, _25dp);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(ALIGN_PARENT_TOP);
        button.setLayoutParams(params);
        new com.lidroid.xutils.BitmapUtils(getContext()).display(button, "assets/images/close.png");
        button.setOnClickListener(new AdCloseListener(this));
        addView(button);
        return button;
    }


    @Override
    public void onAdLoaded(com.alibaba.fastjson.JSONObject data) {
        com.alibaba.fastjson.JSONObject adObj = data.getJSONObject("data");
        try {
            if (running) showAd(adObj);
        } catch (Exception e) {
            com.lidroid.xutils.util.LogUtils.d("adbarview-postImg-->挂了");
        }
    }

    @Override
    public void onNoAd() {
        hide();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void reset() {
        stop();
        hide();
    }

}
