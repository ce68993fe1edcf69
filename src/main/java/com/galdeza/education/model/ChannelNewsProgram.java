/*
 * A Program specialised for channel news search: it keeps a list of SearchChannelItem categories,
 * a placeholder string and a list of comments, and turns itself into a SearchChannelResultItem for
 * a recycler list.
 */
package com.galdeza.education.model;

import com.galdeza.education.ui.adapter.recycler.item.SearchChannelResultItem;

import java.util.List;

public class ChannelNewsProgram extends Program {
    private List<SearchChannelItem> searchCategoryList;
    private String placeHolder;
    private List<ChannelNewsComments> comments;


    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public List<ChannelNewsComments> getComments() {
        return comments;
    }

    public void setComments(List<ChannelNewsComments> comments) {
        this.comments = comments;
    }

    /**
     * Sets cid and title, which are inherited from Program, along with the two fields of this
     * class; comments stays null until setComments is called.
     */
    public ChannelNewsProgram(List<SearchChannelItem> searchCategoryList, String cid, String placeHolder ,  String title) {
        this.searchCategoryList = searchCategoryList;
        this.cid = cid;
        this.title = title;
        this.placeHolder = placeHolder;
    }

    /**
     * Builds the recycler item from the current categories, placeholder, cid and title, always
     * passing 0 as the first argument; the category list is handed over by reference.
     */
    public SearchChannelResultItem toRecyclerSearch(){
        return new SearchChannelResultItem( 0 , searchCategoryList ,  placeHolder, cid, title);
    }

}
