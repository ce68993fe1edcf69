/*
 * Radio state made of int type, active and correctState, an involved flag, awardCnCoin and tip
 * strings, and a list of InteractionRadioOption choices. The ints default to zero and the list to
 * null when never set. Nothing here interprets the int codes.
 */
package com.galdeza.education.model;

import java.util.List;

public class InteractionRadioData {
    private int type;
    private int active;
    private boolean involved;
    private int correctState;
    private String awardCnCoin;
    private String tip;
    private List<InteractionRadioOption> options;

    public int getType() {
        return type;
    }

    public int getActive() {
        return active;
    }

    public boolean isInvolved() {
        return involved;
    }

    public int getCorrectState() {
        return correctState;
    }

    public String getAwardCnCoin() {
        return awardCnCoin;
    }

    public String getTip() {
        return tip;
    }

    public List<InteractionRadioOption> getOptions() {
        return options;
    }
}
