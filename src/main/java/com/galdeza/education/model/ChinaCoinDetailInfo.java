/*
 * Read-only info, time and cnCoin strings, so both the time and the coin amount stay unparsed.
 */
package com.galdeza.education.model;

public class ChinaCoinDetailInfo {
    private String info;
    private String time;
    private String cnCoin;

    public String getInfo() {
        return info;
    }

    public String getTime() {
        return time;
    }

    public String getCnCoin() {
        return cnCoin;
    }
}
