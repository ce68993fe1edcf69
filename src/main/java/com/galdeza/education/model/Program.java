/*
 * Models one media entry, either a live channel or an on-demand video, as a set of catalogue, path
 * and purchase fields over ErrorMessage. It is built through one of the short constructors or the
 * long all-fields one. Several getters branch on type: getVid and getVname test for "program";
 * getCatId, getCatName, getPtype, getColName, getProducerId and geCtmschannel test for "live"; and
 * isLive accepts four live-type values. State with behaviour attached is limited to two fields.
 * One is the playing flag, which setPlayState updates before notifying an optional listener. The
 * other is camerasTags, which getCammerasTags fills lazily from Cameras on first use and then
 * keeps.
 */
package com.galdeza.education.model;

import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class Program extends ErrorMessage {
    private String duration;
    protected String liveMediaId;
    protected String pos = "";//本视频节目在视频列表中的位置
    private String mamAirTime;
    private boolean retryFlag;
    protected String MAM_TVColumMarkName = "";
    protected String mediaId = "";
    protected String subTitle = "";
    protected String title = "";
    protected String picType = "";
    protected String mp4;//保存下载地址
    protected String img = "";
    /**
     * docID starts as "n/a", whereas the other initialised string fields start as "".
     */
    protected String docID = "n/a";
    protected String vipFlag = "";
    protected String type = "";
    protected String url = "";
    protected String currentPlay = "";
    protected String nextPlay = "";
    protected String desc = "";
    protected String pageUrl = "";
    protected String cid = "";
    protected String roomId = "";
    /**
     * series_index starts at 0 and is reached through getSeriesIndex and setSeriesIndex.
     */
    private int series_index = 0;
    private boolean playing;
    /**
     * Marked transient, so Java serialization leaves the listener out. A deserialized Program has
     * no listener until setPlayStateChangeListener is called again.
     */
    protected transient ItemPlayStateChangeListener plat_state_listener;
    protected String docDescription = "";


    protected String mamVideoUrl;
    protected Integer status;
    protected String statusText;
    private String voteRule;
    private String support;
    protected String cname = "";
    protected String cpid = "";
    protected String MAM_CPNAME = "";
    protected String MAM_ProducerID = "";
    protected String MAM_VideoEditor = "";
    protected String request_login = "";
    protected String award = "";
    protected VideoPath videoPath;
    protected VideoPath downloadPath;
    protected String show = "";
    protected String CMSChannelName;
    protected String MAM_TVColumMarkID = "";
    /**
     * Only the long constructor and setFreePlayLength assign this; in every other case it stays 0.
     */
    protected long freePlayLength;
    protected String CurrentVideoID;
    //摄像头列表,用于生成摄像头名称标签
    protected List<MCameras> Cameras;
    /**
     * Public and lazily filled by getCammerasTags. Once it is non-null, that getter returns it as
     * is and never rebuilds it from Cameras.
     */
    public List<String> camerasTags;
    /**
     * 视频名称
     */
    protected String CurrentVideoName;
    /**
     * 分类MAM_TVColumID 目录id
     */
    protected String MAM_NodeID;
    protected String ChannelGroupName;
    /**
     * 分类名称
     */
    protected String MAM_NodeName;
    /**
     * 节目名称
     */
    protected String colName;
    protected String onePomID;
    protected String packagePomID;
    protected String activityId;
    protected String CMSColumnName;

    /**
     * Stored only; nothing in this class reads it except its getter.
     */
    protected int recyclerViewItemType;

    public int getRecyclerViewItemType() {
        return recyclerViewItemType;
    }

    public void setRecyclerViewItemType(int recyclerViewItemType) {
        this.recyclerViewItemType = recyclerViewItemType;
    }

    /**
     * Stores the flag before calling the listener, so a listener that reads isPlaying sees the new
     * state. With no listener set, the flag still changes.
     */
    public void setPlayState(boolean isPlay) {
        this.playing = isPlay;
        if (plat_state_listener != null)
            plat_state_listener.stateChange(isPlay);
    }

    /**
     * Only one listener is kept. A new call replaces the previous one, and passing null turns
     * notification off.
     */
    public void setPlayStateChangeListener(ItemPlayStateChangeListener listener) {
        this.plat_state_listener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getCurrentPlay() {
        return currentPlay;
    }

    public void setCurrentPlay(String currentPlay) {
        this.currentPlay = currentPlay;
    }

    public String getNextPlay() {
        return nextPlay;
    }

    public void setNextPlay(String nextPlay) {
        this.nextPlay = nextPlay;
    }

    public String getVoteRule() {
        return voteRule;
    }

    public void setVoteRule(String voteRule) {
        this.voteRule = voteRule;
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

    public String getMamAirTime() {
        return mamAirTime;
    }

    public void setMamAirTime(String mamAirTime) {
        this.mamAirTime = mamAirTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getLiveMediaId() {
        return liveMediaId;
    }

    public void setLiveMediaId(String liveMediaId) {
        this.liveMediaId = liveMediaId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getMamVideoUrl() {
        return mamVideoUrl;
    }

    public void setMamVideoUrl(String mamVideoUrl) {
        this.mamVideoUrl = mamVideoUrl;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getDocDescription() {
        return docDescription;
    }

    public void setDocDescription(String docDescription) {
        this.docDescription = docDescription;
    }

    /**
     * No setter exists; within this class only the long constructor assigns Cameras.
     */
    public List<MCameras> getCameras() {
        return Cameras;
    }


    public List<String> getCammerasTags() {
        // Builds the list only when nothing is cached yet and Cameras is non-empty by
        // CommonUtils.isEmpty, adding one camName per camera in list order. Otherwise it returns
        // the cached list, or null if Cameras was empty and nothing was cached. Example: cameras
        // named A and B give [A, B], and changing Cameras afterwards still returns [A, B].
        if (camerasTags == null && !CommonUtils.isEmpty(Cameras)) {
            camerasTags = new ArrayList<>();
            for (MCameras m : Cameras) {
                camerasTags.add(m.getCamName());
            }
        }
        return camerasTags;
    }


    /**
     * Ignores this instance's fields entirely: it builds a fresh Program through the four-argument
     * constructor and adds only the mp4 download address.
     */
    public Program getLocalProgram(String docID, String mediaId, String title, String type, String mp4) {
        Program local = new Program(docID, mediaId, title, type);
        local.setMp4(mp4);
        return local;
    }

    public Program() {
        super();
    }

    /**
     * Parameter order here is docID, mediaId, title, type. The five- and six-argument constructors
     * start with type instead and move docID to third place, so switching between them with the
     * same arguments silently puts the strings in the wrong fields.
     */
    public Program(String docID, String mediaId, String title, String type) {
        super();
        this.docID = docID;
        this.mediaId = mediaId;
        this.title = title;
        this.type = type;
    }

    public Program(String docID, String cpid, String img, String type, VideoPath videoPath, VideoPath downloadPath,
                   String desc, long freePlayLength, String MAM_CPNAME, String MAM_ProducerID, String MAM_VideoEditor,
                   String pageUrl, String mediaId, String title, String cid, String cname, String MAM_TVColumMarkID,
                   String MAM_TVColumMarkName, boolean retryFlag, String CMSChannelName, String vipFlag,
                   String MAM_NodeID, String roomId, String subTitle, int series_index, List<MCameras> cameras,
                   String onePomID, String packagePomID, String activityId, String currentVideoID,
                   String currentVideoName, String channelGroupName, String MAM_NodeName, String colName,
                   String CMSColumnName) {
        // Every field this constructor does not take, such as pos, url, show, award and mp4, keeps
        // its declared default. The cameras list is stored by reference, so getCameras hands back
        // the caller's own list.
        super();
        this.docID = docID;
        this.mediaId = mediaId;
        this.title = title;
        this.cid = cid;
        this.cname = cname;
        this.cpid = cpid;
        this.img = img;
        this.desc = desc;
        this.type = type;
        this.videoPath = videoPath;
        this.downloadPath = downloadPath;
        this.desc = desc;
        this.freePlayLength = freePlayLength;
        this.MAM_ProducerID = MAM_ProducerID;
        this.MAM_VideoEditor = MAM_VideoEditor;
        this.MAM_CPNAME = MAM_CPNAME;
        this.pageUrl = pageUrl;
        this.MAM_TVColumMarkID = MAM_TVColumMarkID;
        this.MAM_TVColumMarkName = MAM_TVColumMarkName;
        this.retryFlag = retryFlag;
        this.CMSChannelName = CMSChannelName;
        this.vipFlag = vipFlag;
        this.MAM_NodeID = MAM_NodeID;
        this.roomId = roomId;
        this.subTitle = subTitle;
        this.series_index = series_index;
        Cameras = cameras;
        this.onePomID = onePomID;
        this.packagePomID = packagePomID;
        this.activityId = activityId;
        CurrentVideoID = currentVideoID;
        CurrentVideoName = currentVideoName;
        this.colName = colName;
        ChannelGroupName = channelGroupName;
        this.MAM_NodeName = MAM_NodeName;
        this.CMSColumnName = CMSColumnName;
    }

    public long getFreePlayLength() {
        return freePlayLength;
    }

    public void setFreePlayLength(long freePlayLength) {
        this.freePlayLength = freePlayLength;
    }

    public String getDocID() {
        return docID;
    }

    public void setDocID(String docID) {
        this.docID = docID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDesc() {
        // Falls back to docDescription only when desc is empty and docDescription is not, as
        // judged by DateUtils.isEmpty. Example: desc "" with docDescription "intro" returns
        // "intro", while desc "" with docDescription "" returns "".
        return DateUtils.isEmpty(desc) && !DateUtils.isEmpty(docDescription) ? docDescription : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns this so calls can be chained, as setPos also does, unlike the other setters here.
     */
    public Program setType(String type) {
        this.type = type;
        return this;
    }


    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Argument order is type, mediaId, docID, title, url, which places type and docID differently
     * from the four-argument constructor.
     */
    public Program(String type, String mediaId, String docID, String title, String url) {
        super();
        this.type = type;
        this.mediaId = mediaId;
        this.docID = docID;
        this.title = title;
        this.url = url;
    }

    /**
     * Uses the same leading order as the five-argument form, with show and roomId in place of url.
     */
    public Program(String type, String mediaId, String docID, String title, String show, String roomId) {
        super();
        this.type = type;
        this.mediaId = mediaId;
        this.docID = docID;
        this.title = title;
        this.show = show;
        this.roomId = roomId;
    }

    public String getRequest_login() {
        return request_login;
    }

    public void setRequest_login(String request_login) {
        this.request_login = request_login;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }


    public boolean isLive() {
        // Null-safe: a null type is simply not live. Four type values count as live here, whereas
        // getPtype and the other "live" branches below match only the exact string "live". For
        // example, type "itvon" makes isLive true but getPtype 2.
        return type != null && (type.equals("live") || type.equals("itvon") || type.equals("iliveon") || type.equals("freeview"));
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public VideoPath getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(VideoPath videoPath) {
        this.videoPath = videoPath;
    }

    public VideoPath getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(VideoPath downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCpid() {
        return MAM_CPNAME;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getMAM_TVColumMarkID() {
        return MAM_TVColumMarkID;
    }

    public void setMAM_TVColumMarkID(String MAM_TVColumMarkID) {
        this.MAM_TVColumMarkID = MAM_TVColumMarkID;
    }

    public String getMAM_VideoEditor() {
        return MAM_VideoEditor;
    }

    public void setMAM_VideoEditor(String MAM_VideoEditor) {
        this.MAM_VideoEditor = MAM_VideoEditor;
    }

    public String getMAM_ProducerID() {
        return MAM_ProducerID;
    }

    public void setMAM_ProducerID(String MAM_ProducerID) {
        this.MAM_ProducerID = MAM_ProducerID;
    }

    public String getMAM_TVColumMarkName() {
        return MAM_TVColumMarkName;
    }

    public void setMAM_TVColumMarkName(String MAM_TVColumMarkName) {
        this.MAM_TVColumMarkName = MAM_TVColumMarkName;
    }

    public boolean isRetryFlag() {
        return retryFlag;
    }

    public void setRetryFlag(boolean retryFlag) {
        this.retryFlag = retryFlag;
    }

    public String getPos() {
        return pos;
    }

    public Program setPos(String pos) {
        this.pos = pos;
        return this;
    }

    public String getMAM_NodeName() {
        return MAM_NodeName;
    }

    public void setMAM_NodeName(String MAM_NodeName) {
        this.MAM_NodeName = MAM_NodeName;
    }

    public String getMAM_NodeID() {
        return MAM_NodeID;
    }

    public void setMAM_NodeID(String MAM_NodeID) {
        this.MAM_NodeID = MAM_NodeID;
    }

    public String getCurrentVideoID() {
        return CurrentVideoID;
    }

    public void setCurrentVideoID(String currentVideoID) {
        CurrentVideoID = currentVideoID;
    }

    public void setColName(String colName) {
        this.colName = colName;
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

    public String getCMSChannelName() {
        return CMSChannelName;
    }

    public void setCMSChannelName(String CMSChannelName) {
        this.CMSChannelName = CMSChannelName;
    }

    public String getVipFlag() {
        // An empty vipFlag, as judged by DateUtils.isEmpty, reads as "0"; any other value is
        // returned as stored.
        return DateUtils.isEmpty(vipFlag) ? "0" : vipFlag;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    public String getVid() {
        // Calls equals on type directly, so type must be non-null here and in the other type-based
        // getters below. For "program" the video id is mediaId; for any other type it is
        // CurrentVideoID.
        return type.equals("program") ? mediaId : CurrentVideoID;
    }

    public String getVname() {
        return type.equals("program") ? title : CurrentVideoName;
    }

    public String getCatId() {
        // For "live" the category is the entry itself, using mediaId here and title in getCatName;
        // otherwise it comes from MAM_NodeID and MAM_NodeName.
        return type.equals("live") ? mediaId : MAM_NodeID;
    }

    public String getCatName() {
        return type.equals("live") ? title : MAM_NodeName;
    }

    public int getPtype() {
        // Returns 1 only for "live" and 2 for every other type.
        return type.equals("live") ? 1 : 2;
    }

    public String getColName() {
        // Live entries use the channel group name; all others use colName as set by setColName or
        // the long constructor.
        return type.equals("live") ? ChannelGroupName : colName;
    }

    public String getProducerId() {
        // Live entries report an empty producer id; all others report MAM_ProducerID.
        return type.equals("live") ? "" : MAM_ProducerID;
    }

    public String geCtmschannel() {
        // Java string concatenation turns a null part into "null". For example, "News" with
        // "Daily" gives "News/Daily", while "News" with a null column name gives "News/null".
        return type.equals("live") ? "" : CMSChannelName + "/" + CMSColumnName;
    }

    public int getSeriesIndex() {
        return series_index;
    }

    public void setSeriesIndex(int series_index) {
        this.series_index = series_index;
    }

    public boolean isSeries() {
        // Compares from the literal side, so a null type returns false instead of throwing.
        return "series".equals(type);
    }

    @Override
    public String toString() {
        // Labels videoPath as m3u8 and downloadPath as mp4 and prints each through VideoPath's own
        // toString. The cpid entry is taken from getCpid(), which returns MAM_CPNAME.
        return "Program{" +
                "docID='" + docID + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", desc='" + desc + '\'' +
                ", type='" + type + '\'' +
                ", cid='" + cid + '\'' +
                ", cname='" + cname + '\'' +
                ", cpid='" + getCpid() + '\'' +
                ", m3u8='" + videoPath + '\'' +
                ", mp4='" + downloadPath + '\'' +
                ", url='" + url + '\'' +
                ", request_login='" + request_login + '\'' +
                ", award='" + award + '\'' +
                '}';
    }

    public String toJsonString() {
        // Emits only docID, mediaId, title and type, in the same key='value' form as toString,
        // inserting the values unescaped.
        return "{" +
                "docID='" + docID + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
