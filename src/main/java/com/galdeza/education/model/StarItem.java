/*
 * Holds ten string fields that describe one item, each with a matching getter and setter. No field
 * is derived from another and none is validated.
 */
package com.galdeza.education.model;

public class StarItem{
    private String support;

    private String subTitle;

    private String type;

    private String title;

    private String url;

    /**
     * vipFlag is stored as a String, not converted to a boolean, so whatever the flag means is
     * left to the code that reads it.
     */
    private String vipFlag;

    private String docID;

    private String picType;

    private String mediaId;

    private String img;

    /**
     * Each setter stores the reference as passed and each getter returns it unchanged, with no
     * trimming or null checks.
     */
    public void setMediaId(String mediaId){
        this.mediaId = mediaId;
    }

    public void setSubTitle(String subTitle){
        this.subTitle = subTitle;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setSupport(String support){
        this.support = support;
    }

    public void setPicType(String picType){
        this.picType = picType;
    }

    public void setImg(String img){
        this.img = img;
    }

    public void setDocID(String docID){
        this.docID = docID;
    }

    public void setVipFlag(String vipFlag){
        this.vipFlag = vipFlag;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setUrl(String url){
        this.url = url;
    }

    public String getMediaId(){
        return mediaId;
    }

    public String getSubTitle(){
        return subTitle;
    }

    public String getTitle(){
        return title;
    }

    public String getSupport(){
        return support;
    }

    public String getPicType(){
        return picType;
    }

    public String getImg(){
        return img;
    }

    public String getDocID(){
        return docID;
    }

    public String getVipFlag(){
        return vipFlag;
    }

    public String getType(){
        return type;
    }

    public String getUrl(){
        return url;
    }
}
