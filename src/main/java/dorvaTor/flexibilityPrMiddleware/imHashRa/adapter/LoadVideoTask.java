package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

class LoadVideoTask implements Runnable {
    final AdPlatform adPlatform;

    LoadVideoTask(AdPlatform outer) {
        adPlatform = outer;
    }

    @Override
    public void run() {
        // The load starts only after SDK init. The request is recorded before onVideoLoadStart. If
        // init has not run, the call only logs and is not retried.
        if (adPlatform.hasInit) {
            adPlatform.recordVideoRequest(adPlatform.placementId);
            AdLogger.debug(adPlatform.tag, adPlatform.placementId + " loadVideo");
            adPlatform.onVideoLoadStart();
        } else {
            AdLogger.debug(adPlatform.tag, adPlatform.placementId + " loadStartScreen failed:isHasInit:" + adPlatform.hasInit);
        }
    }
}
