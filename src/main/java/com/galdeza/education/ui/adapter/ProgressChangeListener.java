/*
 * Pushes each upload percent reported by an UploadingVideo into the holder's progress bar and
 * status text. A value of -1 shows 上传失败 and any other value shows 上传中, the same rule
 * UploadingViewHolder.bind uses.
 */
package com.galdeza.education.ui.adapter;

import com.galdeza.education.dao.UploadingVideo;

class ProgressChangeListener implements UploadingVideo.ChangePercentListener {
    final VideoUploadingAdapter.UploadingViewHolder holder;

    ProgressChangeListener(VideoUploadingAdapter.UploadingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void changePercent(Integer percent) {
        holder.download_pb.setProgress(percent);
        if (percent == -1) {
            holder.download_state.setText("上传失败");
        } else {
            holder.download_state.setText("上传中");
        }
    }
}
