/*
 * Plain holder for a star header row's six values, which are set one by one and read by whatever
 * binds the row.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * A star's header row: its picture (url), name (title), popularity as text (summary) and as a
 * number (count), with the vote rule (name) and document id (code) that its vote sends.
 */
public class DetailItem extends RecyclerItem {
    private String url;
    private String title;
    /**
     * Stays 0 until setCount runs; summary carries the same popularity as text, and since the two
     * are set separately nothing here keeps them in step.
     */
    private int count;
    private String summary;
    private String name;
    private String code;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
