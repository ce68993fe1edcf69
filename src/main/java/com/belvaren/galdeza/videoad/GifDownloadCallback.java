package com.belvaren.galdeza.videoad;

import com.b.a.e.a.d_2;
import com.b.a.e.f;
import com.b.a.g.c_2;
import com.belvaren.ad.cache.DiskCache;
import com.belvaren.galdeza.ad.AdFileUtils;
import com.belvaren.galdeza.ad.AdHelper;
import com.belvaren.view.gif.GifImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Shows a downloaded GIF, then caches its bytes under the image URL.
 */
class GifDownloadCallback extends d_2<File> {
    final ADVideoView adView;
    final DiskCache imageCache;
    final String cacheKey;

    GifDownloadCallback(ADVideoView adView, DiskCache imageCache, String cacheKey) {
        this.adView = adView;
        this.imageCache = imageCache;
        this.cacheKey = cacheKey;
    }

    @Override
    public void a(f<File> response) {
        c_2.c("video gif download success");
        // This also starts the countdown, so a null file still leaves a blank view that the
        // countdown ends.
        GifImageView imageView = adView.showGifAd();
        if (response.a != null) {
            try {
                imageView.setGifImage(new FileInputStream(response.a));
                // The file is opened a second time because the first stream belongs to the GIF
                // view.
                imageCache.put(cacheKey, AdFileUtils.readBytes(new FileInputStream(response.a)));
                AdHelper.recordBehavior("adshowed", adView.adId, adView.adTag);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                adView.finishAd();
            }
        }
    }

    @Override
    public void a(com.b.a.d.c_2 exception, String datas) {
        c_2.c("video gif download fail");
        adView.finishAd();
    }
}
