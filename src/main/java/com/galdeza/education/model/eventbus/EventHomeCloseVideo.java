package com.galdeza.education.model.eventbus;

/**
 * 关闭视频
 */
public class EventHomeCloseVideo {
}
