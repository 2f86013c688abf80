package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.support.log.AdLogger;

/**
 * Reports the load start before calling loadVideo, so the start is recorded even if loading then
 * fails.
 */
class LoadVideoTask2 implements Runnable {

    final AdPlatform platform;

    LoadVideoTask2(AdPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void run() {
        platform.notifyLoadStart(platform.adName);
        AdLogger.debug(platform.tag, platform.adName + " loadVideo");
        platform.loadVideo();
    }

}
