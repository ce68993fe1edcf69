/*
 * One comment's id, pid, uid, nick, facepath and content, all read-only, plus a praise count and a
 * praised flag, which are the only fields with setters. The two setters are independent. A caller
 * that toggles praise must update both, because setPraised leaves the count alone and setPraise
 * leaves the flag alone.
 */
package com.galdeza.education.model;

public class Comment {
    private String id;
    private String pid;
    private int uid;
    private String nick;
    private String facepath;
    private String content;
    private int praise;
    private boolean praised;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public int getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getFacepath() {
        return facepath;
    }

    public String getContent() {
        return content;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }
}
