/*
 * Event pairing an XMPPHostItem with an icon string, both set once by the constructor; the item is
 * shared by reference, not copied.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.XMPPHostItem;

public class EventPlayerInteractionInfo {
    private XMPPHostItem item;
    private String icon;

    public EventPlayerInteractionInfo(XMPPHostItem item, String icon) {
        this.item = item;
        this.icon = icon;
    }

    public XMPPHostItem getItem() {
        return item;
    }

    public String getIcon() {
        return icon;
    }
}
