package com.galdeza.education.model.eventbus;

/**
 * 打开礼物页面
 */
public class EventOpenGiftFragment {
}
