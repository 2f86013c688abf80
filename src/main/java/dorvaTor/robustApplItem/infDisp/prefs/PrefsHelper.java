package dorvaTor.robustApplItem.infDisp.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, shared by the activity and the messenger service.
 */
public class PrefsHelper {
    private static final String PREFS_NAME = "app_prefs";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }
}
