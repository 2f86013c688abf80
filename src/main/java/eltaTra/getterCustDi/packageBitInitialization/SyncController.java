package eltaTra.getterCustDi.packageBitInitialization;

import android.os.Handler;
import android.os.Looper;

/**
 * Starts the session sync: InitAndSyncTask runs on the main thread after the current work.
 */
public class SyncController {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void start() {
        handler.post(new InitAndSyncTask(this));
    }
}
