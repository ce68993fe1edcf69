/*
 * Holds one page of ChannelNewsProgram results with cursors and a total, plus optional search
 * columns and a placeholder, on top of ErrorMessage.
 */
package com.galdeza.education.model;

import java.util.List;

public class NewsChannelPage extends ErrorMessage {
    /**
     * These are boxed Integer fields, so an unset cursor or total reads as null and must be
     * checked before unboxing.
     */
    private Integer previous_cursor;
    private Integer next_cursor;
    private Integer total_number;
    private List<ChannelNewsProgram> programs;
    private List<SearchChannelItem> searchColumn;
    private String placeHolder;

    public List<SearchChannelItem> getSearchColumn() {
        return searchColumn;
    }

    public void setSearchColumn(List<SearchChannelItem> searchColumn) {
        this.searchColumn = searchColumn;
    }

    public boolean isSearchCategoryList(){
        // True only when searchColumn is non-null and holds at least one entry; an empty list
        // counts the same as null.
        return searchColumn!=null&&searchColumn.size()>0;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public Integer getPrevious_cursor() {
        return previous_cursor;
    }

    public void setPrevious_cursor(Integer previous_cursor) {
        this.previous_cursor = previous_cursor;
    }

    public Integer getNext_cursor() {
        return next_cursor;
    }

    public void setNext_cursor(Integer next_cursor) {
        this.next_cursor = next_cursor;
    }

    public Integer getTotal_number() {
        return total_number;
    }

    public void setTotal_number(Integer total_number) {
        this.total_number = total_number;
    }

    public List<ChannelNewsProgram> getPrograms() {
        return programs;
    }

    public void setPrograms(List<ChannelNewsProgram> programs) {
        this.programs = programs;
    }
    @Override
    public String toString() {
        // Shows only the programs list, leaving out the cursors, total, search columns and
        // placeholder.
        return "NewsChannelPage{" +
                "programs=" + programs +
                '}';
    }
}
