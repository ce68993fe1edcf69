/*
 * Two read-only ints, days and price, with no setters or constructor.
 */
package com.galdeza.education.model;

public class VipMonthPrice {
    private int days;
    private int price;

    public int getDays() {
        return days;
    }

    public int getPrice() {
        return price;
    }
}
