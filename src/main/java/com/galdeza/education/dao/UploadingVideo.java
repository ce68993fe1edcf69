/*
 * Holds one upload's title, context, url, file size, percent and image, plus the id that
 * UploadingVideoDao maps to the "_id" primary key. The DAO writes these fields to the
 * UPLOADING_VIDEO table and reads them back. Every field is a boxed type, so a NULL column comes
 * back as null rather than zero. setPercent is the only setter with a side effect: after storing
 * the value it passes that same Integer, which may be null, to any ChangePercentListener set
 * through setListener.
 */
package com.galdeza.education.dao;

/**
 * Entity mapped to table "UPLOADING_VIDEO".
 */
public class UploadingVideo {

    private Long id;
    private String title;
    private String context;
    private String url;
    private Long fileSize;
    private Integer percent;
    private String image;

    /** Not stored: told of each new percent. */
    private transient ChangePercentListener listener;

    public UploadingVideo() {
    }

    /**
     * UploadingVideoDao.readEntity calls this with cursor columns in this exact order. Assigning
     * percent here never notifies anyone, because no listener can be set before construction.
     */
    public UploadingVideo(Long id, String title, String context, String url, Long fileSize, Integer percent, String image) {
        this.id = id;
        this.title = title;
        this.context = context;
        this.url = url;
        this.fileSize = fileSize;
        this.percent = percent;
        this.image = image;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Integer getPercent() {
        return percent;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
        // With no listener set, the call only stores the value. A listener set later is not told
        // of earlier values.
        if (listener != null) {
            listener.changePercent(percent);
        }
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setListener(ChangePercentListener listener) {
        this.listener = listener;
    }

    public interface ChangePercentListener {
        void changePercent(Integer percent);
    }

}
