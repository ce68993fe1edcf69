/*
 * Finishes a GIF ad whose image was not in DiskCache. On a successful download it fills the view
 * with a new GIF view and close button, plays the file, stores its bytes in the cache under the
 * image URL and records an adshowed event. A failed download is only logged.
 */
package com.belvaren.galdeza.videoImageAd;

import com.belvaren.ad.cache.DiskCache;
import com.belvaren.galdeza.ad.AdFileUtils;
import com.belvaren.galdeza.ad.AdHelper;
import com.belvaren.view.gif.GifImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class GifDownloadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File> {
    final ADVideoImageView view;
    final boolean closeButton;
    final DiskCache imageCache;
    final String imageUrl;

    GifDownloadCallback(ADVideoImageView view, boolean closeButton, DiskCache imageCache, String imageUrl) {
        this.view = view;
        this.closeButton = closeButton;
        this.imageCache = imageCache;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> response) {
        com.lidroid.xutils.util.LogUtils.d("video image gif download success");
        // The layout is cleared and rebuilt before the result is checked, so a null result still
        // leaves an empty GIF view with the close button.
        GifImageView gifView = view.prepareGifView(closeButton);
        if (response.result != null) {
            try {
                gifView.setGifImage(new FileInputStream(response.result));
                // The file is opened a second time to read the cache bytes. Storing them under
                // imageUrl makes the next showAd of that URL take the cached branch.
                imageCache.put(imageUrl, AdFileUtils.readBytes(new FileInputStream(response.result)));
                AdHelper.recordBehavior("adshowed", view.adId, view.placeId);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String errorMsg) {
        com.lidroid.xutils.util.LogUtils.d("video image gif download faile" + error.getMessage());
    }
}
