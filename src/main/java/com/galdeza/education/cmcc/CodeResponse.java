/*
 * A read-only holder for the code, message and order number of one reply. It has no setter or
 * constructor, so the fields stay null unless something sets them by reflection.
 */
package com.galdeza.education.cmcc;

/**
 * The SMS-pay server's answer to sendSms and verifyCode: code "200" on success, with the order
 * number sendSms opens; otherwise a message.
 */
public class CodeResponse {
    private String code;
    private String message;
    private String orderNo;

    /**
     * A string, so success is tested by text equality with "200", not by a numeric comparison.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
