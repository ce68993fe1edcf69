/*
 * Checks SearchHistoryManager's keyword list. Saving twelve keywords and then k5 again must leave
 * ten, newest first, with k5 moved to the front instead of listed twice, so k1 and k0 are the ones
 * dropped. clearAll then empties the list.
 */
package com.galdeza.education.util;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryManagerTest {

    @Before
    public void setUp() throws Exception {
        LocalDataReset.singletons();
    }

    @Test
    public void keepsTheTenLatestKeywordsOnceEachNewestFirst() {
        SearchHistoryManager manager = new SearchHistoryManager(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 12; i++) {
            manager.saveKeyword("k" + i);
        }
        manager.saveKeyword("k5");
        assertEquals(Arrays.asList("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), manager.getKeywords());

        manager.clearAll();
        assertEquals(0, manager.getKeywords().size());
    }
}
