/*
 * Receives the results of a reward video request and passes them to a KsRewardVideoAdapter. An
 * error is logged, reported to the adapter with the SDK's code and tracked with the adapter's
 * requestTime. A result list with at least one ad stores its first ad in the adapter and marks the
 * slot loaded.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import androidx.annotation.Nullable;

import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsRewardVideoAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

import java.util.List;

class KsVideoAdListener implements IAdRequestManager.RewardVideoAdListener {
    final KsRewardVideoAdapter adapter;

    KsVideoAdListener(KsRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int i, String s) {
        AdLogger.error(KsRewardVideoAdapter.TAG, this.adapter.codeId + " loadVideoAd failed, msg:" + s);
        this.adapter.reportLoadError(this.adapter.codeId, i);
        EventTracker.track("A_KSAd_VideoAd_onError", i + "_requestTime_" + this.adapter.requestTime);

    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> ksRewardVideoAds) {
        // A null or empty list does nothing: neither markLoaded nor reportLoadError is called, so
        // the adapter gets no result for this request.
        if (ksRewardVideoAds != null && ksRewardVideoAds.size() > 0) {
            this.adapter.ksRewardVideoAd = ksRewardVideoAds.get(0);
            this.adapter.markLoaded(this.adapter.codeId);
            EventTracker.track("A_KSAd_VideoAd_OnAdReceived", "_requestTime_" + this.adapter.requestTime);

        }
    }
}
