/*
 * Runnable that logs the owner's current banner view, records a request start for the owner's
 * codeId and then asks the owner to load its banner.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

class BannerLoadTask implements Runnable {
    final AdPlatform owner;

    BannerLoadTask(AdPlatform owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdLogger.debug(this.owner.tag, this.owner.codeId + " loadBanner:BannerViews= " + this.owner.getBannerView());
        owner.startRequest(owner.codeId);
        owner.loadBanner();
    }
}
