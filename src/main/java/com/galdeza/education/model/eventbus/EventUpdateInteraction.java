package com.galdeza.education.model.eventbus;

/**
 * 更新互动信息
 */
public class EventUpdateInteraction extends EventItem {
}
