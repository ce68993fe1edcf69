/*
 * Pairs a list of ChannelTab tabs with a list of Program results on top of PageMessage, so paging
 * fields come from the parent type.
 */
package com.galdeza.education.model;

import java.util.List;

public class SearchList extends PageMessage {
    private List<ChannelTab> tabs;
    private List<Program> result;

    public List<ChannelTab> getTabs() {
        return tabs;
    }

    public void setTabs(List<ChannelTab> tabs) {
        this.tabs = tabs;
    }

    public List<Program> getResult() {
        return result;
    }

    public void setResult(List<Program> result) {
        this.result = result;
    }

    /**
     * Prints both lists through their elements' own toString; a null list prints as "null".
     */
    @Override
    public String toString() {
        return "SearchList{" +
                "tabs=" + tabs +
                ", result=" + result +
                '}';
    }
}
