package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.ads.util.log.AdLogger;

/**
 * Records the load start for the current code id before asking for the fullscreen ad.
 */
class FullscreenLoadTask implements Runnable {
  final AdPlatform adPlatform;
  FullscreenLoadTask(AdPlatform platform) {
    adPlatform = platform;
  }

  @Override
  public void run() {
    AdLogger.log(adPlatform.TAG, adPlatform.getCodeId() + " loadFullscreen: ");
    adPlatform.startLoad(adPlatform.getCodeId());
    adPlatform.loadFullscreen();
  }
}
