/*
 * Static facade for an SDK hook whose Java methods either do nothing or return fixed answers.
 * initSdk and handleActivityResult only log. handleActivityResult, canShowDialog and
 * isSpecialPattern always return true. release, showBrowser and the two activity-name hooks have
 * empty bodies. It also declares static state fields and native methods implemented outside Java.
 */
package dorvaTor.flexibilityPrMiddleware.fileInterfaceText;

import android.content.Intent;

import eltaTra.getterCustDi.packageBitInitialization.BaseActivity;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

import java.util.List;

import vendor.sdk.core.callback.SdkCallback;

import org.json.JSONException;

public class setterFracCo {

    private static final String TAG = "setterFracCo";
    private static final int ACTIVITY_REQUEST_CODE = 9000;

    private static SdkCallback sdkCallback;
    static final int REQUEST_CODE_EXTRA = 10001;


    public static void initSdk() {
        AdLogger.logInfo(TAG,"initSdk");
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the three arguments, then reports the result as handled whatever the request code,
        // so a caller that stops on true never passes it on.
        AdLogger.logDebug(TAG,"onActivityResult(" + requestCode + "," + resultCode + "," + data );
        return true;
    }

    public static void release() {
    }

    private static void parseParams(String input, String key) throws JSONException{

    }

    public static void destroyParallel(String strActivityName)
    {

    }

    public static void functionEqual(String strActivityName)
    {

    }

    public static boolean canShowDialog(BaseActivity activity)
    {
        return true;
    }

    public static boolean isSpecialPattern(String packageName, String className) {
        return true;
    }

    private static boolean testEnabled = false;

    private static boolean debugEnabled = false;

    private static boolean logEnabled = false;

    public static void showBrowser() {
    }

    private static List<String> blockedNames;

    private static boolean initialized = false;

    private static List<String> pendingNames;

    /**
     * Native methods bind to a loaded native library by JNI naming, so calling any of them before
     * that library is loaded throws UnsatisfiedLinkError.
     */
    private static native void intFileCache(String param1, String param2, String param3, String param4, String param5);

    private static native void copyEquDebug(int param1, String param2);

    private static native void coDelegate();

    private static native void natiDisk(int param1, String param2);

    private static native void symbMoCo(int param1, String param2);

    private static native void incBrace();

    private static native void reflContext(String param1, String param2, String param3, String param4);

    private static native void profStIterative(String param1, String param2, String param3);

    private static native void oveNaIde(int param1, String param2);

    private static native void searchTempPrint(int param1, String param2);
}
