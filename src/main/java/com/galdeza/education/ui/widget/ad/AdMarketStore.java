/*
 * Holds a process-wide static lookup of market items keyed by cid. loadMarketData rebuilds the
 * whole map from one ADMarketData, copying its display duration onto each item. It then posts
 * EventMarketReceive so that listeners can query containsItem or takeItem.
 */
package com.galdeza.education.ui.widget.ad;

import de.greenrobot.event.EventBus;

import com.galdeza.education.model.ADMarketData;
import com.galdeza.education.model.ADMarketItem;
import com.galdeza.education.model.eventbus.EventMarketReceive;

import java.util.HashMap;
import java.util.Map;

public class AdMarketStore {
    public static final Map<String, ADMarketItem> itemsByCid = new HashMap<>();

    public static boolean containsItem(String cid) {
        return itemsByCid.containsKey(cid);
    }

    public static void loadMarketData(ADMarketData data) {
        if (data != null) {
            // A null data argument leaves the map untouched and posts nothing; any non-null one
            // replaces every entry.
            itemsByCid.clear();
            if (data.getLiveHudong() != null) {
                for (ADMarketItem item : data.getLiveHudong()) {
                    item.setDisplayDurationBySec(data.getDisplayDurationBySec());
                    itemsByCid.put(item.getCid(), item);
                }
            }
            // Vod items are added after live ones, so a cid present in both lists keeps the vod
            // item.
            if (data.getVodHudong() != null) {
                for (ADMarketItem item : data.getVodHudong()) {
                    item.setDisplayDurationBySec(data.getDisplayDurationBySec());
                    itemsByCid.put(item.getCid(), item);
                }
            }
            EventBus.getDefault().post(new EventMarketReceive());
        }
    }

    /**
     * On a hit the whole map is cleared, so only one item is handed out per load; a miss returns
     * null and keeps the map.
     */
    public static ADMarketItem takeItem(String cid) {
        ADMarketItem item = itemsByCid.get(cid);
        if (item != null) {
            itemsByCid.clear();
        }
        return item;
    }
}
