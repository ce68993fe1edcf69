package com.galdeza.education.ui.widget.player;

/**
 * Runnable that calls prepareVideo with a captured URL on the PathFetchTask's player, so
 * preparation can be posted for later.
 */
class DeferredPlayerTask implements Runnable {
    final CNBaseMediaPlayer.PathFetchTask owner;
    final String url;

    DeferredPlayerTask(CNBaseMediaPlayer.PathFetchTask owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        owner.player.prepareVideo(url);
    }
}
