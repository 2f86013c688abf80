package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * Wraps showStartScreenAd in a Runnable, so it can be queued wherever a Runnable is accepted.
 */
class ShowStartScreenTask implements Runnable {

    final AdCloseListener outer;

    ShowStartScreenTask(AdCloseListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        AdLogger.logDebug(outer.TAG, outer.slotKey + " showStartScreen ");
        outer.showStartScreenAd();
    }
}
