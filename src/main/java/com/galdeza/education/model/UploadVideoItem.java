/*
 * Holds an access key string and an HTTP upload URL string, with plain getters and setters and no
 * validation or transformation.
 */
package com.galdeza.education.model;

public class UploadVideoItem {
    private String server_access_key;
    private String http_upload_url;

    public String getServer_access_key() {
        return server_access_key;
    }

    public void setServer_access_key(String server_access_key) {
        this.server_access_key = server_access_key;
    }

    public String getHttp_upload_url() {
        return http_upload_url;
    }

    public void setHttp_upload_url(String http_upload_url) {
        this.http_upload_url = http_upload_url;
    }
}
