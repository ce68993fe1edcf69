/*
 * Holds one page of MyMessageItem entries plus cursor and total counts, on top of the ErrorMessage
 * fields.
 */
package com.galdeza.education.model;

import java.util.List;

public class MyMessagePage extends ErrorMessage {
    private List<MyMessageItem> data;
    /**
     * The counters are primitive int while their accessors use Integer. The getters box the value
     * and never return null, and a setter given null throws NullPointerException on unboxing.
     */
    private int next_cursor;
    private int previous_cursor;
    private int total_number;

    public List<MyMessageItem> getData() {
        return data;
    }

    public void setData(List<MyMessageItem> data) {
        this.data = data;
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

    public Integer getTotal_number() {
        return total_number;
    }

    public void setNext_cursor(Integer next_cursor) {
        this.next_cursor = next_cursor;
    }

    public void setTotal_number(Integer total_number) {
        this.total_number = total_number;
    }
}
