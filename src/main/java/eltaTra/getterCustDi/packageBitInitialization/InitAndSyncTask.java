/*
 * When run, resets SyncManager progress to zero and then marks SessionHolder ready, in that order.
 */
package eltaTra.getterCustDi.packageBitInitialization;

class InitAndSyncTask implements Runnable {
    final SyncController owner;

    InitAndSyncTask(SyncController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SyncManager.resetProgress(0);
        SessionHolder.setReady(true);
    }
}
