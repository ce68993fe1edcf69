/*
 * Orders map entries by their String keys in natural String order, which is case-sensitive, so "Z"
 * sorts before "a"; a null key throws.
 */
package com.galdeza.education.util;

import java.util.Comparator;
import java.util.Map;

final class KeyComparator implements Comparator {
    KeyComparator() {
    }

    public int compare(Object first, Object second) {
        return this.compareEntries((Map.Entry) first, (Map.Entry) second);
    }

    public int compareEntries(Map.Entry<String, String> first, Map.Entry<String, String> second) {
        return first.getKey().compareTo(second.getKey());
    }
}
