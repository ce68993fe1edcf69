/*
 * ErrorMessage subclass adding a read-only list of SearchTabs entries.
 */
package com.galdeza.education.model;

import java.util.List;

public class SearchResult extends ErrorMessage {
    private List<SearchTabs> tabs;

    public List<SearchTabs> getTabs() {
        return tabs;
    }
}
