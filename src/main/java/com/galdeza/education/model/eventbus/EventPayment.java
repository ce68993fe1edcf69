/*
 * Event holding a payment type, a result status and an optional order id, all set by one of two
 * constructors.
 */
package com.galdeza.education.model.eventbus;

public class EventPayment {
    private String payType;
    private String resultStatus;
    private String orderId;

    /**
     * Leaves orderId null; use the three-argument form when an order id is known.
     */
    public EventPayment(String payType, String resultStatus) {
        this.payType = payType;
        this.resultStatus = resultStatus;
    }

    public EventPayment(String payType, String resultStatus, String orderId) {
        this.payType = payType;
        this.resultStatus = resultStatus;
        this.orderId = orderId;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
