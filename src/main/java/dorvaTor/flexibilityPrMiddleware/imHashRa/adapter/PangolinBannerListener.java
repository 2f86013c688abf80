/*
 * Handles express banner render and interaction callbacks for a BannerAdManager. On render success
 * the view is stored in the manager, placed centered in the manager's container if that container
 * is visible, and reported as loaded. On render failure the SDK's code is reported as a failure. A
 * show clears the manager's bannerLoadReady flag, and clicks are only logged and tracked.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

class PangolinBannerListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final BannerAdManager manager;

    PangolinBannerListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(View view, int i) {
        AdLogger.error(BannerAdManager.TAG, this.manager.codeId + " onBannerAdLoad  --onAdClicked ");
        EventTracker.track("A_Pangolin_BannerAd_OnAdClicked", null);
    }

    @Override
    public void onAdShow(View view, int i) {
        AdLogger.error(BannerAdManager.TAG, this.manager.codeId + " onBannerAdLoad  --onAdShow ");
        // A banner that has been shown no longer counts as load-ready in the manager.
        manager.bannerLoadReady = false;
        EventTracker.track("A_Pangolin_BannerAd_onAdShow", null);

    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        AdLogger.error(BannerAdManager.TAG, this.manager.codeId + " addBanner--onRenderFail  code==" + i + ",message:" + s);
        manager.notifyBannerFailed(manager.codeId, i);
        EventTracker.track("A_Pangolin_BannerAd_OnAdFailedToLoad", i + "_requestTime_" + manager.bannerRequestTime);

    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        int visibility = this.manager.container.getVisibility();
        AdLogger.error(BannerAdManager.TAG, this.manager.codeId + " addBanner--onRenderSuccess " + visibility);
        EventTracker.track("A_Pangolin_BannerAd_OnAdReceived", "_requestTime_" + manager.bannerRequestTime);
        this.manager.expressAdView = view;
        // The view is attached only while the container is visible; otherwise it is just kept in
        // expressAdView.
        if (this.manager.container.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            vlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Any earlier banner is removed first, so the container holds only the newly rendered
            // view.
            this.manager.container.removeAllViews();
            this.manager.container.addView(this.manager.expressAdView, vlp);
        }
        // The load is reported whether or not the view was attached; a hidden container still
        // leaves the view in expressAdView.
        manager.notifyBannerLoaded(manager.codeId);
    }
}
