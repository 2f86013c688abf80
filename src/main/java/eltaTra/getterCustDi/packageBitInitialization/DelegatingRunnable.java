package eltaTra.getterCustDi.packageBitInitialization;

/**
 * Calls execute on the holder's worker when run.
 */
class DelegatingRunnable implements Runnable {
    final WorkerHolder arc;

    DelegatingRunnable(WorkerHolder arc) {
        this.arc = arc;
    }

    @Override
    public void run() {
        // The worker is looked up at run time, so replacing it before run takes effect.
        this.arc.worker.execute();
    }
}
