/*
 * Event of three strings, id, ids and type, set once by the constructor in that order and taken as
 * given without checks.
 */
package com.galdeza.education.model.eventbus;

public class EventInteractionRadio {
    private String id;
    private String ids;
    private String type;

    public EventInteractionRadio(String id, String ids, String type) {
        this.id = id;
        this.ids = ids;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getIds() {
        return ids;
    }

    public String getType() {
        return type;
    }
}
