/*
 * Marker event with no fields; receivers act on its type alone.
 */
package com.galdeza.education.model.eventbus;

public class EventGiftChinaCoinUpdate {
	// 用户钱币更新的事件
}
