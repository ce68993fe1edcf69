/*
 * Coin account details: integer paging values (total_number, constraint, next and previous
 * cursors, and total), a coin total held as a string, several URL strings and a list of
 * ChinaCoinDetailInfo entries. Every accessor stores and returns its value unchanged; the ints
 * default to 0, while the strings and the list default to null.
 */
package com.galdeza.education.model;

import java.util.List;

public class ChinaCoinDetail {
    /**
     * total_number and total are two separate ints with no link between them in this class, so
     * setting one never changes the other.
     */
    private int total_number;
    private int constraint;
    private int next_cursor;
    private int previous_cursor;
    private int total;
    /**
     * The coin total is a string, not a number, so it is kept exactly as received and must be
     * parsed before any calculation.
     */
    private String cnCoinTotal;
    private String cnCoinStoreUrl;
    private String cnCoinStoreLogUrl;
    private String cashUrl;//个人中心-提现 的链接
    private String ruleUrl;


    /**
     * Held by reference; the getter returns the same list the setter was given, or null before any
     * set.
     */
    private List<ChinaCoinDetailInfo>detail;

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public String getCnCoinTotal() {
        return cnCoinTotal;
    }

    public void setCnCoinTotal(String cnCoinTotal) {
        this.cnCoinTotal = cnCoinTotal;
    }

    public String getCnCoinStoreUrl() {

        return cnCoinStoreUrl;
    }

    public void setCnCoinStoreUrl(String cnCoinStoreUrl) {
        this.cnCoinStoreUrl = cnCoinStoreUrl;
    }

    public String getCnCoinStoreLogUrl() {
        return cnCoinStoreLogUrl;
    }

    public void setCnCoinStoreLogUrl(String cnCoinStoreLogUrl) {
        this.cnCoinStoreLogUrl = cnCoinStoreLogUrl;
    }

    public List<ChinaCoinDetailInfo> getDetail() {
        return detail;
    }

    public void setDetail(List<ChinaCoinDetailInfo> detail) {
        this.detail = detail;
    }

    public int getPrevious_cursor() {
        return previous_cursor;
    }

    public void setPrevious_cursor(int previous_cursor) {
        this.previous_cursor = previous_cursor;
    }

    public int getNext_cursor() {
        return next_cursor;
    }

    public void setNext_cursor(int next_cursor) {
        this.next_cursor = next_cursor;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCashUrl() {
        return cashUrl;
    }

    public void setCashUrl(String cashUrl) {
        this.cashUrl = cashUrl;
    }

    public int getConstraint() {
        return constraint;
    }

    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }
}
