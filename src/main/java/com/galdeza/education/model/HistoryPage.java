/*
 * A list of History entries, plus PageMessage's next_cursor and error fields.
 */
package com.galdeza.education.model;

import com.galdeza.education.dao.History;

import java.util.List;

public class HistoryPage extends PageMessage {
    private List<History> data;

    public List<History> getData() {
        return data;
    }
}
