/*
 * Checks the signed-out watch history that HistoryManager keeps. Add, load and delete all take uid
 * 0, and results come back as EventLocalUpdate posts that onEvent collects from EventBus.
 * loadSignedOut reads the last event right after the call, so a signed-out load must post before
 * it returns; function 3 marks a load and 4 a delete.
 */
package com.galdeza.education.util;

import static org.junit.Assert.assertEquals;

import com.galdeza.education.dao.History;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.eventbus.EventLocalUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class HistoryManagerTest {
    private final List<EventLocalUpdate> events = new ArrayList<>();

    public void onEvent(EventLocalUpdate event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        LocalDataReset.singletons();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static Program program(int i) {
        // The media id is "m" + i, so the ids compared below run from m0 to m25.
        return new Program("doc" + i, "m" + i, "title " + i, "vod");
    }

    @SuppressWarnings("unchecked")
    private List<String> loadSignedOut() {
        HistoryManager.loadHistory(RuntimeEnvironment.getApplication(), 0, 1);
        EventLocalUpdate<History> last = events.get(events.size() - 1);
        assertEquals(3, last.getFunction());
        assertEquals(1, last.getFlag());
        List<String> ids = new ArrayList<>();
        for (History h : last.getDatas()) {
            ids.add(h.getMediaId());
        }
        return ids;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void keepsTheLatest25NewestFirst() {
        // 26 additions against a cap of 25 drop m0, the oldest, leaving m25 first and m1 last.
        for (int i = 0; i < 26; i++) {
            HistoryManager.addHistory(RuntimeEnvironment.getApplication(), program(i), 0, "0:10");
        }
        List<String> ids = loadSignedOut();
        assertEquals(25, ids.size());
        assertEquals("m25", ids.get(0));
        assertEquals("m1", ids.get(24));

        // watching one again moves it to the front without taking another's place
        HistoryManager.addHistory(RuntimeEnvironment.getApplication(), program(3), 0, "0:20");
        ids = loadSignedOut();
        assertEquals(25, ids.size());
        assertEquals(Arrays.asList("m3", "m25", "m24"), ids.subList(0, 3));
        assertEquals("m1", ids.get(24));

        // An empty media id is not stored: the count stays at 25 and nothing is evicted.
        HistoryManager.addHistory(RuntimeEnvironment.getApplication(), new Program("doc", "", "no id", "vod"), 0, "0:0");
        assertEquals(25, loadSignedOut().size());

        // These are the History rows of the last load; the first two are m3 and m25.
        List<History> shown = (List<History>) events.get(events.size() - 1).getDatas();
        HistoryManager.deleteHistory(RuntimeEnvironment.getApplication(), 0, shown.subList(0, 2));
        assertEquals(4, events.get(events.size() - 1).getFunction());
        assertEquals(1, events.get(events.size() - 1).getFlag());
        // With m3 and m25 deleted, m24 leads.
        assertEquals(Arrays.asList("m24", "m23"), loadSignedOut().subList(0, 2));
    }
}
