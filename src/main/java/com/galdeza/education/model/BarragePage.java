/*
 * One page of BarrageItem data with a previous and a next cursor and a total count, layered on the
 * ErrorMessage base.
 */
package com.galdeza.education.model;

import java.util.List;

public class BarragePage extends ErrorMessage {
    /**
     * The cursors and the total are kept as strings, so a caller must parse them before doing any
     * arithmetic; nothing here checks that they are numeric.
     */
    private String previous_cusor;
    private String next_cusor;
    private String total_number;
    private List<BarrageItem>data;

    public String getPrevious_cusor() {
        return previous_cusor;
    }

    public void setPrevious_cusor(String previous_cusor) {
        this.previous_cusor = previous_cusor;
    }

    public String getNext_cusor() {
        return next_cusor;
    }

    public void setNext_cusor(String next_cusor) {
        this.next_cusor = next_cusor;
    }

    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public List<BarrageItem> getData() {
        return data;
    }

    public void setData(List<BarrageItem> data) {
        this.data = data;
    }
}
