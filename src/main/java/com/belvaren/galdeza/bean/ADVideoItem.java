/*
 * A plain bean for one pre-roll ad, holding only fields with getters and setters and no logic. Its
 * values are whatever the parsed server answer or the caller put in. localPath is the only field
 * not taken from the ad itself.
 */
package com.belvaren.galdeza.bean;

/**
 * A pre-roll ad: an image (content "image", with its ext) or a video, and where a click leads.
 * localPath is where the video was cached on this device.
 */
public class ADVideoItem {
    private String id;
    /**
     * The value "image" selects the image with ext; any other value means video is used.
     */
    private String content;
    private String ext;
    private String image;
    private String video;
    /**
     * The click target, as a URL string.
     */
    private String link;
    /**
     * Stays null until the video has been saved on this device.
     */
    private String localPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
