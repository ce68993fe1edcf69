/*
 * Three read-only strings, jid, name and img, with no setters or logic.
 */
package com.galdeza.education.model;

public class LiveBottomChatroom {
    private String jid;
    private String name;
    private String img;

    public String getJid() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
