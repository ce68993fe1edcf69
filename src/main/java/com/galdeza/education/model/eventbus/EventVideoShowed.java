/*
 * Marker event with no fields; receivers respond to its type alone.
 */
package com.galdeza.education.model.eventbus;

public class EventVideoShowed {// 视频已显示
}
