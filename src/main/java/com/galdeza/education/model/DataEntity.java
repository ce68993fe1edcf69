/*
 * Serializable bundle of upload settings: a host ip, an FTP name, password and port, an HTTP
 * upload URL, a video uuid, a server access key string and an integer limit on upload duration.
 * Setters and getters pass values straight through, and Java serialization writes every one of
 * these fields, the password and key strings among them.
 */
package com.galdeza.education.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the shape of the class, and adding
 * or changing fields alters it.
 */
public class DataEntity implements Serializable {
    private String ip;
    private String ftp_name;
    private String ftp_password;
    /**
     * Port and duration both default to 0 when unset; no range check is made, so any int is stored
     * as given.
     */
    private int ftp_port;
    private String http_upload_url;
    private String video_uuid;

    private int limit_duration;//可上传视频的时长

    public String getVideo_uuid() {
        return video_uuid;
    }

    public void setVideo_uuid(String video_uuid) {
        this.video_uuid = video_uuid;
    }

    private String server_access_key;

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setServer_access_key(String server_access_key) {
        this.server_access_key = server_access_key;
    }

    public void setFtp_name(String ftp_name) {
        this.ftp_name = ftp_name;
    }

    public void setFtp_password(String ftp_password) {
        this.ftp_password = ftp_password;
    }

    public void setFtp_port(int ftp_port) {
        this.ftp_port = ftp_port;
    }

    public void setHttp_upload_url(String http_upload_url) {
        this.http_upload_url = http_upload_url;
    }

    public void setLimit_duration(int limit_duration) {
        this.limit_duration = limit_duration;
    }

    public String getIp() {
        return ip;
    }

    public String getServer_access_key() {
        return server_access_key;
    }

    public String getFtp_name() {
        return ftp_name;
    }

    public String getFtp_password() {
        return ftp_password;
    }

    public int getFtp_port() {
        return ftp_port;
    }

    public String getHttp_upload_url() {
        return http_upload_url;
    }

    public int getLimit_duration() {
        return limit_duration;
    }
}
