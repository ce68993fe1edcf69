/*
 * Wraps one XMPPMessageItem as a chat row. The caller gives the view type, so this one class
 * serves every kind of message row.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.XMPPMessageItem;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * One chat message; its type picks the row (own message, another's, gift, red packet).
 */
public class MessageItem extends RecyclerItem {
    private XMPPMessageItem message;

    public MessageItem(int type, XMPPMessageItem message) {
        super(type);
        this.message = message;
    }

    public XMPPMessageItem getMessage() {
        return message;
    }
}
