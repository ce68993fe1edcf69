/*
 * Checks the channel tabs that SubscriptionManager stores. saveAll takes the server's list,
 * getSelectedItems(true) and getSelectedItems(false) return the selected and unselected channels
 * in their stored order, and findByCid and findByTitle fetch single items that update writes back.
 * The test acts as the channel editor between two server saves.
 */
package com.galdeza.education.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galdeza.education.dao.SubscriptionItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionManagerTest {

    @Before
    public void setUp() throws Exception {
        LocalDataReset.singletons();
    }

    /**
     * The item has no order or selection set; the first assertion shows saveAll leaves such items
     * selected, in the list's order.
     */
    private static SubscriptionItem channel(String cid) {
        SubscriptionItem item = new SubscriptionItem();
        item.setCid(cid);
        item.setTitle("title " + cid);
        item.setType("news");
        return item;
    }

    private static List<String> cids(List<SubscriptionItem> items) {
        List<String> cids = new ArrayList<>();
        for (SubscriptionItem item : items) {
            cids.add(item.getCid());
        }
        return cids;
    }

    @Test
    public void keepsTheServerOrderThenTheUsersOrderAndSelection() {
        SubscriptionManager manager = SubscriptionManager.getInstance(RuntimeEnvironment.getApplication());
        manager.saveAll(Arrays.asList(channel("c"), channel("a"), channel("b")));
        // The server's order c, a, b is kept, not sorted by cid.
        assertEquals(Arrays.asList("c", "a", "b"), cids(manager.getSelectedItems(true)));

        // the channel editor drops "a" from the tabs and moves "b" in front, then saves the order
        SubscriptionItem a = manager.findByCid("a");
        SubscriptionItem b = manager.findByCid("b");
        SubscriptionItem c = manager.findByTitle("title c");
        a.setSelected(false);
        int order = 0;
        // Orders 0, 1 and 2 go to b, c and a, and update persists each item's order and selection
        // together.
        for (SubscriptionItem item : Arrays.asList(b, c, a)) {
            item.setOrder(order++);
            manager.update(item);
        }
        // The selected list follows the new order values, without the unselected a.
        assertEquals(Arrays.asList("b", "c"), cids(manager.getSelectedItems(true)));
        assertEquals(Arrays.asList("a"), cids(manager.getSelectedItems(false)));

        // a new channel list from the server replaces the old one, every channel selected
        manager.saveAll(Arrays.asList(channel("a"), channel("d")));
        assertEquals(Arrays.asList("a", "d"), cids(manager.getSelectedItems(true)));
        assertTrue(manager.getSelectedItems(false).isEmpty());
        assertNull(manager.findByCid("b"));
    }
}
