package dorvaTor.iteMu.subscriptOpMagic;

import android.util.Log;

/**
 * Records tracked events. No analytics backend is named by the app, so each event is written to
 * the log under the tag "EventTracker" as "name value".
 */
public class EventTracker {
    public static final String TAG = "EventTracker";

    public static void trackEvent(String name, String value) {
        Log.i(TAG, name + " " + value);
    }

    public static void track(String name, String value) {
        trackEvent(name, value);
    }
}
