/*
 * Event carrying one int series value, fixed at construction.
 */
package com.galdeza.education.model.eventbus;

public class EventSelectionSeries {
    private int series;

    public EventSelectionSeries(int series) {
        this.series = series;
    }

    public int getSeries() {
        return series;
    }
}
