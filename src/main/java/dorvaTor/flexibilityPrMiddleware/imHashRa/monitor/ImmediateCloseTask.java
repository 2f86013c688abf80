/*
 * Runnable posted 100 ms after a public scheduleClose() call. It finishes the monitor's current ad
 * activity and, if a listener is set, passes it closeFlag through onCloseVideo.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.monitor;

class ImmediateCloseTask implements Runnable {
    final AdActivityMonitor monitor;

    ImmediateCloseTask(AdActivityMonitor monitor) {
        this.monitor = monitor;
    }


    @Override
    public void run() {
        // Skips everything when the activity was cleared or destroyed, so the listener is notified
        // only when finish() is actually called.
        if (this.monitor.currentActivity != null && !this.monitor.destroyed) {
            this.monitor.currentActivity.finish();
            if (this.monitor.closeListener != null) {
                this.monitor.closeListener.onCloseVideo(this.monitor.closeFlag);
            }
        }
    }
}
