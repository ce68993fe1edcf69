/*
 * Describes one camera view: its name, a cover image, an ad image and four quality URLs.
 * getVideoPath turns those URLs into a VideoPath on first request, using VideoPath.default_video.
 * The result is cached in videoPath, so later changes to the URL fields are not reflected in it.
 */
package com.galdeza.education.model;

public class MCameras {
    protected String CamName;//镜头名称
    protected String image;//镜头封面
    protected String AdImage;//广告封面

    protected String mamVideoLUrl;//三码率 L
    protected String mamVideoUrl;//三码率
    protected String mamVideoHUrl;//三码率
    protected String mamVideoUHUrl;//三码率

    protected VideoPath videoPath;

    public VideoPath getVideoPath() {
        if (videoPath == null)
            videoPath = VideoPath.newInstance(mamVideoLUrl, mamVideoUrl, mamVideoHUrl, mamVideoUHUrl, VideoPath.default_video);
        return videoPath;
    }

    public String getCamName() {
        return CamName;
    }

    public void setCamName(String camName) {
        CamName = camName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAdImage() {
        return AdImage;
    }

    public void setAdImage(String adImage) {
        AdImage = adImage;
    }
}
