/*
 * Plain data holder for one INTERACTION_IMAGE_CACHE row, pairing a url with a path under a Long
 * id; InteractionImageCacheDao fills it from cursor rows and writes it back column by column.
 */
package com.galdeza.education.dao;

/**
 * Entity mapped to table "INTERACTION_IMAGE_CACHE".
 */
public class InteractionImageCache {

    /**
     * Null until the row is inserted; the DAO then copies the row id SQLite assigned into it.
     */
    private Long id;
    private String url;
    private String path;

    public InteractionImageCache() {
    }

    public InteractionImageCache(Long id, String url, String path) {
        this.id = id;
        this.url = url;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
