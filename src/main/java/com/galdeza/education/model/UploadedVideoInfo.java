/*
 * Describes one uploaded video record: text metadata, two int codes, three untyped Object fields
 * and a list of VideoInfo entries. Every member is a plain getter or setter over its field. The
 * videos list starts as an empty ArrayList, so reading it gives a list rather than null unless
 * setVideos(null) is called.
 */
package com.galdeza.education.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation suppresses unused-member warnings for the whole class, covering every field and
 * accessor below.
 */
@SuppressWarnings("unused")
public class UploadedVideoInfo {

    private String name;
    private String create_time;
    private String description;
    /**
     * direct and state are raw ints that this class gives no meaning to, and both read as 0 until
     * set.
     */
    private int direct;
    private int state;
    private String message;
    private String video_type;
    /**
     * tag, custom_args and preview_image are typed Object, so they accept any value, and callers
     * must cast or inspect what they get back.
     */
    private Object tag;
    private String relation_id;
    private String video_uuid;
    private Object custom_args;
    private Object preview_image;
    private String title;
    /**
     * The list is created eagerly so callers can iterate it or add to it without a null check.
     */
    private List<VideoInfo> videos=new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setVideo_uuid(String video_uuid) {
        this.video_uuid = video_uuid;
    }

    public void setCustom_args(Object custom_args) {
        this.custom_args = custom_args;
    }

    public void setPreview_image(Object preview_image) {
        this.preview_image = preview_image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public int getDirect() {
        return direct;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getVideo_type() {
        return video_type;
    }

    public Object getTag() {
        return tag;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public String getVideo_uuid() {
        return video_uuid;
    }

    public Object getCustom_args() {
        return custom_args;
    }

    public Object getPreview_image() {
        return preview_image;
    }

    public String getTitle() {
        return title;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    /**
     * Replaces the list reference rather than copying entries, so later changes to the passed list
     * show through here, and passing null undoes the empty-list default.
     */
    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }
}
