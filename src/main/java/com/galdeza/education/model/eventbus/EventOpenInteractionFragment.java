/*
 * Event that extends EventItem and adds a host icon string and an XMPPHostItem. Both are given to
 * the constructor and exposed through getters and setters.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.XMPPHostItem;

// 打开主持人信息页面的事件
public class EventOpenInteractionFragment extends EventItem {

    private String hostIcon;
    private XMPPHostItem item;

    /**
     * Neither argument is checked, so either one can be null.
     */
    public EventOpenInteractionFragment(String hostIcon, XMPPHostItem item) {
        this.hostIcon = hostIcon;
        this.item = item;
    }

    public XMPPHostItem getItem() {
        return item;
    }

    public void setItem(XMPPHostItem item) {
        this.item = item;
    }

    public String getHostIcon() {
        return hostIcon;
    }

    public void setHostIcon(String hostIcon) {
        this.hostIcon = hostIcon;
    }
}
