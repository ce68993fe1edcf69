/*
 * Event bundling a submit flag, an int type, an InteractionCheckItem and a group_id string, all
 * fixed by the constructor and read-only afterwards. The item is held by reference, so later
 * changes made to it show through the event.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.InteractionCheckItem;

public class EventInteractionCheck {
    private boolean submit;
    private int type;
    private InteractionCheckItem item;
    private String group_id;

    public EventInteractionCheck(boolean submit, int type, InteractionCheckItem item, String group_id) {
        this.submit = submit;
        this.type = type;
        this.item = item;
        this.group_id = group_id;
    }

    public boolean isSubmit() {
        return submit;
    }

    public int getType() {
        return type;
    }

    public InteractionCheckItem getItem() {
        return item;
    }

    public String getGroup_id() {
        return group_id;
    }
}
