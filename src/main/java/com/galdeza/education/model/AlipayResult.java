/*
 * Immutable payment outcome: an order id, a result string and a flag for showing a toast. The
 * constructor sets all three once, and only getters expose them afterwards.
 */
package com.galdeza.education.model;

public class AlipayResult {
    private String orderId;
    private String result;
    private boolean showPayToast;

    public AlipayResult(String orderId, String result, boolean showPayToast) {
        this.orderId = orderId;
        this.result = result;
        this.showPayToast = showPayToast;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getResult() {
        return result;
    }

    public boolean isShowPayToast() {
        return showPayToast;
    }
}
