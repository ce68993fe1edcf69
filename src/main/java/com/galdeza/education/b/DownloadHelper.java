/*
 * Checks a Program and queues it for download, and wraps the greenDAO Download table that the
 * download classes share. startDownload builds the title, requires a network, a URL and a title,
 * rejects paid programs and titles already recorded, then builds a Download record with a save
 * path and the shared listener and passes it to DownloadManager2. All state is static: the last
 * context, the insert callback, and a DAO fetched lazily by whichever helper runs first.
 * deleteByKey takes the title, so the title acts as the record key and must be unique per video.
 */
package com.galdeza.education.b;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.galdeza.education.R;
import com.galdeza.education.dao.Download;
import com.galdeza.education.dao.DownloadDao;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.model.Program;
import com.galdeza.education.util.ConnectivityChangeReceiver;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.FileUtils;
import com.galdeza.education.util.VipLabelUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

	public class DownloadHelper {
		/**
		 * Fetched on first use from the context given then; later calls reuse it whatever context
		 * they pass.
		 */
		private static DownloadDao downloadDao;
		/**
		 * Every record queued by startDownload gets this same listener instance.
		 */
		private static DownloadListener listener = new DefaultDownloadListener();
		/**
		 * Written by each startDownload call and read by DownloadHandler for its toasts.
		 */
		static Context context;
		/**
		 * Set only by startDownloadWithCallback, and plain startDownload never clears it, so it
		 * keeps firing on later inserts.
		 */
		static DownloadInsertCallback callback;

		public interface DownloadInsertCallback {
			void onInserted();
		}

		/**
		 * A Handler built with no Looper binds to the thread that first loads this class.
		 */
		static Handler handler = new DownloadHandler();

		public static void startDownloadWithCallback(Context context, Program program, DownloadInsertCallback callback) {
			DownloadHelper.callback = callback;
			startDownload(context, program);
		}

		public static void startDownload(Context context, Program program) {
			DownloadHelper.context = context;
			final String downloadUrl = program.getDownloadPath().getDefaultPath();
			//区分连播和单集节目
			String title = "";
			// Series episodes add a 1-based index to the title, e.g. title "Lesson" with
			// seriesIndex 0 gives "Lesson1"; other types keep the plain title.
			if ("series".equals(program.getType())) {
				title = program.getTitle() + (program.getSeriesIndex() + 1);
			} else {
				title = program.getTitle();
			}
			// A null context skips every check and shows nothing.
			if (context != null) {
				int networkType = ConnectivityChangeReceiver.getNetworkType(context);
				if (networkType == 0) {
					//0.1 没有网络情况
					CommonUtils.showToast(context, R.string.toast_msg_no_network);
				} else {
					//0.2 判断url和title是否合法
					if (!TextUtils.isEmpty(downloadUrl) && !title.isEmpty()) {
						//0.3 判断是否是收费节目
						if (VipLabelUtils.isVip(program)) {
							CommonUtils.showToast(context, "付费节目无法下载.");
						} else {
							//0.4 判断视频是否已经存在
							List<Download> downloads = queryByTitle(context, title);
							// A record with the same title counts as already queued, whatever its
							// state.
							if (downloads != null && downloads.size() > 0) {
								CommonUtils.showToast(context, R.string.toast_msg_already_insert_download);
							} else {
								//0.5 拼接写入数据库的信息
								Download download = new Download.Builder()
										.mediaId(program.getMediaId())
										.docId(program.getDocID())
										.title(title)
										.desc(program.getSubTitle())
										.img(program.getImg())
										.downloadUrl(downloadUrl)
										.fileSavePath(buildSavePath(context, title))
										.build();
								download.setOkDownloadListener(listener);
								//3. add queue
								DownloadManager2 downloadManager = DownloadManager2.getInstance(context);
								downloadManager.addDownload(download);
							}
						}
					} else {
						CommonUtils.showToast(context, "此视频无法下载.");
					}
				}
			}
		}

		//设置保存路径
		private static String buildSavePath(Context context, String title) {
			// Files go to <root>/com.galdeza.education/video/<title>.mp4; the directory is created
			// when missing.
			File video = new File(FileUtils.getRootPath(context) + "/com.galdeza.education/video/");
			if (!video.exists()) {
				video.mkdirs();
			}
			File target = new File(video, title + ".mp4");
			try {
				String basePath = video.getCanonicalPath();
				String targetPath = target.getCanonicalPath();
				// Rejects a title that leaves the video folder, e.g. "../x" resolves outside it.
				// The null path is then caught by DownloadManager2.checkDownloadable, which
				// reports DownloadError(2).
				if (!targetPath.startsWith(basePath + File.separator)) {
					return null;
				}
			} catch (IOException e) {
				// A path that can't be resolved gives the same null result.
				return null;
			}
			// Returns the absolute path, not the canonical one checked above.
			return video.getAbsolutePath() + "/" + title + ".mp4";
		}

		public static void insertDownload(Context context, Download download) {
			if (downloadDao == null) {
				downloadDao = GreenDaoHelper.getInstance(context).getDownloadDao();
			}
			downloadDao.insert(download);
		}

		public static void deleteDownloadByKey(Context context, String title) {
			if (downloadDao == null) {
				downloadDao = GreenDaoHelper.getInstance(context).getDownloadDao();
			}
			// The DAO's key is the title, so this removes the record for that title.
			downloadDao.deleteByKey(title);
		}

		public static void updateDownload(Context context, Download download) {
			if (downloadDao == null) {
				downloadDao = GreenDaoHelper.getInstance(context).getDownloadDao();
			}
			downloadDao.update(download);
		}

		public static List<Download> queryByTitle(Context context, String title) {
			if (downloadDao == null) {
				downloadDao = GreenDaoHelper.getInstance(context).getDownloadDao();
			}
			return downloadDao.queryBuilder().where(DownloadDao.Properties.Title.eq(title)).list();
		}

		public static List<Download> queryByState(Context context, int status) {
			if (downloadDao == null) {
				downloadDao = GreenDaoHelper.getInstance(context).getDownloadDao();
			}
			return downloadDao.queryBuilder().where(DownloadDao.Properties.State.eq(status)).list();
		}

		public static List<Download> queryUnfinishedDownloads(Context context) {
			if (downloadDao == null) {
				downloadDao = GreenDaoHelper.getInstance(context).getDownloadDao();
			}
			// Selects every record whose state is not 3; DownloadManager2.loadDownloads uses this
			// list for its count and positions.
			return downloadDao.queryBuilder().where(DownloadDao.Properties.State.notEq(3)).list();
		}
	}
