/*
 * Adds title and subtitle strings to RecyclerItem; both stay null until their setters are called.
 */
package com.galdeza.education.ui.adapter.recycler;

public class TitledItem extends RecyclerItem {

    private String title;
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
