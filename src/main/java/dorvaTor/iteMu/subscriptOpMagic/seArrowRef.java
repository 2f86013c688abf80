package dorvaTor.iteMu.subscriptOpMagic;

/**
 * The event tracker under another name: hands each event on to EventTracker.
 */
public class seArrowRef {
    public static void searchRaise(String name, String value) {
        EventTracker.trackEvent(name, value);
    }
}
