package dorvaTor.robustApplItem.infDisp;

import android.content.Context;

/**
 * Holds the application context, set at start by SdkInitializer.
 */
public class AppContext {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
