/*
 * Writes messages to the Android info log under the tag MyWebChromeClient. Its private constructor
 * means instances can only be created from within this class.
 */
package eltaTra.getterCustDi.packageBitInitialization;

import android.util.Log;

class WebChromeClientLogger {
    final ChromeClientHost host;
    private static final String TAG = "MyWebChromeClient";

    private WebChromeClientLogger(ChromeClientHost host) {
        this.host = host;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }
}
