package dorvaTor.flexibilityPrMiddleware.imHashRa;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * The start-screen ad: the layer over the game that a splash ad is shown in, until onFinish.
 */
public class SplashLauncher {
    private static final String TAG = "SplashLauncher";
    private static FrameLayout container;
    private static boolean splashLoaded;

    /** The layer for the splash ad, laid over the activity's content while the splash runs. */
    public static ViewGroup getContainer(Activity activity) {
        if (container == null) {
            container = new FrameLayout(activity);
            container.setBackgroundColor(Color.BLACK);
            activity.addContentView(container, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return container;
    }

    public static void markSplashLoaded() {
        splashLoaded = true;
        AdLogger.debug(TAG, "splash loaded");
    }

    public static boolean isShowing() {
        return container != null;
    }

    /** Ends the start-screen ad: its layer is taken away and the game shows again. */
    public static void onFinish() {
        AdLogger.debug(TAG, "splash finished, loaded:" + splashLoaded);
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        container = null;
        splashLoaded = false;
    }
}
