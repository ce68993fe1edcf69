/*
 * Reacts to finished downloads. If the finished id equals the update download id stored in
 * preferences, it looks up the file's local URI and starts a view of it as an Android package.
 */
package com.galdeza.education.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

/**
 * 下载完成的广播接收者
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 下载完成更新应用
        DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // -1 when the broadcast carries no download id.
            long appDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // 软件升级包下载完成需要判断是否为当前下载的目标文件，防止是其他的downloadId
            PreferenceHelper prefHelper = PreferenceHelper.getInstance(context);
            long targetAppDownloadId = prefHelper.getLong("update_apk_download_id");
            // Completions of any other download id are ignored.
            if (targetAppDownloadId == appDownloadId) {
                // 当前只针对软件升级以处理 若有它用另作处理
                Intent in = new Intent(Intent.ACTION_VIEW);
                // 查询已下载文件的路径
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(appDownloadId);
                Cursor cursor = dManager.query(query);
                // An empty cursor, for example after the download entry was removed, launches
                // nothing.
                if (cursor.moveToFirst()) {
                    String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    // ACTION_VIEW with the package-archive MIME type asks the system for an app
                    // that opens APK files.
                    in.setDataAndType(Uri.parse(uriString), "application/vnd.android.package-archive");

                    // Required because a receiver's context is not an Activity.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                }
            }
        }
    }
}
