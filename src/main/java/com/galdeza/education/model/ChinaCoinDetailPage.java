/*
 * Response wrapper that keeps one ChinaCoinDetail under data on the ErrorMessage base.
 */
package com.galdeza.education.model;

public class ChinaCoinDetailPage extends ErrorMessage {
    private ChinaCoinDetail data;

    public ChinaCoinDetail getData() {
        return data;
    }

    public void setData(ChinaCoinDetail data) {
        this.data = data;
    }
}
