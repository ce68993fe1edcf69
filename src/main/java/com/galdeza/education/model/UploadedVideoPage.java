/*
 * Paged response, through PageMessage, that holds a list of UploadedVideoInfo records; the list
 * starts as an empty ArrayList rather than null.
 */
package com.galdeza.education.model;

import java.util.ArrayList;
import java.util.List;

public class UploadedVideoPage extends PageMessage {

    private List<UploadedVideoInfo> videos=new ArrayList<>();

    public List<UploadedVideoInfo> getVideos() {
        return videos;
    }

    public void setVideos(List<UploadedVideoInfo> videos) {
        this.videos = videos;
    }
}
