/*
 * Logs a fullscreen load for the platform's current code id, then passes that id to startLoad
 * before calling loadFullscreen.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

class FullscreenLoadTask implements Runnable {
  final AdPlatform adPlatform;
  FullscreenLoadTask(AdPlatform platform) {
    adPlatform = platform;
  }

  @Override
  public void run() {
    AdLogger.log(adPlatform.tag, adPlatform.getCodeId() + " loadFullscreen: ");
    adPlatform.startLoad(adPlatform.getCodeId());
    adPlatform.loadFullscreen();
  }
}
