package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * Runnable that logs and calls showFullscreen so the show can be scheduled.
 */
class ShowFullscreenTask implements Runnable {
    final AdPlatform adPlatform;

    ShowFullscreenTask(AdPlatform outer) {
        adPlatform = outer;
    }

    @Override
    public void run() {
        AdLogger.debug(adPlatform.tag, adPlatform.codeId + " showFullscreen ");
        adPlatform.showFullscreen();
    }
}
