package com.galdeza.education.model.eventbus;

/**
 * 广告视频停止播放的事件
 */
public class EventADVideoStop {
}
