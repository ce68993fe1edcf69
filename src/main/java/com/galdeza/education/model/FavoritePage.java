/*
 * A list of Favorite entries from the dao package, plus PageMessage's next_cursor and error
 * fields.
 */
package com.galdeza.education.model;

import com.galdeza.education.dao.Favorite;

import java.util.List;

public class FavoritePage extends PageMessage {
    private List<Favorite> data;

    public List<Favorite> getData() {
        return data;
    }
}
