/*
 * Response page with three separate lists, Banner entries, InterProgram channels and Program
 * items, on the ErrorMessage base.
 */
package com.galdeza.education.model;

import java.util.List;

public class InterPage extends ErrorMessage {
    private List<Banner> banner;
    private List<InterProgram> channels;
    private List<Program> iprogram;

    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public List<InterProgram> getChannels() {
        return channels;
    }

    public void setChannels(List<InterProgram> channels) {
        this.channels = channels;
    }

    public List<Program> getIprogram() {
        return iprogram;
    }

    public void setIprogram(List<Program> iprogram) {
        this.iprogram = iprogram;
    }

    @Override
    public String toString() {
        // Relies on each list's own toString, so every Banner prints through Banner.toString, and
        // a null list prints as null.
        return "InterPage{" +
                "banner=" + banner +
                ", channels=" + channels +
                ", iprogram=" + iprogram +
                '}';
    }
}
