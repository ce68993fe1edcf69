/*
 * ErrorMessage subclass wrapping one DataEntity; UploadVideoService reads upload details from it.
 */
package com.galdeza.education.model;

public class UploadVideo extends ErrorMessage {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }
}
