/*
 * Holds one read-only play_url string, with no setter.
 */
package com.galdeza.education.model;

public class VideoInfo {
    private String play_url;

    public String getPlay_url() {
        return play_url;
    }
}
