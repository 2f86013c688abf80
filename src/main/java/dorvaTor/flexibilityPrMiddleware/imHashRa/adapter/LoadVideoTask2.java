/*
 * Runnable that records a video request for the platform's codeId and then starts that platform's
 * video load.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

class LoadVideoTask2 implements Runnable {

    final AdPlatform platform;

    LoadVideoTask2(AdPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void run() {
        // The request is recorded before loadVideo runs, so the record exists even if the load
        // fails right away.
        platform.recordVideoRequest(platform.codeId);
        AdLogger.debug(platform.tag, platform.codeId + " loadVideo");
        platform.loadVideo();
    }

}
