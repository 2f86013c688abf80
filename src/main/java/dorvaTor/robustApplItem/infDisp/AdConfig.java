package dorvaTor.robustApplItem.infDisp;

import android.app.Activity;

import dorvaTor.flexibilityPrMiddleware.core.lifecycle.ActivityRegistry;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

import java.io.InputStream;
import java.util.Properties;

/**
 * The ad settings, read once from the assets file ad_config.properties, and the two ends of the
 * exit dialog.
 */
public class AdConfig {
    private static final String TAG = "AdConfig";
    static final String SETTINGS_FILE = "ad_config.properties";
    private static Properties settings;

    /**
     * The value stored under key, or "" when the key or the whole file is missing.
     */
    public static synchronized String getString(String key) {
        if (settings == null) {
            Properties loaded = new Properties();
            try (InputStream in = AppContext.getContext().getAssets().open(SETTINGS_FILE)) {
                loaded.load(in);
                settings = loaded;
            } catch (Exception e) {
                AdLogger.error(TAG, "cannot read " + SETTINGS_FILE + ": " + e);
                return "";
            }
        }
        return settings.getProperty(key, "").trim();
    }

    /**
     * The player confirmed the exit: the game's activity finishes, which ends the app.
     */
    public static void onConfirm() {
        AdLogger.logInfo(TAG, "exit confirmed");
        Activity activity = ActivityRegistry.getInstance().getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The player cancelled the exit: the dialog is gone and the game goes on.
     */
    public static void onCancel() {
        AdLogger.logInfo(TAG, "exit cancelled");
    }
}
