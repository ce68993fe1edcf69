// Stand-in for xUtils 2's BitmapUtils (not served): shows an image from the app's assets ("assets/...") or a file.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public void display(ImageView container, String uri) {
        // Decodes on the calling thread, uncached; xUtils loads asynchronously and also fetches
        // URLs.
        try (InputStream in = uri.startsWith("assets/") ? context.getAssets().open(uri.substring(7)) : new FileInputStream(uri)) {
            container.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            com.lidroid.xutils.util.LogUtils.d("display failed: " + uri);
        }
    }
}
