package com.galdeza.education.ui.adapter;

import com.galdeza.education.b.DownloadError;
import com.galdeza.education.b.DownloadListener;
import com.galdeza.education.b.DownloadManager2;

/**
 * Relays download events for one row to its holder. Progress, pause and completion changes are
 * posted through the state view, so they run on the UI thread.
 */
class DownloadProgressListener implements DownloadListener {

    final DownloadingListAdapter.DownloadItemViewHolder holder;

    DownloadProgressListener(DownloadingListAdapter.DownloadItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStart() {
        holder.setStateText("缓存中");
    }

    @Override
    public void onProgress(int progress, long downloadedBytes, long totalBytes) {

        holder.download_state.post(new ProgressUpdater(DownloadProgressListener.this, downloadedBytes, totalBytes, progress));
    }

    @Override
    public void onResumed() {
        holder.setStateText("缓存中");
    }

    @Override
    public void onPaused() {
        holder.download_state.post(new PausedStateUpdater(DownloadProgressListener.this));
    }

    @Override
    public void onComplete() {
        // This runs before the completion update is posted, so the downloads are reloaded by the
        // time the row is refreshed.
        DownloadManager2.loadDownloads(holder.adapter.context);
        holder.download_state.post(new CompletedStateUpdater(DownloadProgressListener.this));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(DownloadError error) {
        // 8: not enough storage, 9: network failure
        if (error.getCode() == 8) {
            holder.setStateText("剩余存储空间不足");
        } else if (error.getCode() == 9) {
            holder.setStateText("网络异常，请连接重试");
        } else {
            // Any other code, including unknown ones, shows the generic retry message.
            holder.setStateText("下载失败，请重试");
        }
    }
}
