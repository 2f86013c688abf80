/*
 * Receives video playback callbacks from the unified interstitial ad SDK and logs each one under
 * UnionAdProvider.TAG. Only three callbacks act on the shared UnionAdProvider: finishing the video
 * or opening the video page calls closeAd, and a playback error calls notifyShowFailed.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

class InterstitialVideoListener2 implements UnifiedInterstitialMediaListener {
    /**
     * Provider that receives the close and failure signals; it is set once in the constructor.
     */
    final UnionAdProvider unionAdProvider;

    InterstitialVideoListener2(UnionAdProvider unionAdProvider) {
        this.unionAdProvider = unionAdProvider;
    }

    @Override
    public void onVideoInit() {
        AdLogger.info(UnionAdProvider.TAG, "onVideoInit");
    }
    @Override
    public void onVideoLoading() {
        AdLogger.info(UnionAdProvider.TAG, "onVideoLoading");
    }
    @Override
    public void onVideoReady(long l) {
        AdLogger.info(UnionAdProvider.TAG, "onVideoReady");
    }

    @Override
    public void onVideoStart() {
        AdLogger.info(UnionAdProvider.TAG, "onVideoStart");
    }
    @Override
    public void onVideoPause() {
        AdLogger.info(UnionAdProvider.TAG, "onVideoPause");
    }

    @Override
    public void onVideoComplete() {
        AdLogger.info(UnionAdProvider.TAG, "onVideoComplete");
        // Playback reaching its end is treated as the end of the ad, so the provider closes it
        // here.
        unionAdProvider.closeAd();
    }

    @Override
    public void onVideoError(AdError adError) {
        // adError is dereferenced for its message, so a null error would throw before
        // notifyShowFailed runs.
        AdLogger.info(UnionAdProvider.TAG, "onVideoError:" + adError.getErrorMsg());
        unionAdProvider.notifyShowFailed();
    }
    @Override
    public void onVideoPageOpen() {
        AdLogger.info(UnionAdProvider.TAG, "onVideoPageOpen");
        // opening the full-screen page also closes the interstitial
        unionAdProvider.closeAd();
    }
    @Override
    public void onVideoPageClose() {
        AdLogger.info(UnionAdProvider.TAG, "onVideoPageClose");
    }


}
