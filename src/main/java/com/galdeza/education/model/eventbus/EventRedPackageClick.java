/*
 * Event wrapping one string, click_url, passed to the constructor and stored unchanged. The getter
 * and setter keep the underscore name.
 */
package com.galdeza.education.model.eventbus;

/**
 * 红包点击事件
 */
public class EventRedPackageClick {
    private String click_url;

    public EventRedPackageClick(String click_url) {
        this.click_url = click_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }
}
