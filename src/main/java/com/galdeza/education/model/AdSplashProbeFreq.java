/*
 * Holds duration and freq as read-only strings; nothing here parses them into numbers.
 */
package com.galdeza.education.model;

public class AdSplashProbeFreq {
    private String duration;
    private String freq;

    public String getDuration() {
        return duration;
    }

    public String getFreq() {
        return freq;
    }
}
