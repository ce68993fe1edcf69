/*
 * Records the local path of a finished video download under its video URL. This is the entry
 * VideoAdCache.resolveCachedItem checks before playing.
 */
package com.belvaren.galdeza.videoad;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;
import com.belvaren.galdeza.bean.ADVideoItem;

import java.io.File;

class VideoDownloadCallback extends RequestCallBack<File> {
    final VideoAdCache cache;
    final ADVideoItem item;
    final String cachePath;

    VideoDownloadCallback(VideoAdCache cache, ADVideoItem item, String cachePath) {
        this.cache = cache;
        this.item = item;
        this.cachePath = cachePath;
    }

    @Override
    public void onSuccess(ResponseInfo<File> response) {
        LogUtils.d("download success");
        cache.mediaCache.putString(item.getVideo(), cachePath);
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException exception, String datas) {
        // Nothing is recorded on failure, so the next lookup starts the download again.
        LogUtils.d("video_download-failure");
    }
}
