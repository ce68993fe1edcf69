package com.belvaren.galdeza.videoad;

import com.b.a.e.a.d_2;
import com.b.a.e.f;
import com.b.a.g.c_2;
import com.belvaren.galdeza.bean.ADVideoItem;

import java.io.File;

/**
 * Stores the path only on success, so a failed download leaves no entry and the next resolve
 * retries it.
 */
class VideoDownloadCallback extends d_2<File> {
    final VideoAdCache cache;
    final ADVideoItem item;
    final String cachePath;

    VideoDownloadCallback(VideoAdCache cache, ADVideoItem item, String cachePath) {
        this.cache = cache;
        this.item = item;
        this.cachePath = cachePath;
    }

    @Override
    public void a(f<File> response) {
        c_2.c("download success");
        cache.mediaCache.putString(item.getVideo(), cachePath);
    }

    @Override
    public void a(com.b.a.d.c_2 exception, String datas) {
        c_2.c("video_download-failure");
    }
}
