/*
 * Runs the HTTP side of downloads through OkHttp. start builds a GET tagged with the URL, resumes
 * with a Range header when a record with the same title exists, cancels any earlier call with that
 * tag and queues an async call. DownloadResponseCallback gets the task, listener, record, path,
 * offset and file for that call. pause and cancel stop the call by the same tag, then update or
 * delete the database record and the file, and notify the record's listener. Record writes go
 * through DownloadHelper using the stored context.
 */
package com.galdeza.education.b;

import android.content.Context;
import android.util.Log;

import com.galdeza.education.dao.Download;
import com.galdeza.education.util.CommonUtils;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;

public class DownloadTask {
    private OkHttpClient client;
    Context context;

    /**
     * A null client falls back to HttpClientFactory's default; a null context leaves the field
     * null, and pause then fails on it.
     */
    public DownloadTask(Context context, OkHttpClient client) {
        if (context != null) {
            this.context = context;
        }
        if (client != null) {
            this.client = client;
        } else {
            this.client = HttpClientFactory.getDefaultClient();
        }

    }

    public void start(Download download) {
        if (download != null) {
            DownloadListener listener = download.getOkDownloadListener();
            String downloadUrl = download.getDownloadUrl();
            String fileSavePath = download.getFileSavePath();
            long downloadBytes = 0L;
            File file = new File(fileSavePath);
            Request.Builder builder = new Request.Builder();
            builder.url(downloadUrl)
                    .tag(downloadUrl)
                    .addHeader("User-Agent", "OkDownload")
                    .addHeader("Connection", "Keep-Alive");
            List<Download> downloads = DownloadHelper.queryByTitle(context, download.getTitle());
            // Resumes from the file's current size, e.g. 4096 bytes on disk sends "Range:
            // bytes=4096-". File.length is 0 for a missing file, which asks for the whole file.
            if (null != downloads && downloads.size() > 0) {
                downloadBytes = file.length();
                builder.addHeader("Range", "bytes=" + downloadBytes + "-");
            }
            // The request is tagged with its URL, so this stops an earlier call for the same URL
            // before the new one is queued.
            client.cancel(download.getDownloadUrl());
            Request request = builder.build();
            Call call = client.newCall(request);
            call.enqueue(new DownloadResponseCallback(this, listener, download, fileSavePath, downloadBytes, file));
        }
    }

    public void pause(Download download) {
        client.cancel(download.getDownloadUrl());
        // The state is saved before the check below, so it is stored even when the pause ends in
        // DownloadError(9).
        download.setState(2);
        persistState(download);
        DownloadListener listener = download.getOkDownloadListener();
        // The network check only decides which callback runs; the call is cancelled and the state
        // saved either way.
        boolean networkAvailable = CommonUtils.isNetworkAvailable(context.getApplicationContext());
        if (networkAvailable) {
            if (listener != null) {
                listener.onPaused();
            }
        } else {
            if (listener != null) {
                listener.onError(new DownloadError(9));
            }
        }
    }


    public void cancel(Download download) {
        client.cancel(download.getDownloadUrl());
        List<Download> downloads = DownloadHelper.queryByTitle(context, download.getTitle());
        // With a record present, the file is deleted unless that record has no save path. In that
        // case the method returns early and skips both the record deletion and onCancel. With no
        // record, the file is kept but the key is still deleted.
        if (downloads.size() > 0) {
            Download downloadInDb = downloads.get(0);
            if (downloadInDb.getFileSavePath() == null) return;
            // Deletes the file at the given record's path, not the stored record's.
            deleteFile(download);
        }
        DownloadHelper.deleteDownloadByKey(context, download.getTitle());
        DownloadListener listener = download.getOkDownloadListener();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Package-private hooks that write through DownloadHelper's shared DAO; persistState does the
     * same update as updateRecord.
     */
    final void insertRecord(Download download) {
        DownloadHelper.insertDownload(context, download);
    }

    final void updateRecord(Download download) {
        DownloadHelper.updateDownload(context, download);
    }

    final void persistState(Download download) {
        DownloadHelper.updateDownload(context, download);
    }

    private void deleteFile(Download download) {
        File file = new File(download.getFileSavePath());
        // The result of the delete is only logged; a failed delete leaves the file and continues.
        if (file.delete()) {
            Log.w(file.getName(), " is deleted!");
        } else {
            Log.w(file.getName(), " delete operation is failed!");
        }
    }

}
