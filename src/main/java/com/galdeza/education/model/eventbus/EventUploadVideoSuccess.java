/*
 * Marker event with no fields; its type alone signals the outcome.
 */
package com.galdeza.education.model.eventbus;

public class EventUploadVideoSuccess {// 上传成功
}
