package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

class LoadVideoTask implements Runnable {
    final AdPlatform adPlatform;

    LoadVideoTask(AdPlatform outer) {
        adPlatform = outer;
    }

    @Override
    public void run() {
        // The load starts only after SDK init. The request is recorded before loadVideo. If
        // init has not run, the call only logs and is not retried.
        if (adPlatform.hasInit) {
            adPlatform.recordVideoRequest(adPlatform.codeId);
            AdLogger.debug(adPlatform.tag, adPlatform.codeId + " loadVideo");
            adPlatform.loadVideo();
        } else {
            AdLogger.debug(adPlatform.tag, adPlatform.codeId + " loadStartScreen failed:isHasInit:" + adPlatform.hasInit);
        }
    }
}
