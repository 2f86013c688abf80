package eltaTra.getterCustDi.packageBitInitialization;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the engine's worker; post runs it on the main thread through DelegatingRunnable.
 */
public class WorkerHolder {
    public interface Worker {
        void execute();
    }

    Worker worker;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WorkerHolder(Worker worker) {
        this.worker = worker;
    }

    public void post() {
        handler.post(new DelegatingRunnable(this));
    }
}
