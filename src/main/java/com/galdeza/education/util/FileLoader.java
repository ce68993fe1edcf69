/*
 * Supplies the file paths of the avatar flow: a fresh destination for the camera, the path behind
 * a picked Uri, and a reduced JPEG copy for upload. loadFile decodes the image twice. The first
 * pass reads only the size, to choose a power-of-two sampling factor; the second decodes the
 * pixels at that factor, which are then written to the cache folder.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The avatar's image files: where a photo is taken to, the path of a picked image, and the
 * scaled-down copy that is uploaded.
 */
public class FileLoader {

    public interface FileLoadListener {
        void onFileReady(File file);

        void onError(String errorInfo);
    }

    private static final int MAX_SIDE = 640;

    /** A new file in the app's external pictures folder for the camera to write, or null. */
    public static String createPhotoPath(Context context) {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // Null when external storage isn't available or the folder can't be made. The millisecond
        // stamp gives each photo its own name.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) return null;
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** The file path behind a picked image's content or file Uri, or null. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // A content Uri is resolved through the media store's DATA column; an empty result gives
        // null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes the image at path, scaled to at most MAX_SIDE pixels a side, as a JPEG into the cache
     * folder and returns the copy's path; null when the image can't be read.
     */
    public static String loadFile(Context context, String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Also the result when the image can't be read: the first pass then leaves no usable size,
        // so the loop doesn't run.
        if (bitmap == null) return null;
        File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            // Quality 90 of 100; the stream is closed even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } finally {
            stream.close();
        }
        return out.getAbsolutePath();
    }
}
