package com.galdeza.education.model.eventbus;

/**
 * 系统播放下一条
 */
public class EventPlayNextVideo extends EventItem {
}
