/*
 * Serializable wrapper around a list of TVLiveEPGItem entries, read through one getter.
 */
package com.galdeza.education.model;

import java.io.Serializable;
import java.util.List;

public class TVLiveEPGDetail implements Serializable {
    private List<TVLiveEPGItem> programDetails;

    public List<TVLiveEPGItem> getProgramDetails() {
        return programDetails;
    }
}
