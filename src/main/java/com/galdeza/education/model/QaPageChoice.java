/*
 * Holds one int result, exposed only by a getter, with no setter.
 */
package com.galdeza.education.model;

public class QaPageChoice {
    private int result;

    public int getResult() {
        return result;
    }
}
