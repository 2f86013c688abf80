package dorvaTor.robustApplItem.infDisp;

import android.content.Context;

import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * Holds the application context, set at start by SdkInitializer, and tracks plain events.
 */
public class hoArroMarshal {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static void trackEvent(String name) {
        EventTracker.trackEvent(name, null);
    }
}
