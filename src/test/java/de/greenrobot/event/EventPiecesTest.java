/*
 * Checks two types with the same short name, one in the util package and one in the event package.
 */
package de.greenrobot.event;

import static org.junit.Assert.*;

import de.greenrobot.event.util.vCmx3UPdODbRpI1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventPiecesTest {

    @Test
    public void failureEventCarriesThrowableFlagAndScope() {
        Throwable t = new RuntimeException();
        de.greenrobot.event.util.Qakw4aRc9W7AK1DLX plain = new de.greenrobot.event.util.Qakw4aRc9W7AK1DLX(t);
        de.greenrobot.event.util.Qakw4aRc9W7AK1DLX flagged = new de.greenrobot.event.util.Qakw4aRc9W7AK1DLX(t, true);
        // The util type returns the throwable it was given, reports false when built with one
        // argument and true when built with true, and keeps a scope string set through
        // vCmx3UPdODbRpI1.
        assertSame(t, plain.d2cBSb2cPx1yPE());
        assertFalse(plain.k0F68h_4JFRt8gUS());
        assertTrue(flagged.k0F68h_4JFRt8gUS());
        vCmx3UPdODbRpI1 scoped = flagged;
        scoped.jpU("scope");
        assertEquals("scope", scoped.jpU());
    }

    @Test
    public void pooledEntryIsReusedAfterRelease() {
        Qakw4aRc9W7AK1DLX e = Qakw4aRc9W7AK1DLX.jpU(new BVkI5C9oaDWY(), "a");
        e.k0F68h_4JFRt8gUS = Qakw4aRc9W7AK1DLX.jpU(null, "b");
        // After release, the next obtain returns the same object with the new target and string.
        // Its link field is cleared to null even though it was set before release.
        Qakw4aRc9W7AK1DLX.jpU(e);
        BVkI5C9oaDWY target = new BVkI5C9oaDWY();
        Qakw4aRc9W7AK1DLX again = Qakw4aRc9W7AK1DLX.jpU(target, "c");
        assertSame(e, again);
        assertEquals("c", again.jpU);
        assertSame(target, again.d2cBSb2cPx1yPE);
        assertNull(again.k0F68h_4JFRt8gUS);
    }
}
