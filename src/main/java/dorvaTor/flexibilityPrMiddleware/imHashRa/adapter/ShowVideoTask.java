package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * Runnable that logs and calls showVideo so the show can be scheduled.
 */
class ShowVideoTask implements Runnable {
    final AdPlatform adPlatform;

    ShowVideoTask(AdPlatform outer) {
        adPlatform = outer;
    }

    @Override
    public void run() {
        AdLogger.debug(adPlatform.tag, adPlatform.codeId + " showVideo ");
        adPlatform.showVideo();
    }
}
