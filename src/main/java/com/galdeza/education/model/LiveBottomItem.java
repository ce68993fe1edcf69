/*
 * Entry holding type, title and url strings plus a nested TVLiveEPGDetail and LiveBottomChatroom.
 * Nothing here sets either object, so callers must handle null.
 */
package com.galdeza.education.model;

public class LiveBottomItem {
    private String type;
    private String title;
    private String url;
    private TVLiveEPGDetail epg;
    private LiveBottomChatroom chatroom;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public TVLiveEPGDetail getEpg() {
        return epg;
    }

    public LiveBottomChatroom getChatroom() {
        return chatroom;
    }
}
