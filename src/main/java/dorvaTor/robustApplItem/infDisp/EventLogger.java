package dorvaTor.robustApplItem.infDisp;

import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * The event tracker under another name: hands each event on to EventTracker.
 */
public class EventLogger {
    public static void logEvent(String name) {
        EventTracker.trackEvent(name, null);
    }
}
