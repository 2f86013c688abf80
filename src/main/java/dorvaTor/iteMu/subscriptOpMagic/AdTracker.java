package dorvaTor.iteMu.subscriptOpMagic;

/**
 * The event tracker under another name: hands each event on to EventTracker.
 */
public class AdTracker {
    public static void track(String name, String value) {
        EventTracker.trackEvent(name, value);
    }
}
