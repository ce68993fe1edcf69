package com.galdeza.education.model.eventbus;

/**
 * 展示下一条点播
 */
public class EventShowNext {
}
