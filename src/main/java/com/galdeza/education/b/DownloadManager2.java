/*
 * Process-wide download coordinator. A lazily created singleton holds the application context, the
 * shared Download DAO and a cached list from DownloadHelper.queryUnfinishedDownloads, which is
 * reloaded on every getInstance call. addDownload checks the URL and save path, then start, pause
 * and cancel hand the record to a single DownloadTask created when first needed. Rejected records
 * are reported to the record's own listener as DownloadError(2). UI positions index into the
 * cached list.
 */
package com.galdeza.education.b;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.galdeza.education.dao.Download;
import com.galdeza.education.dao.DownloadDao;
import com.galdeza.education.dao.GreenDaoHelper;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;

public class DownloadManager2 {
	/**
	 * The JVM creates INSTANCE only when the holder class first loads, so the first getInstance
	 * call builds it once, even across threads.
	 */
	private static class InstanceHolder {
		private final static DownloadManager2 INSTANCE = new DownloadManager2();
	}

	private static Context appContext;
	private DownloadTask task;
	private OkHttpClient client;
	private static DownloadDao downloadDao;
	private static List<Download> downloads;

	private DownloadManager2() {

	}

	/**
	 * Returns null for a null context, so callers must check. appContext is taken only from the
	 * first context passed.
	 */
	public static DownloadManager2 getInstance(Context context) {
		if (context == null) {
			return null;
		}
		DownloadManager2 downloadManager = InstanceHolder.INSTANCE;
		if (appContext == null) {
			DownloadManager2.appContext = context.getApplicationContext();
		}
		if (downloadDao == null) {
			downloadDao = GreenDaoHelper.getInstance(appContext).getDownloadDao();
		}
		// Reloading on each call keeps getDownloadCount and getDownload in step with the database
		// as of that call.
		loadDownloads(context);
		return downloadManager;
	}

	/**
	 * A client taken from a record only affects the task if the task has not been created yet.
	 */
	public void addDownload(Download download) {
		if (download.getOkHttpClient() != null) {
			this.client = download.getOkHttpClient();
		}
		if (download != null) {
			DownloadListener listener = download.getOkDownloadListener();
			if (!checkDownloadable(download)) {
				if (listener != null) {
					listener.onError(new DownloadError(2));
				}
			} else {
				startDownload(download);
			}
		}
	}

	/**
	 * URLUtil.isNetworkUrl accepts only http and https URLs, so, e.g., a file: URL is reported as
	 * DownloadError(2).
	 */
	public void startDownload(Download download) {
		if (!isNetworkUrl(download.getDownloadUrl())) {
			DownloadListener listener = download.getOkDownloadListener();
			if (listener != null) {
				listener.onError(new DownloadError(2));
			}
		} else {
			// The task is created once and then reused for every record.
			if (task == null) {
				task = new DownloadTask(appContext, client);
			}
			task.start(download);
		}
	}

	public void pauseDownload(Download download) {
		if (!isNetworkUrl(download.getDownloadUrl())) {
			DownloadListener listener = download.getOkDownloadListener();
			if (listener != null) {
				listener.onError(new DownloadError(2));
			}
		} else {
			if (task == null) {
				task = new DownloadTask(appContext, client);
			}
			task.pause(download);
		}
	}

	/**
	 * Skips the URL check; the record leaves the cached list before the task deletes its file and
	 * database record.
	 */
	public void cancelDownload(Download download) {
		if (task == null) {
			task = new DownloadTask(appContext, client);
		}
		downloads.remove(download);
		task.cancel(download);
	}

	private boolean checkDownloadable(Download download) {
		boolean canDownload = true;
		String downloadUrl = download.getDownloadUrl();
		String fileSavePath = download.getFileSavePath();
		if (!isValidPaths(downloadUrl, fileSavePath) || !isNetworkUrl(downloadUrl)) {
			canDownload = false;
			DownloadListener listener = download.getOkDownloadListener();
			if (listener != null) {
				listener.onError(new DownloadError(2));
			}
		}
		return canDownload;
	}

	private boolean isValidPaths(String downloadUrl, String fileSavePath) {
		return !TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(fileSavePath);
	}

	private boolean isNetworkUrl(String url) {
		return URLUtil.isNetworkUrl(url);
	}

	/**
	 * Only "mounted" counts; a read-only mount returns false.
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Casting to long before multiplying keeps large sizes intact, e.g. 4096 × 1,000,000 =
	 * 4,096,000,000 is beyond the int range. The result is -1 when storage is not mounted.
	 */
	public static long getAvailableSpace(String path) {
		long spaceSize = -1;
		if (isExternalStorageMounted()) {
			StatFs statFs = new StatFs(path);
			spaceSize = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
		}
		return spaceSize;
	}

	/**
	 * Returns 0 until a list has been loaded.
	 */
	public int getDownloadCount() {
		return null == downloads ? 0 : downloads.size();
	}

	/**
	 * The position must be within the list from the last load, or List.get throws
	 * IndexOutOfBoundsException.
	 */
	public Download getDownload(int downloadAdapterPosition) {
		return downloads.get(downloadAdapterPosition);
	}

	public static void loadDownloads(Context context) {
		downloads = DownloadHelper.queryUnfinishedDownloads(context);
	}
}
