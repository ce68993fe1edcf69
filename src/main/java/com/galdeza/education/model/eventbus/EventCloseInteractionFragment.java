/*
 * Marker event with no fields; posting it carries meaning only through its type.
 */
package com.galdeza.education.model.eventbus;

public class EventCloseInteractionFragment {// 关闭主持人信息页面
}
