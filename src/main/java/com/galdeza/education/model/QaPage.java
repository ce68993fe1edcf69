/*
 * Holds one quiz question for a program: its text, image, type, choices and remaining time, plus
 * whether it has already been answered. getSum totals the results across its choices.
 */
package com.galdeza.education.model;

import java.util.List;

public class QaPage extends ErrorMessage {
    private int qz_id;
    private String title;
    private String qz_type;
    private String qz_image;
    private String qz_question;
    /**
     * The choice list is kept by reference from setQz_choices, so getSum reflects any later
     * changes made to that list.
     */
    private List<QaPageChoice> qz_choices;
    /**
     * Stored and returned unchanged; nothing here counts it down.
     */
    private int time_remaining;
    private String programId;
    private boolean hasAnswer;//是不是已经回答过了

    public int getSum() {
        // Adds getResult of every choice in list order. An empty list gives 0, and a null list
        // throws NullPointerException from the loop. Example: results 3, 5 and 2 give 10.
        int sum = 0;
        for (QaPageChoice qa : qz_choices) {
            sum += qa.getResult();
        }
        return sum;
    }

    public int getTime_remaining() {
        return time_remaining;
    }

    public void setTime_remaining(int time_remaining) {
        this.time_remaining = time_remaining;
    }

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

    public List<QaPageChoice> getQz_choices() {
        return qz_choices;
    }

    public void setQz_choices(List<QaPageChoice> qz_choices) {
        this.qz_choices = qz_choices;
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
