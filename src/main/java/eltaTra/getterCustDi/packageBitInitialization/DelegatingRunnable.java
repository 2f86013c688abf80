/*
 * When run, executes the owner's current worker, which is read at run time rather than at
 * construction.
 */
package eltaTra.getterCustDi.packageBitInitialization;

class DelegatingRunnable implements Runnable {
    final WorkerHolder owner;

    DelegatingRunnable(WorkerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.worker.execute();
    }
}
