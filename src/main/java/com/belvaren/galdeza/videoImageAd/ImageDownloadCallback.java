package com.belvaren.galdeza.videoImageAd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.belvaren.ad.cache.DiskCache;
import com.belvaren.galdeza.ad.AdHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Shows a downloaded still image, caches the bitmap under the image URL, and records the showing.
 */
class ImageDownloadCallback extends com.b.a.e.a.d_2<File> {
    final ADVideoImageView view;
    final boolean closeButton;
    final DiskCache loader;
    final String imageUrl;

    ImageDownloadCallback(ADVideoImageView view, boolean closeButton, DiskCache loader, String imageUrl) {
        this.view = view;
        this.closeButton = closeButton;
        this.loader = loader;
        this.imageUrl = imageUrl;
    }

    @Override
    public void a(com.b.a.e.f<File> response) {
        com.b.a.g.c_2.c("video image jpg/png download success");
        // Views are replaced before decoding, so a null or undecodable file leaves an empty image
        // view.
        ImageView imageView = view.prepareImageView(closeButton);
        if (response.a != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(response.a));
                // Only a decoded bitmap is shown, cached and counted as shown.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    loader.putBitmap(imageUrl, bitmap);
                    AdHelper.recordBehavior("adshowed", view.adId, view.adLink);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(com.b.a.d.c_2 error, String errorMsg) {
        // Failures are only logged; the views shown before stay in place.
        com.b.a.g.c_2.c("video image jpg/png download faile" + error.getMessage());
    }
}
