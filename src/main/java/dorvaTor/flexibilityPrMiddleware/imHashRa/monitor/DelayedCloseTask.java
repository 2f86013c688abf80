/*
 * Runnable posted by AdActivityMonitor's scheduled close for the automatic Vungle close. When run,
 * it finishes the tracked ad activity and notifies the close listener, but only if that activity
 * is still set and not destroyed.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.monitor;

class DelayedCloseTask implements Runnable {
    final AdActivityMonitor monitor;


    @Override
    public void run() {
        // State is read when the task runs, not when it was posted, so a newer ad activity created
        // in between is the one that gets finished.
        if (this.monitor.currentActivity != null && !this.monitor.destroyed) {
            this.monitor.currentActivity.finish();
            if (this.monitor.closeListener != null) {
                this.monitor.closeListener.onCloseVideo(this.monitor.closeFlag);
            }
        }

    }

    DelayedCloseTask(AdActivityMonitor monitor) {
        this.monitor = monitor;
    }
}
