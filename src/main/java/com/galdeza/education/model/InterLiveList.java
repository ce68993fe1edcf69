/*
 * Paged response that extends PageMessage and keeps two independent InterItem lists; neither is
 * derived from the other and both are null until set.
 */
package com.galdeza.education.model;

import java.util.List;

public class InterLiveList extends PageMessage {
    private List<InterItem> current; //当前正在进行的节目列表
    private List<InterItem> impend; //预告列表

    public List<InterItem> getCurrent() {
        return current;
    }

    public void setCurrent(List<InterItem> current) {
        this.current = current;
    }

    public List<InterItem> getImpend() {
        return impend;
    }

    public void setImpend(List<InterItem> impend) {
        this.impend = impend;
    }
}
