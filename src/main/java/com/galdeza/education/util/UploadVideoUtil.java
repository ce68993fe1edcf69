/*
 * Keeps records of videos being uploaded in the GreenDao database and makes PNG thumbnails for
 * video files. saveVideoThumbnail gets its frame from createVideoThumbnail and writes the result
 * beside the video, returning the new path.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.UploadingVideo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class UploadVideoUtil {

    public static long saveUploadingVideo(Context context, UploadingVideo video) {
        // Inserts a new UploadingVideo copied from the given one's fields and returns the row id
        // from the DAO insert.
        return GreenDaoHelper.getInstance(context).getUploadingVideoDao().insert(
                new UploadingVideo(video.getId(), video.getTitle(), video.getContext(), video.getUrl(),
                        video.getFileSize(), video.getPercent(), video.getImage()));
    }

    public static List<UploadingVideo> getUploadingVideos(Context context) {
        // Returns every stored record, with no filter or ordering.
        return GreenDaoHelper.getInstance(context).getUploadingVideoDao().queryBuilder().list();
    }

    public static Bitmap createVideoThumbnail(String videoPath, int width, int height, int kind) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath);
            // Calling getFrameAtTime with no time lets the retriever pick the frame. Any failure
            // leaves bitmap null, and release runs in every case.
            bitmap = retriever.getFrameAtTime();
        } catch (Exception ex) {

        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
            }
        }
        // Only MINI_KIND is scaled and cropped to width by height, recycling the full frame; other
        // kinds return the frame at full size.
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND && bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    public static String saveVideoThumbnail(String videoPath) {

        Bitmap bitmap = createVideoThumbnail(videoPath, 140, 80, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return "";
        }

        // Swaps the extension, so "/sdcard/v/a.mp4" becomes "/sdcard/v/a.png". Any existing file
        // at that path is deleted first.
        String imageUrl = videoPath.substring(0, videoPath.lastIndexOf('.') + 1) + "png";
        File file = new File(imageUrl);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            bitmap.recycle();
        } catch (Exception e) {
            Log.e("UploadVideoUtil", "save bitmap ", e);
        }
        // The path is returned even if writing failed, while a missing frame returns "".
        return imageUrl;
    }
}
