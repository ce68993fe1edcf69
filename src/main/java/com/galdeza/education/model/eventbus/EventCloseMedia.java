package com.galdeza.education.model.eventbus;

/**
 * 系统 关闭音视频播放
 */
public class EventCloseMedia extends EventItem {
}
