package dorvaTor.flexibilityPrMiddleware.core.lifecycle;

import android.app.Activity;

/**
 * Knows the game's activity, which the ad layer and the exit dialog work on.
 */
public class ActivityRegistry {
    private static final ActivityRegistry INSTANCE = new ActivityRegistry();
    private Activity activity;

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
