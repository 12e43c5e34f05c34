/*
 * Checks that a CacheHashMap of capacity 2 evicts its least recently used entry on a third put,
 * and that remove, containsKey, size and values agree with that.
 */
package com.welvitor.common.jrender.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CacheHashMapTest {
    @Test
    public void evictsTheLeastRecentlyUsedAndRemoves() {
        CacheHashMap cache = new CacheHashMap(2);
        cache.put("a", "1");
        cache.put("b", "2");
        assertEquals("1", cache.get("a"));
        // The get of a made b the oldest entry, so putting c evicts b.
        cache.put("c", "3");
        assertNull(cache.get("b"));
        assertEquals(2, cache.size());
        assertEquals("1", cache.remove("a"));
        assertFalse(cache.containsKey("a"));
        cache.put("d", "4");
        cache.put("e", "5");
        assertEquals("[4, 5]", new java.util.TreeSet(cache.values()).toString());
    }
}
