/*
 * Holds the result of a payment-order request: a status and message, a notify URL, an order id,
 * and payment data for two channels. That data is a WXPrepayInfo object in wx_app and a plain
 * string in alipay_app. toString renders all six fields on one line.
 */
package com.galdeza.education.model;

public class UnifyPayMessage {
    private String status;
    private String msg;
    private String notify_url;
    private String order_id;
    /**
     * wx_app is the only structured field here; every other field is a plain string kept as
     * received.
     */
    private WXPrepayInfo wx_app;
    private String alipay_app;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public WXPrepayInfo getWx_app() {
        return wx_app;
    }

    public void setWx_app(WXPrepayInfo wx_app) {
        this.wx_app = wx_app;
    }

    public String getAlipay_app() {
        return alipay_app;
    }

    public void setAlipay_app(String alipay_app) {
        this.alipay_app = alipay_app;
    }

    @Override
    public String toString() {
        // wx_app is rendered through its own toString, and null fields appear as the text null
        // instead of causing an exception.
        return "UnifyPayMessage{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", order_id='" + order_id + '\'' +
                ", alipay_app='" + alipay_app + '\'' +
                ", wx_app=" + wx_app +
                '}';
    }
}
