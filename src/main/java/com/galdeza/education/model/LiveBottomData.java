/*
 * Adds a list of LiveBottomItem plugins to the fields inherited from ErrorMessage; the list stays
 * null until set.
 */
package com.galdeza.education.model;

import java.util.List;

public class LiveBottomData extends ErrorMessage {
    private List<LiveBottomItem> plugins;

    public List<LiveBottomItem> getPlugins() {
        return plugins;
    }

    public void setPlugins(List<LiveBottomItem> plugins) {
        this.plugins = plugins;
    }
}
