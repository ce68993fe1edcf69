/*
 * Runs on the UI thread to show one progress event: sets the downloading state text, writes the
 * sizes as "done/total", and moves the progress bar.
 */
package com.galdeza.education.ui.adapter;

import com.galdeza.education.util.DateUtils;

class ProgressUpdater implements Runnable {

    final DownloadProgressListener owner;
    final long downloaded;
    final long total;
    /**
     * Percent as received from the download event, passed to the bar unchanged.
     */
    final int progress;

    ProgressUpdater(DownloadProgressListener owner, long downloaded, long total, int progress) {
        this.owner = owner;
        this.downloaded = downloaded;
        this.total = total;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.holder.download_state.setText("缓存中");
        owner.holder.download_text.setText(DateUtils.formatFileSize(downloaded) + "/" + DateUtils.formatFileSize(total));
        owner.holder.download_pb.setProgress(progress);
    }
}
