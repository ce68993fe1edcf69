/*
 * Event carrying the search text as one string, set once by the constructor.
 */
package com.galdeza.education.model.eventbus;

public class EventSearchItemClick {
    private String searchContent;

    public EventSearchItemClick(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
