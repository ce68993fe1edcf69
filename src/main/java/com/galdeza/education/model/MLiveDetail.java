/*
 * Extends the on-demand detail with a list of camera views and a second set of four quality URLs,
 * the _a fields, which replace the inherited ones as the play source. getVideoPath and
 * setVideoPath both read or write only the _a fields, and they share the videoPath cache declared
 * in MVodDetail. toProgram hands the cameras and this path on to Program.
 */
package com.galdeza.education.model;

import java.util.List;

public class MLiveDetail extends MVodDetail {
    protected List<MCameras> views;//直播列表

    protected String MAM_VideoLUrl_a;//三码率
    protected String MAM_VideoUrl_a;//三码率
    protected String MAM_VideoHUrl_a;//三码率
    protected String MAM_VideoUHUrl_a;//三码率

    public List<MCameras> getCameras() {
        return views;
    }

    public void setCameras(List<MCameras> res) {
        this.views = res;
    }


    @Override
    public String toString() {
        // Prints the inherited MAM_VideoUrl, not the _a URLs used for playback. The image comes
        // from the small-poster getter, which can fall back to the large poster.
        return "MLiveDetail{" +
                "title='" + getTitle() + '\'' +
                ", description='" + getDocDescription() + '\'' +
                ", image='" + getMAM_SmallPosterUrl() + '\'' +
                ", livePath='" + getMAM_VideoUrl() + '\'' +
                '}';
    }

    @Override
    public VideoPath getVideoPath() {
        if (videoPath==null)
            videoPath = VideoPath.newInstance(MAM_VideoLUrl_a,MAM_VideoUrl_a,MAM_VideoHUrl_a,MAM_VideoUHUrl_a,VideoPath.default_video);
        return videoPath;
    }

    @Override
    public void setVideoPath(VideoPath videoPath) {
        this.videoPath = videoPath;
        MAM_VideoLUrl_a = videoPath.getPath(VideoPath.Definition.L);
        MAM_VideoUrl_a = videoPath.getPath(VideoPath.Definition.S);
        MAM_VideoHUrl_a = videoPath.getPath(VideoPath.Definition.H);
        MAM_VideoUHUrl_a = videoPath.getPath(VideoPath.Definition.UH);

    }

    @Override
    public Program toProgram() {
        // Unlike the parent, passes null for the download path and scales freePlayLength by 1000,
        // so 30 becomes 30000. It also puts mediaId in the slot where the parent passes
        // cmsChannelID.
        return new Program(docID, MAM_CPNAME, MAM_SmallPosterUrl, type, getVideoPath(), null, docDescription, freePlayLength * 1000L, MAM_CPNAME, MAM_ProducerID, MAM_VideoEditor, pageUrl, mediaId, title, /*CMSChannelId*/mediaId, MAM_NodeName, MAM_TVColumMarkID, MAM_TVColumMarkName, retryFlag, CMSChannelName, vipFlag, MAM_NodeID, roomId, docSubTitle, series_index, views,/*Live current pom*/onePomID,packagePomID, activityId, CurrentVideoID, CurrentVideoName, ChannelGroupName,MAM_NodeName,colName,CMSColumnName);
    }
}
