/*
 * Immutable holder for three Part values taken from an array.
 */
package com.demo.tripleholder;

public final class TripleHolder {
    private final Part first;
    private final Part second;
    private final Part third;
    /**
     * Uses the first three elements and ignores any others; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public TripleHolder(Part[] parts) {
        this.first = parts[0];
        this.second = parts[1];
        this.third = parts[2];
    }
    public Part getFirst() {
        return first;
    }
    public Part getSecond() {
        return second;
    }
    public Part getThird() {
        return third;
    }
}
