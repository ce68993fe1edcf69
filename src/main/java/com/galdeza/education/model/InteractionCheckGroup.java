/*
 * A group's id, group and type strings, an involved flag and a list of InteractionCheckItem
 * targets. Only type has a setter, so every other field stays as it was first populated.
 */
package com.galdeza.education.model;

import java.util.List;

public class InteractionCheckGroup {
    private String id;
    private String group;
    private String type;
    private boolean involved;
    private List<InteractionCheckItem> target;

    public String getId() {
        return id;
    }

    public String getGroup() {
        return group;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isInvolved() {
        return involved;
    }

    public List<InteractionCheckItem> getTarget() {
        return target;
    }
}
