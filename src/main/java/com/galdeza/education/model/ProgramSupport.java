/*
 * Holds a list of ProgramSupportItem entries, exposed through getData and setData over the
 * supports field.
 */
package com.galdeza.education.model;

import java.util.List;

public class ProgramSupport extends ErrorMessage {
    private List<ProgramSupportItem> supports;

    public List<ProgramSupportItem> getData() {
        return supports;
    }

    public void setData(List<ProgramSupportItem> supports) {
        this.supports = supports;
    }
}
