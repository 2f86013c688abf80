package dorvaTor.flexibilityPrMiddleware.util.log;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * The one logger of the ad layer and the app shell; every method writes to android.util.Log.
 */
public class AdLogger {
    private static final String DEFAULT_TAG = "AdLogger";

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * The folder where debug flag files such as sc_debug_open.txt are looked for: the app's
     * external files folder, or its internal one when no external storage is mounted.
     */
    public static String getDebugDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getPath();
    }
}
