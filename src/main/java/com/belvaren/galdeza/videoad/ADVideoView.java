/*
 * Shows one ad fetched for the pre-video place id, as an image, a GIF or a video. loadAd starts a
 * request, and onAdLoaded reads the JSON reply and sends it to an image, GIF or video display.
 * finishAd clears the view and calls onAdComplete. All timers go through one Handler whose
 * messages reach handleMessage: message 0 polls the video position every 200 ms for the
 * remaining-seconds badge, and message 1 ticks a one-second countdown for images and GIFs. The
 * view starts GONE and becomes visible only when one of the create methods builds its content.
 */
package com.belvaren.galdeza.videoad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.util.LogUtils;
import com.belvaren.ad.cache.AdResponseHandler;
import com.belvaren.ad.cache.CallLogChecker;
import com.belvaren.ad.cache.DiskCache;
import com.belvaren.galdeza.ad.AdFileUtils;
import com.belvaren.galdeza.ad.AdHelper;
import com.belvaren.galdeza.ad.AdListener;
import com.belvaren.galdeza.ad.AdRequestThread;
import com.belvaren.galdeza.bean.ADVideoItem;
import com.belvaren.download.AppPaths;
import com.belvaren.library.AdUrlConfig;
import com.belvaren.view.gif.GifImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Hosts one ad at a time (image, GIF or video) with a countdown badge in the top-right corner, and
 * reports the end through VideoAdListener.onAdComplete.
 */
public class ADVideoView extends RelativeLayout implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, Handler.Callback, AdListener {
    private String linkUrl;
    private ADVideoItem adItem;
    private View coverView;
    private VideoView videoView;
    /**
     * Whole seconds from the video player. remainingSeconds keeps the last value drawn, so the
     * badge text changes only when the difference changes.
     */
    private int durationSeconds;
    private int positionSeconds;
    /**
     * Seconds left for image and GIF ads, read from time_duration. It is -1 when the response has
     * no such key.
     */
    private int countdownSeconds;
    private int remainingSeconds = 0;

    /**
     * Package-private so that AdClickListener and the download callbacks can read the listener and
     * both ids.
     */
    VideoAdListener listener;
    private AdResponseHandler loader;

    private int preloadBackgroundColor;
    private TextView countdownView;
    String placeId, adId;
    private Handler handler;
    /**
     * Playback position in milliseconds, captured by pauseAd and restored by resumeAd.
     */
    private int savedPosition = 0;

    public ADVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		init();
    }

	public ADVideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ADVideoView(Context context) {
		this(context, null);

	}

    private void init() {
        // A Handler built with only a callback binds to the looper of the constructing thread, so
        // handleMessage and every timer run on that thread.
        handler = new Handler(this);
        loader = new AdResponseHandler(this);
        setVisibility(GONE);
    }

    private ImageView createImageView() {
        removeAllViews();
        setVisibility(VISIBLE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);
        return imageView;
    }

    private GifImageView createGifView() {
        removeAllViews();
        setVisibility(VISIBLE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        GifImageView imageView = new GifImageView(getContext());
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);
        return imageView;
    }

    private VideoView createVideoView() {
        removeAllViews();
        setVisibility(VISIBLE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        VideoView videoView = new VideoView(getContext());
        videoView.setLayoutParams(lp);
        // An opaque cover stacked above the video hides it until onPrepared removes it. A
        // preloadBackgroundColor of 0 means black.
        coverView = new View(getContext());
        coverView.setLayoutParams(lp);
        coverView
                .setBackgroundColor(preloadBackgroundColor == 0 ? Color.BLACK
                        : preloadBackgroundColor);
        addView(videoView);
        addView(coverView);
        return videoView;
    }

    private TextView createCountdownView() {
        TextView countdownView = new TextView(getContext());
        // The ARGB value gives a semi-transparent black badge behind white text.
        countdownView.setBackgroundColor(0x73000000);
        countdownView.setTextColor(Color.WHITE);
        countdownView.setTextSize(16);
        countdownView.setPadding(20, 20, 20, 20);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(ALIGN_PARENT_TOP);
        countdownView.setLayoutParams(lp);
        addView(countdownView);
        return countdownView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        finishAd();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        finishAd();
        return true;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                updateCountdown();
                handler.sendEmptyMessageDelayed(0, 200);
                break;
            case 1:
                tickCountdown();
                break;
        }
        return true;
    }

    /**
     * With no place id configured the ad finishes at once, so the listener still receives
     * onAdComplete.
     */
    public void loadAd(){
        placeId = AdUrlConfig.getInstance().getPreVideoPlaceId();
        if(placeId == null || "".equals(placeId)){
            finishAd();
            return;
        }
        // The reply comes back through loader to onAdLoaded, or to onNoAd when there is no ad.
        new AdRequestThread(loader, placeId, CallLogChecker.getNetworkType(getContext())).start();
    }

    public void setVideoListener(VideoAdListener l) {
        listener = l;
    }

    private void playVideo(ADVideoItem adItem) {
		// A null item means resolveCachedItem found no finished download, so this showing ends at
		// once and the listener is told.
		if (adItem == null) {
			LogUtils.d("adbarview-postImg-->还未缓存完成");
			finishAd();
		} else {
			this.adItem = adItem;
			videoView = createVideoView();
            countdownView = createCountdownView();
			// Completion and error both end the ad through finishAd. Prepare only lifts the cover.
			videoView.setOnErrorListener(ADVideoView.this);
			videoView.setOnCompletionListener(this);
            videoView.setOnPreparedListener(this);
            videoView.setVideoPath(this.adItem.getLocalPath());
			videoView.setZOrderMediaOverlay(true);
			videoView.start();
            // Starts the 200 ms position polling that drives the badge.
            handler.sendEmptyMessage(0);
		}
	}

    private void setOnclick(JSONObject datas) {
        this.setOnClickListener(new AdClickListener(this, datas));

	}

	private void showImageAd(ADVideoItem item) {
        String fileExt = item.getExt();
        final String url = item.getImage();
        // GIFs and static images both download to basePath plus ad_image.<ext>, and the disk cache
        // is keyed by the image URL.
        String localPath = AppPaths.basePath + "ad_image" + "." + fileExt;
        DiskCache diskCache = DiskCache.getInstance(new File(AppPaths.basePath));
        HttpUtils downloader = new HttpUtils();
        if("gif".equals(fileExt)){
            // On a hit, the cached bytes are written back to that file and streamed into the GIF
            // view. On a miss, GifDownloadCallback shows the GIF once the download ends.
            byte[] imageContent = diskCache.get(url);
            if(imageContent == null) {
                downloader.download(url, localPath, false, false, new GifDownloadCallback(this, diskCache, url));
            }else{
                GifImageView gifImageView = showGifAd();
                try {
                    gifImageView.setGifImage(new FileInputStream(AdFileUtils.saveToFile(imageContent, AppPaths.basePath, "/ad_image" + "." + fileExt)));
                    AdHelper.recordBehavior("adshowed", adId, placeId);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    finishAd();
                }
            }
        }else{
            // Static images are cached as decoded Bitmaps. On a miss, ImageDownloadCallback
            // decodes the downloaded file.
            Bitmap bitmap = diskCache.getBitmap(url);
            if(bitmap == null) {
                downloader.download(url, localPath, false, false, new ImageDownloadCallback(this, diskCache, url));
            }else{
                showImage().setImageBitmap(bitmap);
                AdHelper.recordBehavior("adshowed", adId, placeId);
            }
        }
    }

    /**
     * Package-private so the download callbacks can build the view. Each call replaces all
     * children and starts the one-second countdown.
     */
    final GifImageView showGifAd() {
        GifImageView imageView = createGifView();
        countdownView = createCountdownView();
        tickCountdown();
        return imageView;
    }

    final ImageView showImage() {
        ImageView iv_img = createImageView();
        countdownView = createCountdownView();
        tickCountdown();
        return iv_img;
    }

	final void finishAd() {
		stopAndHide();
        if(listener != null) {
            listener.onAdComplete();
        }
	}

    /**
     * Only the timer of the active mode is cleared: message 0 when a video exists, message 1
     * otherwise.
     */
    private void stopAndHide() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
            videoView = null;
            handler.removeMessages(0);
        } else {
            handler.removeMessages(1);
        }
        countdownView = null;
        setVisibility(View.GONE);
    }

    private void tickCountdown() {
        // The current value is shown first and then decremented. With time_duration 3, the badge
        // shows 3, 2, 1, 0 a second apart, and the next tick finds -1 and ends the ad about 4 s
        // after it appeared.
        if (countdownSeconds >= 0) {
            if (countdownView != null) {
                countdownView.setText(countdownSeconds-- + "");
            }
            // Removing any pending tick first keeps a single one-second chain, even when resumeAd
            // calls this while a tick is queued.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            finishAd();
        }
    }

    private void updateCountdown() {
        // The duration is read once and then kept. With a duration of 15000 ms and a position of
        // 4300 ms, the badge shows 15 - 4 = 11. Math.max keeps it from going below 0.
        if (videoView != null) {
            durationSeconds = durationSeconds == 0 ? videoView.getDuration() / 1000
                    : durationSeconds;
            positionSeconds = videoView.getCurrentPosition() / 1000;
        }
        if (remainingSeconds != durationSeconds - positionSeconds) {
            remainingSeconds = durationSeconds - positionSeconds;
            countdownView.setText(Math.max(0, remainingSeconds) + "");
        }
    }

    public void setVideoAdPreLoadBackground(int color) {
        preloadBackgroundColor = color;
    }

	public void pauseAd() {
		if (videoView != null) {
			handler.removeMessages(0);
			// The position is saved only while playing, so a second pauseAd keeps the first saved
			// value.
			if (videoView.isPlaying()) {
				videoView.pause();
                savedPosition = videoView.getCurrentPosition();
			}
		} else if (countdownView != null) {
			handler.removeMessages(1);
		}
	}

	public void resumeAd() {
		if (videoView != null) {
            if (!videoView.isPlaying()) {
                videoView.seekTo(savedPosition);
                videoView.start();
                // Polling restarts after 500 ms rather than at once.
                handler.sendEmptyMessageDelayed(0, 500);
            }
		} else if (countdownView != null) {
			// Restarts the countdown at once, with the value left when pauseAd removed the tick.
			handler.sendEmptyMessage(1);
		}
	}

    public void closeAd() {
        stopAndHide();
    }

	@Override
	public void onAdLoaded(JSONObject adData) {
		JSONObject json = adData.getJSONObject("data");
		try {
			// Without time_duration under data.control, countdownSeconds is -1, so an image ad
			// ends at its first tick.
			if (json.getJSONObject("control").containsKey("time_duration")) {
				countdownSeconds = json.getJSONObject("control").getIntValue(
						"time_duration");
			} else {
				countdownSeconds = -1;
			}
			//获取ad的内容
			ADVideoItem content = JSON.parseObject(json.getString("ad")
					.toString(), ADVideoItem.class);
			if (content != null && content.getContent() != null) {
				adId = content.getId();
				linkUrl = content.getLink();
				// Any content value other than image is treated as a video.
				if (content.getContent().equals("image")) {
					showImageAd(content);
				} else {
					ADVideoItem adVideo = VideoAdCache.getInstance(getContext())
                                    .resolveCachedItem(content);
					playVideo(adVideo);
				}
				// The click listener gets the data object, whose ad entry holds the effect and its
				// target.
				setOnclick(json);
			} else {
				LogUtils.d("adbarview-postImg-->数据问题");
			}

		} catch (Exception e) {
			LogUtils.d("adbarview-postImg-->挂了" + e.getMessage());
		}
	}

    @Override
    public void onNoAd() {
        finishAd();
        setVisibility(View.GONE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Drops the cover once the player is ready, revealing the video underneath.
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
    }
}
