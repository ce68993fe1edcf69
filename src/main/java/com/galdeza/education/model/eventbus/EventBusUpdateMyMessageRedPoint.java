/*
 * Event holding one boolean that tells the receiver whether unread messages exist. The constructor
 * sets it, and the getter and setter read and replace it.
 */
package com.galdeza.education.model.eventbus;

// 更新我的消息页面的小红点的事件
public class EventBusUpdateMyMessageRedPoint {

    private boolean hasNotReadMessage;

    public boolean isHasNotReadMessage() {
        return hasNotReadMessage;
    }

    public void setHasNotReadMessage(boolean hasNotReadMessage) {
        this.hasNotReadMessage = hasNotReadMessage;
    }

    public EventBusUpdateMyMessageRedPoint(boolean hasNotReadMessage) {
        this.hasNotReadMessage = hasNotReadMessage;
    }
}
