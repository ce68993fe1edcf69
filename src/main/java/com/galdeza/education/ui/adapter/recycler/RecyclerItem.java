/*
 * Base list row holding an int type code that the adapters use as the view type, plus an optional
 * PlayAutoIndex that playNext forwards to.
 */
package com.galdeza.education.ui.adapter.recycler;

import com.galdeza.education.model.PlayAutoIndex;

public class RecyclerItem {

    private PlayAutoIndex playAutoIndex;

    /**
     * 0 unless set by the constructor or setter.
     */
    private int type;


    public RecyclerItem() {

    }

    public RecyclerItem(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public void setPlayAutoIndex(PlayAutoIndex playAutoIndex) {
        this.playAutoIndex = playAutoIndex;
    }

    public PlayAutoIndex getPlayAutoIndex() {
        return playAutoIndex;
    }

    /**
     * Passes videoId to next_video and does nothing when no PlayAutoIndex has been set.
     */
    public void playNext(String videoId) {
        if (playAutoIndex != null) {
            playAutoIndex.next_video(videoId);
        }
    }

}
