/*
 * A Program with extra detail fields: a large image, a description, rules text and a list of
 * recommended Program entries.
 */
package com.galdeza.education.model;

import java.util.List;

public class InterImpendDetailPage extends Program {
    private String large_img;
    private String description;
    private String rules;
    /**
     * Each recommended entry is itself a Program and carries the same base fields; the list is
     * held by reference and is null until set.
     */
    private List<Program> recommend;

    @Override
    public String toString() {
        // Prints the three string fields of this class, cid and cname inherited from Program, and
        // the recommend list; other inherited fields such as title are left out.
        return "InterImpendDetailPage{" +
                "large_img='" + large_img + '\'' +
                ", description='" + description + '\'' +
                ", rules='" + rules + '\'' +
                ", cid='" + cid + '\'' +
                ", cname='" + cname + '\'' +
                ", recommend=" + recommend +
                '}';
    }

    public String getLarge_img() {
        return large_img;
    }

    public void setLarge_img(String large_img) {
        this.large_img = large_img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public List<Program> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<Program> recommend) {
        this.recommend = recommend;
    }

}
