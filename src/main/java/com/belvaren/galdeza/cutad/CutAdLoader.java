/*
 * Makes sure a cut-in image is in the disk cache under its URL, then calls the listener. A cache
 * hit calls back at once on the caller's thread. A miss downloads the image to a fixed file under
 * CACHE_DIR, copies its bytes into the cache and calls back from the download callback.
 */
package com.belvaren.galdeza.cutad;

import com.belvaren.ad.cache.DiskCache;
import com.belvaren.download.AppPaths;
import com.belvaren.galdeza.ad.AdFileUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Puts a cut-in ad's image in the disk cache (under its URL), fetching it when it isn't there, and
 * then tells the listener; a failed fetch tells nobody.
 */
public class CutAdLoader {

    public interface CutAdLoadCallbackListener {
        void onLoaded(String imageUrl);
    }

    private final CutAdLoadCallbackListener listener;

    public CutAdLoader(CutAdLoadCallbackListener listener) {
        this.listener = listener;
    }

    public void load(final String imageUrl) {
        final DiskCache cache = DiskCache.getInstance(new File(AppPaths.CACHE_DIR));
        // A hit skips the network and calls back synchronously, before load returns.
        if (cache.get(imageUrl) != null) {
            listener.onLoaded(imageUrl);
            return;
        }
        // Every fetch goes to the same file name, and the cache copy made on success is what
        // lasts.
        new HttpUtils().download(imageUrl, AppPaths.CACHE_DIR + "cut_ad_image", false, false, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                try {
                    // The cache entry is written before onLoaded, so the listener can read the
                    // image from the cache.
                    cache.put(imageUrl, AdFileUtils.readBytes(new FileInputStream(responseInfo.result)));
                    listener.onLoaded(imageUrl);
                } catch (IOException e) {
                    // Opening the downloaded file can fail; the listener is then never told.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                LogUtils.d("cut ad image download failed: " + msg);
            }
        });
    }
}
