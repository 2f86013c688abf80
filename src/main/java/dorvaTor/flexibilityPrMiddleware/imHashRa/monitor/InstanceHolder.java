/*
 * Holds the single AdActivityMonitor, created the first time this class is loaded.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.monitor;

class InstanceHolder {
    static final AdActivityMonitor instance = new AdActivityMonitor();

    private InstanceHolder() {
    }
}
