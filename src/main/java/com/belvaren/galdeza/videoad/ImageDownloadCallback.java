/*
 * Completes a static image download started by ADVideoView.showImageAd. It decodes the file into a
 * Bitmap, shows it and caches it under the image URL. A failed download ends the ad.
 */
package com.belvaren.galdeza.videoad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;
import com.belvaren.ad.cache.DiskCache;
import com.belvaren.galdeza.ad.AdHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class ImageDownloadCallback extends RequestCallBack<File> {
    final ADVideoView adView;
    final DiskCache imageCache;
    final String cacheKey;

    ImageDownloadCallback(ADVideoView adView, DiskCache imageCache, String cacheKey) {
        this.adView = adView;
        this.imageCache = imageCache;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onSuccess(ResponseInfo<File> response) {
        LogUtils.d("video jpg/png download success");
        // The view and its countdown start before decoding, so the countdown still ends the ad if
        // nothing is shown.
        ImageView imageView = adView.showImage();
        if (response.result != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(response.result));
                // A file that does not decode gives a null Bitmap. The image stays blank, nothing
                // is cached and no showing is recorded.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    // Cached as a Bitmap, matching diskCache.getBitmap in showImageAd.
                    imageCache.put(cacheKey, bitmap);
                    AdHelper.recordBehavior("adshowed", adView.adId, adView.placeId);
                }
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                adView.finishAd();
            }
        }
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException exception, String datas) {
        LogUtils.d("video png download fail");
        adView.finishAd();
    }
}
