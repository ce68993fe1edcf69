/*
 * Holds one quiz question with QuPageChoice options: its text, image, type, choices, remaining
 * time, owning program id and answered flag. Unlike QaPage, it carries an answer string and offers
 * no total over its choices.
 */
package com.galdeza.education.model;

import java.util.List;

public class QuPage extends ErrorMessage {
    private int qz_id;
    private String title;
    private String qz_type;
    private String qz_image;
    private String qz_question;
    /**
     * The choices list is stored and returned by reference, with no copy and no null check.
     */
    private List<QuPageChoice> qz_choices;
    /**
     * Stays as set; nothing in this class decrements it.
     */
    private int time_remaining;
    private String answer; //服务器返回的正确答案
    private String programId;
    private boolean hasAnswer;//是不是已经回答过了

    public int getQz_id() {
        return qz_id;
    }

    public void setQz_id(int qz_id) {
        this.qz_id = qz_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQz_type() {
        return qz_type;
    }

    public void setQz_type(String qz_type) {
        this.qz_type = qz_type;
    }

    public String getQz_image() {
        return qz_image;
    }

    public void setQz_image(String qz_image) {
        this.qz_image = qz_image;
    }

    public String getQz_question() {
        return qz_question;
    }

    public void setQz_question(String qz_question) {
        this.qz_question = qz_question;
    }

    public List<QuPageChoice> getQz_choices() {
        return qz_choices;
    }

    public void setQz_choices(List<QuPageChoice> qz_choices) {
        this.qz_choices = qz_choices;
    }

    public int getTime_remaining() {
        return time_remaining;
    }

    public void setTime_remaining(int time_remaining) {
        this.time_remaining = time_remaining;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Stored as a plain string; nothing here compares it with the choices.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public boolean isHasAnswer() {
        return hasAnswer;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }
}
