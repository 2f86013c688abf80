/*
 * Tests PushMessage.toJson, HashUtil's murmurHash and bucketIndex, and the executor from
 * ThreadUtil.
 */
package org.android.agoo.message;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgooMessageTest {

    @Test
    public void toJsonWritesFieldsAndOptionalOnesOnlyWhenSet() throws Exception {
        PushMessage m = new PushMessage();
        m.msgIds = "m1";
        m.body = "b";
        m.extData = "e";
        m.dataId = "d";
        m.pack = "p";
        m.messageSource = "s";
        m.title = "t";
        // An empty type is treated as unset, and title is left out even though it is set.
        m.type = "";
        JSONObject j = new JSONObject(m.toJson());
        assertEquals("m1|b|e|d|p|s", j.getString("msgIds") + "|" + j.getString("body") + "|"
                + j.getString("extData") + "|" + j.getString("dataId") + "|" + j.getString("pack")
                + "|" + j.getString("messageSource"));
        assertFalse(j.has("type") || j.has("errorCode") || j.has("removePacks") || j.has("title"));
        m.type = "1";
        m.errorCode = "2";
        m.removePacks = "a,b";
        j = new JSONObject(m.toJson());
        assertEquals("1 2 a,b", j.getString("type") + " " + j.getString("errorCode") + " "
                + j.getString("removePacks"));
    }

    @Test
    public void bucketIndexIsStableAndInRange() {
        int b = HashUtil.bucketIndex(16, "device-42");
        assertEquals(b, HashUtil.bucketIndex(16, "device-42"));
        assertTrue(b >= 0 && b < 16);
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            // Both "" and null are accepted and stay in range, but the results vary between calls,
            // so these keys do not get a fixed hash.
            int r = HashUtil.bucketIndex(1000, i % 2 == 0 ? "" : null);
            assertTrue(r >= 0 && r < 1000);
            seen.add(r);
        }
        assertTrue(seen.size() > 1);
    }

    @Test
    public void bucketIndexInRangeWhenHashIsMinValue() {
        // This key hashes to Integer.MIN_VALUE. Math.abs(MIN_VALUE) is still MIN_VALUE, and
        // -2147483648 % 10 is -8, so bucketIndex must still give 0..9.
        byte[] k = "hikdczs8".getBytes();
        assertEquals(Integer.MIN_VALUE, HashUtil.murmurHash(k, 0, k.length, Integer.MAX_VALUE));
        int b = HashUtil.bucketIndex(10, "hikdczs8");
        assertTrue(b >= 0 && b < 10);
    }

    @Test
    public void murmurHashUsesEveryLeftoverByteAndOffset() {
        // Lengths 5 to 7 leave 1 to 3 bytes after the 4-byte block. Flipping any of them must
        // change the hash, and hashing from offset 2 must match hashing a copy.
        for (int len = 5; len <= 7; len++) {
            byte[] padded = "xxabcdefgh".getBytes();
            byte[] key = java.util.Arrays.copyOfRange(padded, 2, 2 + len);
            int h = HashUtil.murmurHash(key, 0, len, 7);
            assertEquals(h, HashUtil.murmurHash(padded, 2, len, 7));
            for (int i = 4; i < len; i++) {
                byte[] c = key.clone();
                c[i] ^= (byte) 0x81;
                assertNotEquals(h, HashUtil.murmurHash(c, 0, len, 7));
            }
        }
    }

    @Test
    public void executorRunsTasksOnOneAgooThread() throws Exception {
        // Both tasks run on the same thread, named "AGOO", so the executor uses a single thread.
        Thread a = ThreadUtil.getExecutor().submit(Thread::currentThread).get();
        Thread b = ThreadUtil.getExecutor().submit(Thread::currentThread).get();
        assertSame(a, b);
        assertEquals("AGOO", a.getName());
    }
}
