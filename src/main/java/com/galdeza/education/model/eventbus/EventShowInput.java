/*
 * Event naming which MsgType input to open and whether to show expressions, both fixed by the
 * constructor. The nested MsgType enum is also used by EventSendMessage to tag the text that input
 * produces.
 */
package com.galdeza.education.model.eventbus;

public class EventShowInput {
    private MsgType msgType;
    private boolean showExpression;

    public EventShowInput(MsgType msgType, boolean showExpression) {
        this.msgType = msgType;
        this.showExpression = showExpression;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    public boolean isShowExpression() {
        return showExpression;
    }

    public enum MsgType {
        Chat, Gift, RedPackage, Comment
    }
}
