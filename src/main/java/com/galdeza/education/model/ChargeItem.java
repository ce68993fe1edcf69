/*
 * Read-only title and float price; the price is 0.0 unless assigned.
 */
package com.galdeza.education.model;

public class ChargeItem {
    private String title;
    private float price;

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }
}
