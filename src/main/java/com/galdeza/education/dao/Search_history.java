/*
 * Plain data holder for one SEARCH_HISTORY row: a keyword under an id that Search_historyDao sets
 * from the SQLite row id after insert.
 */
package com.galdeza.education.dao;

/**
 * Entity mapped to table "SEARCH_HISTORY".
 */
public class Search_history {

    private Long id;
    private String keyword;

    public Search_history() {
    }

    public Search_history(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
