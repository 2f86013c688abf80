package mobi.oneway.export.Ad;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the OneWay SDK's entry point (no ad network is reached): configure() takes the
 * public id and writes it to the log (tag "OnewaySdk").
 */
public class OnewaySdk {
    private static final String TAG = "OnewaySdk";
    private static String publicId;
    private static boolean debugMode;

    public static void configure(Context context, String id) {
        publicId = id;
        Log.i(TAG, "configure " + publicId);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
