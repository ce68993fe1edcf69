/*
 * ErrorMessage subclass carrying seven strings plus a list of StarDetailModules, each group
 * holding its own Program list. Every field is exposed only by a getter; nothing here sets or
 * validates them, so an absent value reads as null.
 */
package com.galdeza.education.model;

import java.util.List;

public class StarDetailPage extends ErrorMessage {
    private String docID;
    private String title;
    private String img;
    private String support;
    private String voteRule;
    private String des;
    private String starInfo;
    private List<StarDetailModules> modules;

    public String getDocID() {
        return docID;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getSupport() {
        return support;
    }

    public String getVoteRule() {
        return voteRule;
    }

    public String getDes() {
        return des;
    }

    public String getStarInfo() {
        return starInfo;
    }

    public List<StarDetailModules> getModules() {
        return modules;
    }
}
