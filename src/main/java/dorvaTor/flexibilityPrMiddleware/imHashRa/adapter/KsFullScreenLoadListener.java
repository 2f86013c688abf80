/*
 * Turns the full-screen video load result from the KS SDK into calls on the owning
 * KsRewardVideoAdapter. On an error, it logs the failure, reports it through
 * notifyFullScreenFailed and tracks it. On success, it keeps the first ad on the adapter and
 * reports it as loaded.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import androidx.annotation.Nullable;

import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsFullScreenVideoAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

import java.util.List;

/**
 * KS 全屏视频加载监听器
 */
class KsFullScreenLoadListener implements IAdRequestManager.FullScreenVideoAdListener {

    /**
     * Owning adapter: supplies codeId and fullscreenRequestTime, and receives the loaded ad in
     * fullScreenAd.
     */
    final KsRewardVideoAdapter wrapper;

    KsFullScreenLoadListener(KsRewardVideoAdapter wrapper) {
        this.wrapper = wrapper;
    }


    @Override
    public void onError(int code, String message) {
        AdLogger.info(KsRewardVideoAdapter.TAG, wrapper.codeId + " loadFullscreen failed:" + message);
        wrapper.notifyFullScreenFailed(wrapper.codeId, code);
        EventTracker.track("A_KSAd_FullScreenAd_onError", "_requestTime_" + wrapper.fullscreenRequestTime);
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        // A null or empty list neither stores an ad nor notifies success or failure. In that case
        // the adapter hears nothing back from this load.
        if (list != null && list.size() > 0) {
            wrapper.fullScreenAd = list.get(0);
            wrapper.notifyFullScreenLoaded(wrapper.codeId);
            EventTracker.track("A_KSAd_FullScreenAd_OnAdReceived", "_requestTime_" + wrapper.fullscreenRequestTime);
        }
    }

}
