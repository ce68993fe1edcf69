/*
 * Runnable that sets a download row's state label to the text captured at construction, for
 * posting to the view's thread.
 */
package com.galdeza.education.ui.adapter;

class StateTextUpdater implements Runnable {

    final String text;
    final DownloadingListAdapter.DownloadItemViewHolder holder;

    StateTextUpdater(DownloadingListAdapter.DownloadItemViewHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void run() {
        holder.download_state.setText(text);
    }
}
