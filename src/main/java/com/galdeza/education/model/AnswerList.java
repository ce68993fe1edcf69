/*
 * Paged answer list whose quiz field of AnswerItem entries is reached through getList and setList,
 * not under its own name.
 */
package com.galdeza.education.model;

import java.util.List;

public class AnswerList extends PageMessage {
    private List<AnswerItem> quiz;

    public List<AnswerItem> getList() {
        return quiz;
    }

    public void setList(List<AnswerItem> quiz) {
        this.quiz = quiz;
    }
}
