/*
 * Runs on the UI thread to show a paused download and, when the bar is still at zero, estimates
 * progress from the size of the partly written file.
 */
package com.galdeza.education.ui.adapter;

import java.io.File;

class PausedStateUpdater implements Runnable {

    final DownloadProgressListener owner;

    PausedStateUpdater(DownloadProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.holder.download_state.setText("已暂停");
        if (owner.holder.download_pb.getProgress() <= 0) {
            long length = new File(owner.holder.download.getFileSavePath()).length();
            if (owner.holder.download.getFileLength() > 0) {
                // Percent from bytes on disk: 250 of 1000 gives 25; the long multiply avoids
                // overflow before the cast.
                int progress = (int) (length * 100 / owner.holder.download.getFileLength());
                owner.holder.download_pb.setProgress(progress);
            }
        }
    }
}
