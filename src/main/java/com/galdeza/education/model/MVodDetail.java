/*
 * Holds the detail of one program as a set of fields with getters and setters, and derives a few
 * values from them. Two VideoPath objects, one for playback and one for download, are each built
 * lazily from four quality URLs and cached. The matching setters replace the cache and copy its
 * four paths back into the fields, so fields and cache stay in step. setPlayState stores a playing
 * flag and forwards it to an optional listener, and toProgram packs the fields and both paths into
 * a Program.
 */
package com.galdeza.education.model;

import com.galdeza.education.util.DateUtils;

import java.util.List;

public class MVodDetail extends ErrorMessage {
    protected String docID;//视频id 可以不用
    protected String mediaId;//还是视频id 可以不用
    protected String pageUrl;
    protected String title;//节目标题
    protected String CMSChannelName;//所属栏目
    protected String MAM_VideoUrl;//视频地址 三码率
    protected String MAM_VideoFlashUrl;//额外用于下载
    protected String MAM_SmallPosterUrl;//视频封面
    protected String MAM_PosterUrl;//视频封面
    protected String docDescription;//视频简介
    protected String MAM_ProducerID;//版权来源
    /**
     * Passed to Program as is here, while MLiveDetail multiplies it by 1000 before passing it.
     */
    protected long freePlayLength;//试看时长
    protected String MAM_VideoEditor;//制作人员
    protected String MAM_TVColumMarkName;//节目组名称
    protected String MAM_TVColumMarkID;//节目组ID
    protected String MAM_CPNAME;//CP名称
    /**
     * isSeries compares this exactly to "series", so a new-style series typed "live" is not
     * reported as a series.
     */
    protected String type;//节目类型（点播 'vod' / 直播'live' / 资讯'news' / '系列课'老版本'series', 新版本系列课也'live'）
    protected String MAM_NodeID;//节目ID NodeID 代表了某一集
    protected String MAM_NodeName;//节目名称
    protected String status = "1";//1为已播，0为未播；若是vod，status必然是1，若是live，new，需要根据time判断，其中new的status为空
    /**
     * Starts as the empty string, so getRoomId returns "" rather than null until a value is set.
     */
    protected String roomId="";// 系列课（type == series 且 line != true），该值代表课程ID。  直播（type==live）界面，该值代表聊天室的ID
    protected String MAM_VideoFlashLUrl;
    protected String MAM_VideoFlashHUrl;
    protected String MAM_VideoFlashUHUrl;
    protected String MAM_VideoLUrl;//三码率 低清
    protected String MAM_VideoHUrl;//三码率 高清
    protected String MAM_VideoUHUrl;//三码率 超清
    /**
     * Read through getVipFlag, which turns an empty value into "0", but toProgram passes this raw
     * field, which may still be null.
     */
    protected String vipFlag;//0 非VIP，1 VIP
    protected String playAuto;// 1：自动播放，0：不自动播放
    protected String activityId;
    protected String onePomID;//产品ID
    protected String packagePomID;//套餐ID

    protected String ChannelGroupName;//栏目归属,对应栏目名称

    protected String CurrentVideoID;//付费
    protected String CurrentVideoName;//付费

    public String getCurrentVideoID() {
        return CurrentVideoID;
    }

    public void setCurrentVideoID(String currentVideoID) {
        CurrentVideoID = currentVideoID;
    }

    public String getCurrentVideoName() {
        return CurrentVideoName;
    }

    public void setCurrentVideoName(String currentVideoName) {
        CurrentVideoName = currentVideoName;
    }

    public String getChannelGroupName() {
        return ChannelGroupName;
    }

    public void setChannelGroupName(String channelGroupName) {
        ChannelGroupName = channelGroupName;
    }

    protected String colName;//自定义列表  系列课的子目录名称

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    protected int mamSeriesSum = 0;//不为0 系列课   本期累计
    /**
     * Passed to Program by toProgram; nothing in this class checks it against the size of series.
     */
    protected int series_index = 0;//第几集的下标，从0开始
    protected String seriesInfo = "";//全集的简介，内容同 descrption
    protected boolean retryFlag = false;//如果无法播放会需要重新获取新的地址 false 不是 true 是

    public int getMamSeriesSum() {
        return mamSeriesSum;
    }

    public void setMamSeriesSum(int mamSeriesSum) {
        this.mamSeriesSum = mamSeriesSum;
    }

    private List<DetailModules> modules;//模板集合,可能为空
    /**
     * Changed only through setPlayState, which also notifies the listener.
     */
    private boolean playing = false;
    /**
     * Marked transient, so Java serialization leaves it out, and a deserialized copy has no
     * listener until setPlayStateChangeListener is called again.
     */
    protected transient ItemPlayStateChangeListener plat_state_listener;
    private List<SeriesItem> series;//系列视频视频列表

    public List<DetailModules> getModules() {
        return modules;
    }

    public void setModules(List<DetailModules> modules) {
        this.modules = modules;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    protected String docSubTitle;//副标题

    public String getDocSubTitle() {
        return docSubTitle;
    }

    public void setDocSubTitle(String docSubTitle) {
        this.docSubTitle = docSubTitle;
    }

    /**
     * Stores the flag before notifying, so a listener that calls isPlaying already sees the new
     * value. With no listener set, the change is silent. The listener is called on every call,
     * even when the value did not change.
     */
    public void setPlayState(boolean bPlaying) {
        playing = bPlaying;
        if (plat_state_listener != null) {
            plat_state_listener.stateChange(playing);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setPlayStateChangeListener(ItemPlayStateChangeListener l) {
        plat_state_listener = l;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getDocID() {
        return docID;
    }

    public void setDocID(String docID) {
        this.docID = docID;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMAM_NodeID() {
        return MAM_NodeID;
    }

    public void setMAM_NodeID(String MAM_NodeID) {
        this.MAM_NodeID = MAM_NodeID;
    }

    public String getMAM_NodeName() {
        return MAM_NodeName;
    }

    public void setMAM_NodeName(String MAM_NodeName) {
        this.MAM_NodeName = MAM_NodeName;
    }
    public String getMAM_CPNAME() {
        return MAM_CPNAME;
    }

    public void setMAM_CPNAME(String MAM_CPNAME) {
        this.MAM_CPNAME = MAM_CPNAME;
    }

    public String getMAM_VideoUrl() {
        return MAM_VideoUrl;
    }

    public void setMAM_VideoUrl(String MAM_VideoUrl) {
        this.MAM_VideoUrl = MAM_VideoUrl;
    }

    public String getMAM_VideoFlashUrl() {
        return MAM_VideoFlashUrl;
    }

    public void setMAM_VideoFlashUrl(String MAM_VideoFlashUrl) {
        this.MAM_VideoFlashUrl = MAM_VideoFlashUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getCMSChannelName() {
        return CMSChannelName;
    }

    public void setCMSChannelName(String CMSChannelName) {
        this.CMSChannelName = CMSChannelName;
    }

    /**
     * Falls back to MAM_PosterUrl when DateUtils.isEmpty reports the small poster empty, and
     * returns that field unchanged, which may itself be null.
     */
    public String getMAM_SmallPosterUrl() {
        return !DateUtils.isEmpty(MAM_SmallPosterUrl) ? MAM_SmallPosterUrl : MAM_PosterUrl;
    }

    public void setMAM_SmallPosterUrl(String MAM_SmallPosterUrl) {
        this.MAM_SmallPosterUrl = MAM_SmallPosterUrl;
    }

    public String getMAM_PosterUrl() {
        return MAM_PosterUrl;
    }

    public void setMAM_PosterUrl(String MAM_PosterUrl) {
        this.MAM_PosterUrl = MAM_PosterUrl;
    }

    public String getDocDescription() {
        return docDescription;
    }

    public void setDocDescription(String docDescription) {
        this.docDescription = docDescription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMAM_ProducerID() {
        return MAM_ProducerID;
    }

    public void setMAM_ProducerID(String MAM_ProducerID) {
        this.MAM_ProducerID = MAM_ProducerID;
    }

    public long getFreePlayLength() {
        return freePlayLength;
    }

    public void setFreePlayLength(long freePlayLength) {
        this.freePlayLength = freePlayLength;
    }

    public String getMAM_VideoEditor() {
        return MAM_VideoEditor;
    }

    public void setMAM_VideoEditor(String MAM_VideoEditor) {
        this.MAM_VideoEditor = MAM_VideoEditor;
    }

    public String getMAM_TVColumMarkID() {
        return MAM_TVColumMarkID;
    }

    public void setMAM_TVColumMarkID(String MAM_TVColumMarkID) {
        this.MAM_TVColumMarkID = MAM_TVColumMarkID;
    }

    public String getMAM_TVColumMarkName() {
        return MAM_TVColumMarkName;
    }

    public void setMAM_TVColumMarkName(String MAM_TVColumMarkName) {
        this.MAM_TVColumMarkName = MAM_TVColumMarkName;
    }

    public String getMAM_VideoFlashLUrl() {
        return MAM_VideoFlashLUrl;
    }

    public void setMAM_VideoFlashLUrl(String MAM_VideoFlashLUrl) {
        this.MAM_VideoFlashLUrl = MAM_VideoFlashLUrl;
    }

    public String getMAM_VideoFlashHUrl() {
        return MAM_VideoFlashHUrl;
    }

    public void setMAM_VideoFlashHUrl(String MAM_VideoFlashHUrl) {
        this.MAM_VideoFlashHUrl = MAM_VideoFlashHUrl;
    }

    public String getMAM_VideoFlashUHUrl() {
        return MAM_VideoFlashUHUrl;
    }

    public void setMAM_VideoFlashUHUrl(String MAM_VideoFlashUHUrl) {
        this.MAM_VideoFlashUHUrl = MAM_VideoFlashUHUrl;
    }

    public String getMAM_VideoLUrl() {
        return MAM_VideoLUrl;
    }

    public void setMAM_VideoLUrl(String MAM_VideoLUrl) {
        this.MAM_VideoLUrl = MAM_VideoLUrl;
    }

    public String getMAM_VideoHUrl() {
        return MAM_VideoHUrl;
    }

    public void setMAM_VideoHUrl(String MAM_VideoHUrl) {
        this.MAM_VideoHUrl = MAM_VideoHUrl;
    }

    public String getMAM_VideoUHUrl() {
        return MAM_VideoUHUrl;
    }

    public void setMAM_VideoUHUrl(String MAM_VideoUHUrl) {
        this.MAM_VideoUHUrl = MAM_VideoUHUrl;
    }

    /**
     * Returns "0" whenever DateUtils.isEmpty reports the field empty, so an unset flag reads as
     * non-VIP.
     */
    public String getVipFlag() {
        return DateUtils.isEmpty(vipFlag) ? "0" : vipFlag;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    public boolean isRetryFlag() {
        return retryFlag;
    }

    public void setRetryFlag(boolean retryFlag) {
        this.retryFlag = retryFlag;
    }

    public List<SeriesItem> getSeries() {
        return series;
    }

    public void setSeries(List<SeriesItem> series) {
        this.series = series;
    }

    public int getSeriesIndex() {
        return series_index;
    }

    public void setSeriesIndex(int series_index) {
        this.series_index = series_index;
    }

    public String getPlayAuto() {
        return playAuto;
    }

    public void setPlayAuto(String playAuto) {
        this.playAuto = playAuto;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }


    public String getOnePomID() {
        return onePomID;
    }

    public void setOnePomID(String onePomID) {
        this.onePomID = onePomID;
    }


    public String getPackagePomID() {
        return packagePomID;
    }

    public void setPackagePomID(String packagePomID) {
        this.packagePomID = packagePomID;
    }

    public String getSeriesInfo() {
        return seriesInfo;
    }

    public void setSeriesInfo(String seriesInfo) {
        this.seriesInfo = seriesInfo;
    }

    /**
     * Cache for getVideoPath that stays null until the first read or a call to setVideoPath.
     * MLiveDetail reuses this same field for its own URL set.
     */
    protected VideoPath videoPath;
    public VideoPath getVideoPath() {
        // Builds the path from the low, standard, high and ultra-high URLs with
        // VideoPath.default_video, then keeps it. Setting those URL fields afterwards does not
        // rebuild it; only setVideoPath replaces it.
        if (videoPath == null)
            videoPath = VideoPath.newInstance(MAM_VideoLUrl, MAM_VideoUrl, MAM_VideoHUrl, MAM_VideoUHUrl, VideoPath.default_video);
        return videoPath;
    }

    public VideoPath getDownloadPath() {
        // Uses the same lazy scheme as getVideoPath, but builds from the Flash URL fields with
        // VideoPath.default_download and caches the result in downloadPath.
        if (downloadPath == null)
            downloadPath = VideoPath.newInstance(MAM_VideoFlashLUrl, MAM_VideoFlashUrl, MAM_VideoFlashHUrl, MAM_VideoFlashUHUrl, VideoPath.default_download);
        return downloadPath;
    }

    /**
     * Copies the L, S, H and UH paths back into the four URL fields, with S going to MAM_VideoUrl,
     * so that the getters and toProgram agree with the new object. A null argument throws
     * NullPointerException, and by then the cache has already been set to null.
     */
    public void setVideoPath(VideoPath videoPath) {
        this.videoPath = videoPath;
        MAM_VideoLUrl = videoPath.getPath(VideoPath.Definition.L);
        MAM_VideoUrl = videoPath.getPath(VideoPath.Definition.S);
        MAM_VideoHUrl = videoPath.getPath(VideoPath.Definition.H);
        MAM_VideoUHUrl = videoPath.getPath(VideoPath.Definition.UH);

    }

    protected VideoPath downloadPath;

    /**
     * Mirrors setVideoPath for the four Flash URL fields, with S written to MAM_VideoFlashUrl.
     */
    public void setDownloadPath(VideoPath downloaPath) {
        this.downloadPath = downloaPath;
        MAM_VideoFlashLUrl = downloaPath.getPath(VideoPath.Definition.L);
        MAM_VideoFlashUrl = downloaPath.getPath(VideoPath.Definition.S);
        MAM_VideoFlashHUrl = downloaPath.getPath(VideoPath.Definition.H);
        MAM_VideoFlashUHUrl = downloaPath.getPath(VideoPath.Definition.UH);

    }

    /**
     * Passed to Program in the slot marked CMSChannelId; MLiveDetail puts mediaId there instead.
     */
    protected String cmsChannelID;//栏目ID

    public String getCmsChannelID() {
        return cmsChannelID;
    }

    public void setCmsChannelID(String cmsChannelID) {
        this.cmsChannelID = cmsChannelID;
    }

    /**
     * Null-safe because the literal is the receiver; a null type gives false.
     */
    public boolean isSeries() {
        return "series".equals(type);
    }

    public Program toProgram() {
        // Passes the raw MAM_SmallPosterUrl field, so the poster fallback of its getter does not
        // apply here. Calling both path getters builds and caches both paths as a side effect. The
        // null sits where MLiveDetail passes its camera list, and MAM_CPNAME and MAM_NodeName each
        // appear twice in the arguments.
        return new Program(docID, MAM_CPNAME, MAM_SmallPosterUrl, type, getVideoPath(), getDownloadPath(), docDescription, freePlayLength, MAM_CPNAME,MAM_ProducerID, MAM_VideoEditor, pageUrl, mediaId, title, /*CMSChannelId*/cmsChannelID, MAM_NodeName, MAM_TVColumMarkID, MAM_TVColumMarkName, retryFlag, CMSChannelName, vipFlag, MAM_NodeID, roomId, docSubTitle, series_index,null,/*Live current pom*/onePomID,packagePomID,activityId,CurrentVideoID,CurrentVideoName,ChannelGroupName,MAM_NodeName,colName,CMSColumnName);
    }
    /**
     * Declared after toProgram but still an instance field, so toProgram reads it; this class has
     * no getter or setter for it.
     */
    protected String CMSColumnName;//栏目名称

}
