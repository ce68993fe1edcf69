/*
 * Finishes a JPG or PNG ad whose bitmap was not in DiskCache. On success it rebuilds the view with
 * an ImageView and close button, decodes the downloaded file, shows it, caches the Bitmap under
 * the image URL and records an adshowed event. Download failures are only logged.
 */
package com.belvaren.galdeza.videoImageAd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.belvaren.ad.cache.DiskCache;
import com.belvaren.galdeza.ad.AdHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class ImageDownloadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File> {
    final ADVideoImageView view;
    final boolean closeButton;
    final DiskCache imageCache;
    final String imageUrl;

    ImageDownloadCallback(ADVideoImageView view, boolean closeButton, DiskCache imageCache, String imageUrl) {
        this.view = view;
        this.closeButton = closeButton;
        this.imageCache = imageCache;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> response) {
        com.lidroid.xutils.util.LogUtils.d("video image jpg/png download success");
        ImageView imageView = view.prepareImageView(closeButton);
        if (response.result != null) {
            try {
                // decodeStream returns null when the file is not a decodable image. In that case
                // nothing is shown, cached or recorded, and the empty ImageView with its close
                // button stays in place.
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(response.result));
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    // showAd reads this entry back with getBitmap, so the decoded Bitmap is stored
                    // rather than the file bytes.
                    imageCache.put(imageUrl, bitmap);
                    AdHelper.recordBehavior("adshowed", view.adId, view.placeId);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String errorMsg) {
        com.lidroid.xutils.util.LogUtils.d("video image jpg/png download faile" + error.getMessage());
    }
}
