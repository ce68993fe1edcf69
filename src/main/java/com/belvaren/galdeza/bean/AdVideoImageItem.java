/*
 * A plain bean for a paused-video image ad. close_button keeps its underscore in the getter and
 * setter, so the bean property keeps that name.
 */
package com.belvaren.galdeza.bean;

/**
 * An image ad shown over the paused video: its size in pixels, its image and whether it has a
 * close button.
 */
public class AdVideoImageItem {
    private int width;
    private int height;
    private String ext;
    private String image;
    private boolean close_button;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isClose_button() {
        return close_button;
    }

    public void setClose_button(boolean close_button) {
        this.close_button = close_button;
    }
}
