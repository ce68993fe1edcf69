/*
 * Handles the OkHttp answer for one download. It checks the status and the free space, records the
 * download, streams the body into the file at the right offset while reporting progress, then
 * records completion. Every failure path goes through fail, which stays silent when the download's
 * state is paused.
 */
package com.galdeza.education.b;

import com.galdeza.education.dao.Download;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * Writes one download's response to its file. A 206 answer to the Range request continues after
 * the bytes already on disk; a 200 answer starts the file over. The record is inserted on the first
 * start (state 1, downloading), its length kept, and marked 3 when the file is complete. A call
 * cancelled by a pause (state 2) ends without an error.
 */
final class DownloadResponseCallback implements Callback {
    private static final int PAUSED = 2;

    private final DownloadTask task;
    private final DownloadListener listener;
    private final Download download;
    private final String fileSavePath;
    /**
     * Bytes already on disk when the request was sent, used as the write offset only when the
     * server answers 206.
     */
    private final long downloadBytes;
    private final File file;

    DownloadResponseCallback(DownloadTask task, DownloadListener listener, Download download, String fileSavePath,
                             long downloadBytes, File file) {
        this.task = task;
        this.listener = listener;
        this.download = download;
        this.fileSavePath = fileSavePath;
        this.downloadBytes = downloadBytes;
        this.file = file;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // A failure before any response arrives reports code 9, unless the download is paused.
        fail(9);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // A non-2xx answer is closed unread and reported as code 2.
        if (!response.isSuccessful()) {
            response.body().close();
            fail(2);
            return;
        }
        // Example: with 4,000 bytes on disk, a 206 carrying 6,000 bytes gives start 4,000 and
        // total 10,000. A 200 with the same body gives start 0 and total 6,000.
        long start = response.code() == HttpURLConnection.HTTP_PARTIAL ? downloadBytes : 0;
        long length = response.body().contentLength();
        // An unknown content length (-1) leaves total at -1, which turns the percentage below into
        // a constant 0.
        long total = length < 0 ? -1 : start + length;
        File dir = file.getAbsoluteFile().getParentFile();
        long space = DownloadManager2.getAvailableSpace(dir.getPath());
        // The check is skipped when the length is unknown or the reported space is negative. It
        // compares only the bytes still to come, not the full file size.
        if (length > 0 && space >= 0 && space < length) {
            response.body().close();
            fail(8);
            return;
        }
        download.setState(1);
        download.setFileLength(total);
        // The title decides whether a record exists. With none stored, the start time is set and a
        // row is inserted, and otherwise the existing row is updated.
        List<Download> stored = DownloadHelper.queryByTitle(task.context, download.getTitle());
        if (stored == null || stored.isEmpty()) {
            download.setStartTime(System.currentTimeMillis());
            task.insertRecord(download);
        } else {
            task.updateRecord(download);
        }
        if (listener != null) listener.onStart();

        InputStream in = response.body().byteStream();
        RandomAccessFile out = new RandomAccessFile(fileSavePath, "rw");
        try {
            // Truncating to start drops any bytes past the resume point, so a 200 answer empties
            // the file before writing.
            out.setLength(start);
            out.seek(start);
            byte[] buffer = new byte[8192];
            long done = start;
            int lastProgress = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // Example: a total of 10,000 with 4,550 done gives 45. onProgress fires only when
                // the whole percent changes, and with an unknown total it fires once, at 0.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != lastProgress && listener != null) {
                    listener.onProgress(progress, done, total);
                }
                lastProgress = progress;
            }
        } catch (IOException e) {
            // A read or write error part-way through reports 9, or nothing when paused, and
            // returns before the completion update. The finally block still closes both streams.
            fail(9);
            return;
        } finally {
            out.close();
            in.close();
        }
        // State 3 and the finish time are written only after the whole body has been copied
        // without error.
        download.setState(3);
        download.setFinishTime(System.currentTimeMillis());
        task.updateRecord(download);
        if (listener != null) listener.onComplete();
    }

    private void fail(int code) {
        Integer state = download.getState();
        // The state is read when the failure happens, so a pause that set state 2 before
        // cancelling the call suppresses the error. A null state counts as not paused.
        if (state != null && state == PAUSED) return;
        if (listener != null) listener.onError(new DownloadError(code));
    }
}
