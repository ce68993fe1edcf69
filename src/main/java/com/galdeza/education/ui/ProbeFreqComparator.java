/*
 * Orders AdSplashProbeFreq entries by ascending duration; the activity reference is held, but the
 * comparison uses only the two entries.
 */
package com.galdeza.education.ui;

import com.galdeza.education.model.AdSplashProbeFreq;

import java.util.Comparator;

class ProbeFreqComparator implements Comparator {
    final MainActivity activity;

    ProbeFreqComparator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareDuration(((AdSplashProbeFreq) first), ((AdSplashProbeFreq) second));
    }

    public int compareDuration(com.galdeza.education.model.AdSplashProbeFreq first, com.galdeza.education.model.AdSplashProbeFreq second) {
        Long duration = Long.valueOf(first.getDuration());
        Long otherDuration = Long.valueOf(second.getDuration());
        // Comparing the values directly gives the sign without subtraction, so no overflow is
        // possible: for example, durations 30 and 10 give 1, 10 and 30 give -1, and equal
        // durations give 0.
        return duration.longValue() > otherDuration.longValue() ? 1 : (duration.longValue() == otherDuration.longValue() ? 0 : -1);
    }
}
