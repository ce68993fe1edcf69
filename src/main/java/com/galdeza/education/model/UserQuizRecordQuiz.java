/*
 * Holds one quiz record: qzId, qs, a bet time and a state as strings, and a gold amount as an int.
 * toString prints all five fields on one line.
 */
package com.galdeza.education.model;

public class UserQuizRecordQuiz{
    private String qzId;
    private String qs;
    private String betTime;
    private String state;
    /**
     * gold is the only numeric field and starts at 0, so a record whose gold was never set reads
     * as 0, not as missing.
     */
    private int gold = 0;

    public String getQzId(){
        return qzId;
    }

    public void setQzId(String qzId){
        this.qzId = qzId;
    }

    public String getQs(){
        return qs;
    }

    public void setQs(String qs){
        this.qs = qs;
    }

    public String getBetTime(){
        return betTime;
    }

    public void setBetTime(String betTime){
        this.betTime = betTime;
    }

    public String getState(){
        return state;
    }

    public void setState(String state){
        this.state = state;
    }

    public int getGold(){
        return gold;
    }

    public void setGold(int gold){
        this.gold = gold;
    }

    @Override
    public String toString(){
        // String fields that are null print as the word null inside quotes, while gold prints as a
        // bare number.
        return "UserQuizRecordQuiz{" +
                "qzId='" + qzId + '\'' +
                ", qs='" + qs + '\'' +
                ", betTime='" + betTime + '\'' +
                ", state='" + state + '\'' +
                ", gold=" + gold +
                '}';
    }
}
