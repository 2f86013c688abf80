/*
 * Recycles small link nodes that pair a value with a BVkI5C9oaDWY target and a next-node
 * reference. Nodes come from a shared static free list when it has any, and are allocated
 * otherwise. Released nodes are cleared and returned to that list, with every list access done
 * under a lock on the list.
 */
package de.greenrobot.event;

import java.util.ArrayList;
import java.util.List;

final class Qakw4aRc9W7AK1DLX {
    private final static List<Qakw4aRc9W7AK1DLX> HuqUi3mx5pZknX9vYXho = new ArrayList<Qakw4aRc9W7AK1DLX>();

    Object jpU;
    BVkI5C9oaDWY d2cBSb2cPx1yPE;
    Qakw4aRc9W7AK1DLX k0F68h_4JFRt8gUS;

    private Qakw4aRc9W7AK1DLX(Object value, BVkI5C9oaDWY target) {
        this.jpU = value;
        this.d2cBSb2cPx1yPE = target;
    }

    /**
     * Takes the last pooled node, which is a cheap removal on an ArrayList, and overwrites all
     * three fields. The next link is reset so a reused node never carries an old chain. When the
     * pool is empty, the new node is allocated outside the lock.
     */
    static Qakw4aRc9W7AK1DLX jpU(BVkI5C9oaDWY target, Object value) {
        synchronized (HuqUi3mx5pZknX9vYXho) {
            int size = HuqUi3mx5pZknX9vYXho.size();
            if (size > 0) {
                Qakw4aRc9W7AK1DLX entry = HuqUi3mx5pZknX9vYXho.remove(size - 1);
                entry.jpU = value;
                entry.d2cBSb2cPx1yPE = target;
                entry.k0F68h_4JFRt8gUS = null;
                return entry;
            }
        }
        return new Qakw4aRc9W7AK1DLX(value, target);
    }

    /**
     * Fields are nulled before pooling so the pool keeps no values or targets alive. A caller must
     * not touch the node after this, since a later obtain may hand it out again.
     */
    static void jpU(Qakw4aRc9W7AK1DLX entry) {
        entry.jpU = null;
        entry.d2cBSb2cPx1yPE = null;
        entry.k0F68h_4JFRt8gUS = null;
        synchronized (HuqUi3mx5pZknX9vYXho) {
            // Don't let the pool grow indefinitely:
            if (HuqUi3mx5pZknX9vYXho.size() < 10000) {
                // Once 10000 nodes are pooled, further released nodes are simply left for the
                // garbage collector.
                HuqUi3mx5pZknX9vYXho.add(entry);
            }
        }
    }
}
