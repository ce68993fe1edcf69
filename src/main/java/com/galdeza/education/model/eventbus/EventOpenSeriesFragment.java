/*
 * Event carrying a list of SeriesItem. The constructor stores the reference it is given, so later
 * changes to that list show through getList.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.SeriesItem;

import java.util.List;

// 点击选集后打开选集页面的事件
public class EventOpenSeriesFragment {
    private List<SeriesItem> list;

    public EventOpenSeriesFragment(List<SeriesItem> list) {
        this.list = list;
    }

    public List<SeriesItem> getList() {
        return list;
    }

    public void setList(List<SeriesItem> list) {
        this.list = list;
    }
}
