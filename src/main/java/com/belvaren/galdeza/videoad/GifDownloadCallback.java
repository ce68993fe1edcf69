/*
 * Completes a GIF ad download started by ADVideoView.showImageAd. On success it shows the GIF and
 * stores its bytes in the disk cache under the image URL, so a later showing is served from the
 * cache. On failure it ends the ad.
 */
package com.belvaren.galdeza.videoad;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;
import com.belvaren.ad.cache.DiskCache;
import com.belvaren.galdeza.ad.AdFileUtils;
import com.belvaren.galdeza.ad.AdHelper;
import com.belvaren.view.gif.GifImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class GifDownloadCallback extends RequestCallBack<File> {
    final ADVideoView adView;
    final DiskCache imageCache;
    final String cacheKey;

    GifDownloadCallback(ADVideoView adView, DiskCache imageCache, String cacheKey) {
        this.adView = adView;
        this.imageCache = imageCache;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onSuccess(ResponseInfo<File> response) {
        LogUtils.d("video gif download success");
        // The GIF view and its countdown are created before the result is checked. A null result
        // therefore still shows an empty view until the countdown ends it.
        GifImageView imageView = adView.showGifAd();
        if (response.result != null) {
            try {
                imageView.setGifImage(new FileInputStream(response.result));
                // The file is opened a second time to read its bytes for the cache, keyed by the
                // URL that showImageAd looks up.
                imageCache.put(cacheKey, AdFileUtils.readBytes(new FileInputStream(response.result)));
                AdHelper.recordBehavior("adshowed", adView.adId, adView.placeId);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                adView.finishAd();
            }
        }
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException exception, String datas) {
        LogUtils.d("video gif download fail");
        adView.finishAd();
    }
}
