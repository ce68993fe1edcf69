/*
 * Marker event with no fields, identified by its type alone.
 */
package com.galdeza.education.model.eventbus;

public class EventSupport {// 点赞
}
