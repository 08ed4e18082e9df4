/*
 * Checks the catalogue book API against an in-process Hazelcast member: each test writes values
 * straight into the member's named maps or queue, then checks what the API returns for keys that
 * are present and absent. One member and one API object are made before any test runs and shut
 * down after all of them. Each map or queue name is written by only one test, so test order does
 * not change results.
 */
package com.lb.cache.catalogueBook;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.lb.data.cataloguebook.CatalogueBook;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.*;

import static org.junit.Assert.*;

public class CatalogueBookAPITest {
    /**
     * Shared by every test; its maps and queue hold the data the API reads and writes.
     */
    private static HazelcastInstance member;
    private static CatalogueBookAPI api;

    @BeforeClass
    public static void start() {
        member = Hazelcast.newHazelcastInstance();
        api = new CatalogueBookAPI();
    }

    @AfterClass
    public static void stop() {
        // Clients are closed before the member, so any client opened during the run is shut down
        // first.
        HazelcastClient.shutdownAll();
        Hazelcast.shutdownAll();
    }

    @Test
    public void catalogues() {
        member.getMap("cms-book-thumbnail").put(1L, new CatalogueBook());
        member.getMap("cms-book-thumbnail").put(2L, new CatalogueBook());
        assertNotNull(api.getCatalogues(1L));
        // An absent id gives null, while the set overload gives a map keyed only by ids found: {1,
        // 2, 3} yields keys {1, 2}.
        assertNull(api.getCatalogues(3L));
        assertEquals(new HashSet<Long>(Arrays.asList(1L, 2L)), api.getCatalogues(new HashSet<Long>(Arrays.asList(1L, 2L, 3L))).keySet());
    }

    @Test
    public void displayNames() {
        member.getMap("cms-book-displayname").put(1L, "Summer");
        member.getMap("cms-book-catviewcategorydisplayname").put(1L, "Garden");
        assertEquals("Summer", api.getBookDisplayName(1L));
        assertEquals("Garden", api.getCategoryDisplayName(1L));
        // An absent display name comes back as the text "null", not as null.
        assertEquals("null", api.getBookDisplayName(2L));
        assertEquals("null", api.getCategoryDisplayName(2L));
    }

    @Test
    public void catViewTree() {
        member.getMap("cms-book-catviewcategoryassoc").put(1L, Arrays.asList("3", "2"));
        member.getMap("cms-book-catviewcategoryassoc").put(2L, Arrays.asList("x"));
        member.getMap("cms-book-catviewcategorycatviewcategoryassoc").put(1L, Arrays.asList("5", "4"));
        member.getMap("cms-book-catviewcategorycatviewpageassoc").put(1L, Arrays.asList("7", "6"));
        // Stored strings come back parsed to Long in stored order, so ["3", "2"] gives [3, 2].
        assertEquals(Arrays.asList(3L, 2L), api.getCategories(1L));
        assertEquals(Arrays.asList(5L, 4L), api.getSubCategories(1L));
        assertEquals(Arrays.asList(7L, 6L), api.getLinks(1L));
        // Key 2 has no entry in the page map, which yields an empty list rather than null.
        assertTrue(api.getLinks(2L).isEmpty());
        assertTrue(api.getCategories(3L).isEmpty());
        assertTrue(api.getSubCategories(3L).isEmpty());
        // Key 2 holds "x", which cannot be parsed as a number.
        try {
            api.getCategories(2L);
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void pageDetails() {
        member.getMap("cms-book-catviewpagepagesequence").put(1L, 12);
        member.getMap("cms-book-catviewpageimagename").put(1L, "p1.jpg");
        member.getMap("cms-book-catviewpagepagesubtype").put(1L, "cover");
        // The Integer 12 is returned as the text "12".
        assertEquals("12", api.getPageSequence(1L));
        assertEquals("p1.jpg", api.getCatViewImageName(1L));
        assertEquals("cover", api.getCatViewSubType(1L));
        // Unlike display names, absent image names and subtypes give null.
        assertNull(api.getCatViewImageName(2L));
        assertNull(api.getCatViewSubType(2L));
    }

    @Test
    public void spreadMap() {
        member.getMap("cms-book-catviewpagespreadmap").put(1L, Arrays.asList("a", "b"));
        member.getMap("cms-book-catviewpagespreadmap").put(2L, Arrays.asList("c"));
        // Lists for found keys are joined and key 3 is skipped; the result is sorted because set
        // order is not fixed.
        List<String> spread = api.getSpreadMap(new HashSet<Long>(Arrays.asList(1L, 2L, 3L)));
        Collections.sort(spread);
        assertEquals(Arrays.asList("a", "b", "c"), spread);
    }

    @Test
    public void publishQueue() {
        assertTrue(api.putInQueue("k1"));
        assertTrue(api.putInQueue("k2"));
        // Queue order matches the order of the puts.
        assertEquals(Arrays.asList("k1", "k2"), new ArrayList<Object>(member.getQueue("publish-queue-cataloguebook")));
    }

    @Test
    public void publishStatus() {
        member.getMap("publish-status-cataloguebook").put("k1", "done");
        member.getMap("publish-status-cataloguebook").put("k2", "failed");
        // Compared as sets, so the order of returned entries does not matter.
        assertEquals(member.getMap("publish-status-cataloguebook").entrySet(), new HashSet<Object>(api.getPublishStatus()));
    }
}
