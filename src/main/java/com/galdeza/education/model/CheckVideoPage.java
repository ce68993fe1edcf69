/*
 * Response wrapper that adds one CheckVideoResult to the ErrorMessage base.
 */
package com.galdeza.education.model;

public class CheckVideoPage extends ErrorMessage {
    private CheckVideoResult result;

    public CheckVideoResult getResult() {
        return result;
    }

    public void setResult(CheckVideoResult result) {
        this.result = result;
    }

}
