package com.galdeza.education.ui.adapter;

class CompletedStateUpdater implements Runnable {

    final DownloadProgressListener owner;

    CompletedStateUpdater(DownloadProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.holder.download_state.setText("已完成");
        // This is evaluated before refresh(), so it uses the item count from before the refresh.
        owner.holder.adapter.selectListener.onItemsRemoved(owner.holder.adapter.getItemCount() > 0);
        owner.holder.adapter.refresh();
    }
}
