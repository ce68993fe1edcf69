/*
 * Event wrapping one XMPPADItem, set by the constructor and replaceable by the setter. No null
 * check is made.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.XMPPADItem;

public class EventReceiveXMPPAD {

    private XMPPADItem item;

    public EventReceiveXMPPAD(XMPPADItem item) {
        this.item = item;
    }

    public XMPPADItem getItem() {
        return item;
    }

    public void setItem(XMPPADItem item) {
        this.item = item;
    }
}
