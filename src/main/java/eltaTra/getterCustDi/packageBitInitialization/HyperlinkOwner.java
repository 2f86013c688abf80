package eltaTra.getterCustDi.packageBitInitialization;

import android.os.Handler;
import android.os.Looper;

/**
 * The engine's link opener: openUrl asks on the main thread through OpenHyperlinkTask.
 */
public class HyperlinkOwner {
    final BaseActivity host;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HyperlinkOwner(BaseActivity host) {
        this.host = host;
    }

    public void openUrl(String url) {
        handler.post(new OpenHyperlinkTask(this, url));
    }
}
