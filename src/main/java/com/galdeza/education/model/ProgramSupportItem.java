/*
 * Two read-only int counts, support and noSupport, both zero unless set.
 */
package com.galdeza.education.model;

public class ProgramSupportItem {
    private int support;
    private int noSupport;

    public int getSupport() {
        return support;
    }

    public int getNoSupport() {
        return noSupport;
    }
}
