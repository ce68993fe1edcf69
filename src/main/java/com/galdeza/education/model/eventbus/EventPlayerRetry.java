/*
 * Marker event with no fields; receivers react to its type alone.
 */
package com.galdeza.education.model.eventbus;

public class EventPlayerRetry {
    // 视频播放错误，做重新连接
}
