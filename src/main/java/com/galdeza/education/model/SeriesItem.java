/*
 * Holds one numbered entry of a series: a title, a description and two sets of four video URLs,
 * each set turned into a VideoPath on demand. getVideoPath builds from the mamVideo*Url fields and
 * uses VideoPath.default_video as the preferred definition. getDownloadPath builds from the
 * mamVideoFlash*Url fields and uses VideoPath.default_download. Each result is cached on its first
 * call, so the URLs should be set before either getter is used.
 */
package com.galdeza.education.model;

public class SeriesItem{

    private int number;
    private String title;
    private String description;
    /**
     * The four Flash URLs go to VideoPath.newInstance in the order L, plain, H, UH, which
     * VideoPath maps to definitions L, S, H and UH for the download path.
     */
    private String mamVideoFlashLUrl;
    private String mamVideoFlashUrl;
    private String mamVideoFlashHUrl;
    private String mamVideoFlashUHUrl;
    /**
     * These four URLs use the same order as the Flash set but feed the playback path built by
     * getVideoPath.
     */
    private String mamVideoLUrl;
    private String mamVideoUrl;
    private String mamVideoHUrl;
    private String mamVideoUHUrl;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle(){
        return title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getDescription(){
        return description;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getMamVideoFlashLUrl(){
        return mamVideoFlashLUrl;
    }

    public void setMamVideoFlashLUrl(String mamVideoFlashLUrl){
        this.mamVideoFlashLUrl = mamVideoFlashLUrl;
    }

    public String getMamVideoFlashUrl(){
        return mamVideoFlashUrl;
    }

    public void setMamVideoFlashUrl(String mamVideoFlashUrl){
        this.mamVideoFlashUrl = mamVideoFlashUrl;
    }

    public String getMamVideoFlashHUrl(){
        return mamVideoFlashHUrl;
    }

    public void setMamVideoFlashHUrl(String mamVideoFlashHUrl){
        this.mamVideoFlashHUrl = mamVideoFlashHUrl;
    }

    public String getMamVideoFlashUHUrl(){
        return mamVideoFlashUHUrl;
    }

    public void setMamVideoFlashUHUrl(String mamVideoFlashUHUrl){
        this.mamVideoFlashUHUrl = mamVideoFlashUHUrl;
    }

    public String getMamVideoLUrl(){
        return mamVideoLUrl;
    }

    public void setMamVideoLUrl(String mamVideoLUrl){
        this.mamVideoLUrl = mamVideoLUrl;
    }

    public String getMamVideoUrl(){
        return mamVideoUrl;
    }

    public void setMamVideoUrl(String mamVideoUrl){
        this.mamVideoUrl = mamVideoUrl;
    }

    public String getMamVideoHUrl(){
        return mamVideoHUrl;
    }

    public void setMamVideoHUrl(String mamVideoHUrl){
        this.mamVideoHUrl = mamVideoHUrl;
    }

    public String getMamVideoUHUrl(){
        return mamVideoUHUrl;
    }

    public void setMamVideoUHUrl(String mamVideoUHUrl){
        this.mamVideoUHUrl = mamVideoUHUrl;
    }

    /**
     * Both caches start null and are filled once, so setting a URL afterwards does not rebuild
     * them.
     */
    private VideoPath videoPath;
    private VideoPath downloadPath;

    public VideoPath getVideoPath(){
        // default_video is read only when the cache is built, so a later
        // VideoPath.changeDefaultVideo call does not change a path already cached here.
        if(videoPath == null){
            videoPath = VideoPath.newInstance(mamVideoLUrl, mamVideoUrl, mamVideoHUrl, mamVideoUHUrl, VideoPath.default_video);
        }
        return videoPath;
    }

    public VideoPath getDownloadPath(){
        // Uses VideoPath.default_download as the preferred definition, so the download default is
        // chosen separately from the playback default.
        if(downloadPath == null){
            downloadPath = VideoPath.newInstance(mamVideoFlashLUrl,mamVideoFlashUrl,mamVideoFlashHUrl,mamVideoFlashUHUrl,VideoPath.default_download);
        }
        return downloadPath;
    }
}
