/*
 * Adds ad fields to XMPPItem: an ad type, click and image URLs, a login-required flag and a show
 * time.
 */
package com.galdeza.education.model;

public class XMPPADItem extends XMPPItem{
    private String adtype;
    private String click_url;
    private String image_url;
    private boolean is_need_login;
    /**
     * show_time is a plain int with no unit given here, and it defaults to 0 until set, just as
     * is_need_login defaults to false.
     */
    private int show_time;

    public String getAdtype(){
        return adtype;
    }

    public void setAdtype(String adtype){
        this.adtype = adtype;
    }

    /**
     * The accessor names are camelCase while the fields keep snake_case, so isNeedLogin and
     * setIsNeedLogin read and write is_need_login.
     */
    public boolean isNeedLogin(){
        return is_need_login;
    }
    public void setIsNeedLogin(boolean is_need_login){
        this.is_need_login = is_need_login;
    }
    public String getImageUrl(){
        return image_url;
    }

    public void setImageUrl(String image_url){
        this.image_url = image_url;
    }
    public String getClickUrl(){
        return click_url;
    }

    public void setClickUrl(String click_url){
        this.click_url = click_url;
    }

    public int getShowTime(){
        return show_time;
    }

    public void setShowTime(int show_time){
        this.show_time = show_time;
    }
}
