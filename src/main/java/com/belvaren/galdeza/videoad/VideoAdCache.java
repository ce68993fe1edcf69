/*
 * Keeps a process-wide mapping from video URLs to downloaded files, stored in AdPrefs. A video is
 * reported playable only once a finished download has been recorded and its file still exists.
 * Otherwise a lookup starts a download and returns null, so the current showing ends and a later
 * one can play the file.
 */
package com.belvaren.galdeza.videoad;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.belvaren.galdeza.ad.AdPrefs;
import com.belvaren.galdeza.bean.ADVideoItem;
import com.belvaren.download.AppPaths;

import java.io.File;

public class VideoAdCache {
	private final String cacheDir = "/com.galdeza.shockwave/advideo/";
	private Context context;
	AdPrefs mediaCache;
	private static VideoAdCache instance;

	private VideoAdCache(Context context) {
		this.context = context;
		mediaCache = AdPrefs.getInstance(context);
	}

	/**
	 * The first caller's context is kept for the life of the instance.
	 */
	public static VideoAdCache getInstance(Context context) {
		if (instance == null) {
			instance = new VideoAdCache(context);
		}
		return instance;
	}

	public ADVideoItem resolveCachedItem(ADVideoItem adVideo) {
		ADVideoItem result = null;
		if (TextUtils.isEmpty(adVideo.getVideo())) {
			return null;
		}
		// The file name comes from the ad id. For id 42 it is basePath plus video_42.mp4, the same
		// path downloadVideo writes to.
		String videoPath = AppPaths.basePath.concat("video_" + adVideo.getId())
				.concat(".mp4");
		File videoFile = new File(videoPath);
        // Both checks are needed: the prefs entry marks a finished download, and the file check
        // covers a file deleted since then.
        if (!mediaCache.contains(adVideo.getVideo()) || !videoFile.exists()){
			downloadVideo(adVideo);
        }else {
            // Returns the path stored by VideoDownloadCallback, not the path computed above.
            adVideo.setLocalPath(mediaCache.getString(adVideo.getVideo()));
            result = adVideo;
        }
		return result;
	}

	private void downloadVideo(final ADVideoItem item) {
		String filePath = AppPaths.basePath.concat("video_" + item.getId())
				.concat(".mp4");
		new HttpUtils().download(item.getVideo(), filePath, false, false,
				new VideoDownloadCallback(this, item, filePath));
	}

}
