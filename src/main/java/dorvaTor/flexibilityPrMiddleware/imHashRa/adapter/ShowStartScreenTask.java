/*
 * Runnable that logs and then calls showStartScreenAd on its AdPlatform, so the show can be
 * scheduled wherever a Runnable is accepted.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

class ShowStartScreenTask implements Runnable {

    final AdPlatform outer;

    ShowStartScreenTask(AdPlatform outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        AdLogger.logDebug(outer.tag, outer.codeId + " showStartScreen ");
        outer.showStartScreenAd();
    }
}
