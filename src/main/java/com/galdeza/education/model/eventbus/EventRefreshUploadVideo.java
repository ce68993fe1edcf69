/*
 * Data-less event; UploadVideoService posts it right after saving a new uploading row.
 */
package com.galdeza.education.model.eventbus;

public class EventRefreshUploadVideo {
    public enum Action {
        Upload, Delete, Init
    }
}
