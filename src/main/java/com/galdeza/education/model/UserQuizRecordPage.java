/*
 * Paged response, through PageMessage, that holds a user's quiz records plus two summary strings,
 * winRate and overcome, kept as text with no parsing.
 */
package com.galdeza.education.model;

import java.util.List;

public class UserQuizRecordPage extends PageMessage {
    private String winRate;
    private String overcome;
    /**
     * Unlike the list in UploadedVideoPage, quizs has no initial value and stays null until
     * setQuizs is called.
     */
    private List<UserQuizRecordQuiz> quizs;

    public String getWinRate() {
        return winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public String getOvercome() {
        return overcome;
    }

    public void setOvercome(String overcome) {
        this.overcome = overcome;
    }

    public List<UserQuizRecordQuiz> getQuizs() {
        return quizs;
    }

    public void setQuizs(List<UserQuizRecordQuiz> quizs) {
        this.quizs = quizs;
    }
}
