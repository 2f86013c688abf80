package dorvaTor.analytics.event;

import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * The event tracker under another name: hands each event on to EventTracker.
 */
public class EventReporter {
    public static void report(String name, String value) {
        EventTracker.trackEvent(name, value);
    }
}
