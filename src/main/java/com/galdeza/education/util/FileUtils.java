/*
 * Answers storage questions with File and StatFs: which root to use, a secondary card folder, free
 * and total space as labelled text, and the recursive size or removal of a folder tree.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/** Storage roots, their free space as text, and cache folders' sizes. */
public class FileUtils {

    /** External storage when mounted, else the app's own files folder. */
    public static String getRootPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /** A removable card's folder for this app, or null when there is none. */
    public static String getExtraStoragePath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        // The first entry is the primary storage and a second is a removable volume; that entry
        // can be null while the volume isn't mounted.
        return dirs.length > 1 && dirs[1] != null ? dirs[1].getAbsolutePath() : null;
    }

    public static String getStorageInfo(Context context) {
        return getStorageInfo(context, getRootPath(context));
    }

    public static String getPhoneStorageInfo(Context context) {
        return getStorageInfo(context, Environment.getDataDirectory().getAbsolutePath());
    }

    public static String getStorageInfo(Context context, String path) {
        StatFs stat = new StatFs(path);
        // The text gives the free space, then after a slash the total, each formatted by
        // DateUtils.formatFileSize. The long cast comes before the multiply: 4096-byte blocks
        // times 1,000,000 blocks is 4,096,000,000, which is past int's range.
        return "剩余" + DateUtils.formatFileSize((long) stat.getBlockSize() * stat.getAvailableBlocks())
                + "/总共" + DateUtils.formatFileSize((long) stat.getBlockSize() * stat.getBlockCount());
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            // Recurses, so the total covers every nested folder's files; unreadable folders add 0.
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        // Children go first because a folder can't be deleted while it holds files; for a plain
        // file, listFiles gives null and the loop is skipped. The result only tells whether the
        // top entry was removed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        return file.delete();
    }
}
