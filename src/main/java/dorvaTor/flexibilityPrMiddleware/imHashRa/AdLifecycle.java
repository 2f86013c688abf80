package dorvaTor.flexibilityPrMiddleware.imHashRa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import dorvaTor.flexibilityPrMiddleware.core.lifecycle.ActivityRegistry;
import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.AdPlatform;
import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.BannerAdManager;
import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.KsRewardVideoAdapter;
import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.MintegralPlatform;
import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.OneWayAdapter;
import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.SigmobRewardVideoAdapter;
import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.TopOnBannerAdapter;
import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.UnionAdProvider;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.robustApplItem.infDisp.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad layer as the activity and the game see it. The slots are the ones listed under
 * "ad_platforms" in the settings file, in that order; each show goes through the first slot that
 * has that kind of ad ready.
 */
public class AdLifecycle {
    private static final String TAG = "AdLifecycle";
    private static final List<AdPlatform> platforms = new ArrayList<>();

    /**
     * Creates the listed slots on the registered activity and starts their SDKs. Each slot has its
     * own banner container, shown only while that slot's banner is the one shown.
     */
    public static void init() {
        unregister();
        Activity activity = ActivityRegistry.getInstance().getActivity();
        for (String slot : AdConfig.getString("ad_platforms").split(",")) {
            AdPlatform platform = create(slot.trim());
            if (platform == null) {
                AdLogger.error(TAG, "unknown ad slot: " + slot);
                continue;
            }
            platforms.add(platform);
            RelativeLayout bannerContainer = new RelativeLayout(activity);
            bannerContainer.setVisibility(View.GONE);
            activity.addContentView(bannerContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            platform.init(activity, bannerContainer);
        }
    }

    private static AdPlatform create(String slot) {
        if (slot.startsWith("Mintegral")) {
            return new MintegralPlatform().setPlacementId(slot);
        } else if (slot.startsWith("EUnion")) {
            return new UnionAdProvider().setCodeId(slot);
        }
        switch (slot) {
            case "OneWay":
                return OneWayAdapter.getInstance();
            case "TopOn":
                return TopOnBannerAdapter.getInstance();
            case "Pangolin":
                return new BannerAdManager();
            case "KS":
                return new KsRewardVideoAdapter();
            case "Sigmob":
                return new SigmobRewardVideoAdapter();
            default:
                return null;
        }
    }

    public static List<AdPlatform> getPlatforms() {
        return platforms;
    }

    public static void onAppStart() {
        for (AdPlatform platform : platforms) {
            platform.onStart();
        }
    }

    public static void onAppResume() {
        for (AdPlatform platform : platforms) {
            platform.onResume();
        }
    }

    public static void onAppPause() {
        for (AdPlatform platform : platforms) {
            platform.onPause();
        }
    }

    public static void onAppStop() {
        for (AdPlatform platform : platforms) {
            platform.onStop();
        }
    }

    /** The activity is going away: every slot is released. */
    public static void unregister() {
        for (AdPlatform platform : platforms) {
            platform.destroy();
        }
        platforms.clear();
        AdState.bannerShown = false;
    }

    /** Loads, in every slot, each kind of ad that is neither ready nor loading. */
    public static void prepareAd(Activity activity) {
        for (AdPlatform platform : platforms) {
            platform.prepare();
        }
    }

    // ---- the game's calls ----

    public static boolean showFullscreen() {
        for (AdPlatform platform : platforms) {
            if (platform.isFullscreenReady()) {
                platform.playFullscreen();
                return true;
            }
        }
        AdLogger.debug(TAG, "no fullscreen ad ready");
        return false;
    }

    public static boolean showVideo() {
        for (AdPlatform platform : platforms) {
            if (platform.isVideoReady()) {
                platform.playVideo();
                return true;
            }
        }
        AdLogger.debug(TAG, "no video ad ready");
        return false;
    }

    /**
     * The game wants a banner: one ready banner is shown now, else the first one that loads.
     */
    public static void showBanner() {
        AdState.bannerEnabled = true;
        if (AdState.bannerShown || !AdSettings.isAllowedAdTime()) {
            return;
        }
        for (AdPlatform platform : platforms) {
            if (platform.isBannerReady()) {
                AdState.bannerShown = true;
                platform.showBanner();
                return;
            }
        }
        AdLogger.debug(TAG, "no banner ready, shown when one loads");
    }

    public static void hideBanner() {
        AdState.bannerEnabled = false;
        AdState.bannerShown = false;
        for (AdPlatform platform : platforms) {
            platform.hideBanner();
        }
    }

    public static boolean showStartScreen() {
        for (AdPlatform platform : platforms) {
            if (platform.isStartScreenReady()) {
                platform.playStartScreen();
                return true;
            }
        }
        AdLogger.debug(TAG, "no start screen ad ready");
        return false;
    }
}
