/*
 * Response carrying a version string and a list of SubscriptionItem channels alongside
 * ErrorMessage's error fields. Both have setters, so a caller can fill in or replace them after
 * the object exists.
 */
package com.galdeza.education.model;

import com.galdeza.education.dao.SubscriptionItem;

import java.util.List;

public class ChannelTabList extends ErrorMessage {
    private String version;
    private List<SubscriptionItem> channels;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<SubscriptionItem> getChannels() {
        return channels;
    }

    public void setChannels(List<SubscriptionItem> channels) {
        this.channels = channels;
    }
}
