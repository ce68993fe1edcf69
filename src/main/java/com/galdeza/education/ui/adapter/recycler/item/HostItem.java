/*
 * Wraps one XMPPHostItem as a list row; unlike the fixed-type items, the caller picks its view
 * type through the constructor.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.XMPPHostItem;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * One message of the host's list.
 */
public class HostItem extends RecyclerItem {
    private XMPPHostItem host;

    public HostItem(int type, XMPPHostItem host) {
        super(type);
        this.host = host;
    }

    public XMPPHostItem getHost() {
        return host;
    }
}
