package eltaTra.getterCustDi.packageBitInitialization;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * Engine stand-in: apply hands a declaration to the native game engine, which is absent from this
 * build, so it only logs what the engine would receive.
 */
public class DeclarationHelper {
    private static final String TAG = "DeclarationHelper";

    static void apply(String text, int start, int count, boolean flag, float ratio, boolean enabled) {
        AdLogger.logDebug(TAG, "apply " + text + " " + start + " " + count + " " + flag + " " + ratio + " " + enabled);
    }
}
