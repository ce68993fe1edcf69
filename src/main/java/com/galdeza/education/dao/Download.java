/*
 * Holds one download's stored columns and two transient runtime fields. DownloadResponseCallback
 * sets the state, file length and times as the transfer advances. Builder creates new instances
 * with only the descriptive fields set, leaving the state null until a response starts.
 */
package com.galdeza.education.dao;

/**
 * Entity mapped to table "DOWNLOAD".
 */
public class Download {

    private String title;
    private String img;
    private String desc;
    private String type;
    private String docId;
    private String mediaId;
    private String downloadUrl;
    private String seriesNum;
    /**
     * Boxed, so it can be null before the first response. DownloadResponseCallback writes 1 while
     * downloading and 3 when finished, and it treats 2 as paused.
     */
    private Integer state;
    private String fileName;
    private String fileSavePath;
    /**
     * The total bytes, or -1 when the server gave no content length. A 206 answer counts the bytes
     * already on disk in it.
     */
    private Long fileLength;
    /**
     * Milliseconds from System.currentTimeMillis, set only when the record is first inserted, so a
     * resumed download keeps its first start time.
     */
    private Long startTime;
    /**
     * Also in milliseconds, written once the whole body has been saved.
     */
    private Long finishTime;

    /** Not stored: the listener and client of a running download. */
    private transient com.galdeza.education.b.DownloadListener okDownloadListener;
    private transient com.squareup.okhttp.OkHttpClient okHttpClient;

    /**
     * Leaves every field null, which is the state Builder starts from.
     */
    public Download() {
    }

    /**
     * Sets all fourteen stored fields in one call, and the transient listener and client stay
     * null.
     */
    public Download(String title, String img, String desc, String type, String docId, String mediaId, String downloadUrl, String seriesNum, Integer state, String fileName, String fileSavePath, Long fileLength, Long startTime, Long finishTime) {
        this.title = title;
        this.img = img;
        this.desc = desc;
        this.type = type;
        this.docId = docId;
        this.mediaId = mediaId;
        this.downloadUrl = downloadUrl;
        this.seriesNum = seriesNum;
        this.state = state;
        this.fileName = fileName;
        this.fileSavePath = fileSavePath;
        this.fileLength = fileLength;
        this.startTime = startTime;
        this.finishTime = finishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getSeriesNum() {
        return seriesNum;
    }

    public void setSeriesNum(String seriesNum) {
        this.seriesNum = seriesNum;
    }

    /**
     * May return null for a download that has never received a response, so callers must check it
     * before unboxing, as DownloadResponseCallback.fail does.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public Long getFileLength() {
        return fileLength;
    }

    public void setFileLength(Long fileLength) {
        this.fileLength = fileLength;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public com.galdeza.education.b.DownloadListener getOkDownloadListener() {
        return okDownloadListener;
    }

    public void setOkDownloadListener(com.galdeza.education.b.DownloadListener okDownloadListener) {
        this.okDownloadListener = okDownloadListener;
    }

    public com.squareup.okhttp.OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Builds a download from the fields a caller sets; the rest stay null. */
    public static class Builder {
        /**
         * Each Builder owns one Download, and build returns that same object, so setting fields
         * after build also changes the download already returned.
         */
        private final Download download = new Download();

        public Builder mediaId(String mediaId) {
            download.setMediaId(mediaId);
            return this;
        }

        public Builder docId(String docId) {
            download.setDocId(docId);
            return this;
        }

        public Builder title(String title) {
            download.setTitle(title);
            return this;
        }

        public Builder desc(String desc) {
            download.setDesc(desc);
            return this;
        }

        public Builder img(String img) {
            download.setImg(img);
            return this;
        }

        public Builder downloadUrl(String downloadUrl) {
            download.setDownloadUrl(downloadUrl);
            return this;
        }

        public Builder fileSavePath(String fileSavePath) {
            download.setFileSavePath(fileSavePath);
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so a second build call yields the
         * same object.
         */
        public Download build() {
            return download;
        }
    }

}
