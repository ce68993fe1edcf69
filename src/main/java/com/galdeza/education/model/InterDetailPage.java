/*
 * Extends InterVodDetails with an integer current_status, a rules string and a list of
 * InterDetailPageItem entries.
 */
package com.galdeza.education.model;

import java.util.List;

public class InterDetailPage extends InterVodDetails {
    private int current_status;
    private List<InterDetailPageItem>inter_item;

    /**
     * This rules field is separate from the rule string inherited from InterVodDetails, which has
     * its own default text; setting one leaves the other unchanged.
     */
    private String rules;


    public int getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(int current_status) {
        this.current_status = current_status;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public List<InterDetailPageItem> getInter_item() {
        return inter_item;
    }

    public void setInter_item(List<InterDetailPageItem> inter_item) {
        this.inter_item = inter_item;
    }
}
