/*
 * Serializable entry with id, name, avatar, rating, active, choose, coin and bet. The ints rating,
 * active and choose default to zero. Coin and bet are strings, so any amount must be parsed before
 * arithmetic. Serializable lets one item be written on its own, apart from its group.
 */
package com.galdeza.education.model;

import java.io.Serializable;

public class InteractionCheckItem implements Serializable {
    private String id;
    private String name;
    private String avatar;
    private int rating;
    private int active;
    private int choose;
    private String coin;
    private String bet;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRating() {
        return rating;
    }

    public int getActive() {
        return active;
    }

    public int getChoose() {
        return choose;
    }

    public String getCoin() {
        return coin;
    }

    public String getBet() {
        return bet;
    }
}
