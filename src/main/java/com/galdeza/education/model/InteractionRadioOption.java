/*
 * One option with id, index and detail strings and int rating, choose and correct, all read-only.
 * Because index is a string, comparing two indexes compares text, not numbers.
 */
package com.galdeza.education.model;

public class InteractionRadioOption {
    private String id;
    private String index;
    private String detail;
    private int rating;
    private int choose;
    private int correct;

    public String getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public String getDetail() {
        return detail;
    }

    public int getRating() {
        return rating;
    }

    public int getChoose() {
        return choose;
    }

    public int getCorrect() {
        return correct;
    }
}
