package dorvaTor.iteMu.loIntImpl;

import android.app.Activity;
import android.app.Application;

import dorvaTor.flexibilityPrMiddleware.imHashRa.monitor.AdActivityMonitor;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.robustApplItem.infDisp.AppContext;

import vendor.sdk.core.callback.SdkCallback;

/**
 * Sets up what the ad SDKs rest on: the application context and the watcher of ad activities.
 */
public class SdkInitializer {
    private static final String TAG = "SdkInitializer";
    private static Application registeredApp;
    private static SdkCallback listener;

    public static void init(Activity activity) {
        AppContext.setContext(activity.getApplicationContext());
        // The watcher is registered once per application, however often the activity is created.
        if (registeredApp == activity.getApplication()) {
            return;
        }
        registeredApp = activity.getApplication();
        registeredApp.registerActivityLifecycleCallbacks(AdActivityMonitor.getInstance());
        AdLogger.logInfo(TAG, "sdk layer initialized");
    }

    public static void setListener(SdkCallback callback) {
        listener = callback;
    }
}
