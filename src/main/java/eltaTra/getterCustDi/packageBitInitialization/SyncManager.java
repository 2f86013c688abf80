/*
 * Keeps the sync progress in one static field shared by every caller, and logs each new value
 * under the SyncManager tag.
 */
package eltaTra.getterCustDi.packageBitInitialization;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * The session sync's progress.
 */
public class SyncManager {
    private static final String TAG = "SyncManager";
    private static int progress;

    public static void resetProgress(int value) {
        progress = value;
        AdLogger.logDebug(TAG, "progress " + progress);
    }
}
