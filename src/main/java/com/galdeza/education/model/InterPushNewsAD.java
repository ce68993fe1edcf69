/*
 * Extends InteractPush with a list of AdCut entries and a cutInterval kept as a string, so any
 * numeric use needs parsing first.
 */
package com.galdeza.education.model;

import java.util.List;

/**直播互动的图文消息实体**/
public class InterPushNewsAD extends InteractPush {

    private List<AdCut> cutad;
    private String cutInterval;

    public String getCutInterval() {
        return cutInterval;
    }

    public void setCutInterval(String cutInterval) {
        this.cutInterval = cutInterval;
    }

    public List<AdCut> getCutad() {
        return cutad;
    }

    public void setCutad(List<AdCut> cutad) {
        this.cutad = cutad;
    }

}
