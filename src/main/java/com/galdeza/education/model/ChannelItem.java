/*
 * A channel's cid, title, type string and list of Program entries, all read-only. getPrograms
 * hands back the stored list itself, which may be null.
 */
package com.galdeza.education.model;

import java.util.List;

public class ChannelItem {
    private String cid;
    private String title;
    private String channelType;
    private List<Program> programs;

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getChannelType() {
        return channelType;
    }

    public List<Program> getPrograms() {
        return programs;
    }
}
