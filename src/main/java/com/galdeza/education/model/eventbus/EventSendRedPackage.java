/*
 * Event wrapping one RedPackageData object. The constructor stores the reference as given, and the
 * setter can swap it later.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.RedPackageData;

public class EventSendRedPackage {

    private RedPackageData data;

    public EventSendRedPackage(RedPackageData data) {
        this.data = data;
    }

    public RedPackageData getData() {
        return data;
    }

    public void setData(RedPackageData data) {
        this.data = data;
    }
}
