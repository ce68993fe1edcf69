/*
 * Event pairing message text with the EventShowInput.MsgType it was typed for, Chat, Gift,
 * RedPackage or Comment, both fixed when constructed.
 */
package com.galdeza.education.model.eventbus;

public class EventSendMessage {
    private EventShowInput.MsgType messageType;
    private String message;

    public EventSendMessage(EventShowInput.MsgType messageType, String message) {
        this.messageType = messageType;
        this.message = message;
    }

    public EventShowInput.MsgType getMessageType() {
        return messageType;
    }

    public String getMessage() {
        return message;
    }
}
