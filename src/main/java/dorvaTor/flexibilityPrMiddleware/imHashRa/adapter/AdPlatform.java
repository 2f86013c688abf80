package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import dorvaTor.flexibilityPrMiddleware.imHashRa.AdState;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.flexibilityPrMiddleware.imHashRa.monitor.AdActivityMonitor;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * The base of every ad network adapter: one slot (codeId) of one network, with its fullscreen,
 * reward video and banner state. The adapters override the hooks; their SDK listeners report
 * through the calls below, which update the state, and after a close the slot reloads through
 * ReloadBaseTask. Everything runs on the main thread.
 */
public abstract class AdPlatform {
    protected String codeId;
    protected String tag = getClass().getSimpleName();
    protected Activity hostActivity;
    protected Context context;
    /** This slot's banner layout in the activity; visible only while its banner is shown. */
    protected RelativeLayout container;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected boolean hasInit;
    protected boolean fullscreenEnabled;
    protected boolean videoEnabled;
    protected boolean bannerEnabled;
    protected boolean interstitialEnabled;
    protected boolean fullscreenLoadReady;
    protected boolean videoLoadReady;
    protected boolean bannerLoadReady;
    protected boolean fullscreenLoading;
    protected boolean videoLoading;
    protected boolean bannerLoading;
    protected boolean bannerVisible;
    /** When the last load of each kind was asked for (video, fullscreen, banner). */
    protected long requestTime;
    protected long fullscreenRequestTime;
    protected long bannerRequestTime;

    // ---- what the ad layer calls ----

    /**
     * Binds the slot to the activity and starts the network's SDK once; the ads are set up when
     * the SDK reports ready (onSdkInitialized), or at once when it already is.
     */
    public void init(Activity activity, RelativeLayout bannerContainer) {
        hostActivity = activity;
        context = activity;
        container = bannerContainer;
        onCreate();
        if (hasInit) {
            setUpAds();
        } else {
            initSdk();
        }
    }

    /**
     * Loads each kind of ad that is set up and neither ready nor loading.
     */
    public void prepare() {
        if (!hasInit) {
            return;
        }
        onPrepare();
        loadMissing(new LoadVideoTask(this));
        if (bannerEnabled && !bannerLoadReady && !bannerLoading) {
            bannerLoading = true;
            handler.post(new BannerLoadTask(this));
        }
        if (interstitialEnabled && !isAdCached()) {
            loadInterstitial();
        }
    }

    /** Loads again what a close or a failed show used up. */
    void reload() {
        loadMissing(new LoadVideoTask2(this));
    }

    private void loadMissing(Runnable videoTask) {
        if (fullscreenEnabled && !fullscreenLoadReady && !fullscreenLoading) {
            fullscreenLoading = true;
            handler.post(new FullscreenLoadTask(this));
        }
        if (videoEnabled && !videoLoadReady && !videoLoading) {
            videoLoading = true;
            handler.post(videoTask);
        }
    }

    public void playFullscreen() {
        handler.post(new ShowFullscreenTask(this));
    }

    public void playVideo() {
        handler.post(new ShowVideoTask(this));
    }

    public void playStartScreen() {
        handler.post(new ShowStartScreenTask(this));
    }

    public void showBanner() {
        handler.post(this::showBannerAd);
    }

    /** The activity is going away: the ads and the banner are released. */
    public void destroy() {
        resetAd();
        destroyBannerAd();
        onDestroy();
        fullscreenLoadReady = videoLoadReady = false;
        fullscreenLoading = videoLoading = false;
    }

    // ---- hooks the adapters override ----

    /** Starts the network's SDK; calls onSdkInitialized once it is ready. */
    protected void initSdk() {
    }

    protected boolean initFullscreen(Activity activity) {
        return false;
    }

    protected boolean initVideo(Activity activity) {
        return false;
    }

    protected boolean initBanner(Activity activity) {
        return false;
    }

    protected boolean initInterstitialBanner(Activity activity) {
        return false;
    }

    public boolean isFullscreenReady() {
        return fullscreenLoadReady;
    }

    public boolean isVideoReady() {
        return videoLoadReady;
    }

    public boolean isBannerReady() {
        return bannerLoadReady;
    }

    /** Whether this slot has a start-screen ad it can show now. */
    public boolean isStartScreenReady() {
        return false;
    }

    public boolean isAdCached() {
        return false;
    }

    protected void loadFullscreen() {
    }

    protected void loadVideo() {
    }

    protected void loadBanner() {
    }

    protected void loadInterstitial() {
    }

    protected void showFullscreen() {
    }

    protected void showVideo() {
    }

    protected void showStartScreenAd() {
    }

    /**
     * Puts the loaded banner at the bottom of this slot's banner container and shows both.
     */
    protected void showBannerAd() {
        View banner = getBannerView();
        if (banner == null || container == null) {
            return;
        }
        if (banner.getParent() != container) {
            if (banner.getParent() instanceof ViewGroup) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            container.addView(banner, params);
        }
        banner.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        bannerVisible = true;
        AdLogger.debug(tag, codeId + " banner shown");
        onBannerShow();
    }

    public void hideBanner() {
        removeBanner();
        container.setVisibility(View.GONE);
        if (bannerVisible) {
            bannerVisible = false;
            onBannerClose();
        }
    }

    /** Takes the banner view out of the container. */
    public void removeBanner() {
        View banner = getBannerView();
        if (banner != null && container != null && banner.getParent() == container) {
            container.removeView(banner);
        }
    }

    /** Drops the loaded banner, so a new one has to be loaded. */
    public void releaseBanner() {
        removeBanner();
        bannerLoadReady = false;
        bannerLoading = false;
    }

    public void destroyBannerAd() {
        releaseBanner();
    }

    public View getBannerView() {
        return null;
    }

    public String getCodeId() {
        return codeId;
    }

    protected void resetAd() {
    }

    protected void onPrepare() {
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onVideoClose() {
    }

    public void onBannerShow() {
    }

    public void onBannerClose() {
    }

    /**
     * The ad activity was closed from outside (AdActivityMonitor's debug auto-close).
     */
    public void onCloseVideo(boolean fullscreen) {
        if (fullscreen) {
            notifyFullscreenClosed();
            clearFullscreenAd();
        } else {
            markClosed();
        }
    }

    // ---- SDK ready ----

    public void onSdkInitialized() {
        hasInit = true;
        AdLogger.debug(tag, codeId + " sdk initialized");
        setUpAds();
        prepare();
    }

    private void setUpAds() {
        fullscreenEnabled = initFullscreen(hostActivity);
        videoEnabled = initVideo(hostActivity);
        bannerEnabled = initBanner(hostActivity);
        interstitialEnabled = initInterstitialBanner(hostActivity);
        AdLogger.debug(tag, codeId + " fullscreen:" + fullscreenEnabled + " video:" + videoEnabled
                + " banner:" + bannerEnabled);
    }

    // ---- reward video ----

    void recordVideoRequest(String id) {
        videoLoading = true;
        requestTime = System.currentTimeMillis();
    }

    void markLoaded(String id) {
        videoLoadReady = true;
        videoLoading = false;
        AdLogger.debug(tag, id + " video loaded");
    }

    /**
     * Ends the load in progress. Some networks report a failed show through the same callback:
     * with no load in progress the error is left to handleShowFailure.
     */
    void reportLoadError(String id, int code) {
        AdLogger.debug(tag, id + " video load failed: " + code);
        if (videoLoading) {
            videoLoadReady = false;
            videoLoading = false;
        }
    }

    void markShown() {
        watchClose(false);
    }

    void markClicked() {
        AdLogger.debug(tag, codeId + " video clicked");
    }

    void markPlayEnd() {
        AdLogger.debug(tag, codeId + " video played to the end");
    }

    void markClosed() {
        videoLoadReady = false;
        onVideoClose();
        handler.post(new ReloadBaseTask(this));
    }

    /**
     * Only a loaded video that failed to show is loaded again; after a load error nothing is.
     */
    void handleShowFailure(boolean lowMemory) {
        AdLogger.debug(tag, codeId + " video show failed, low memory:" + lowMemory);
        if (videoLoadReady) {
            videoLoadReady = false;
            handler.post(new ReloadBaseTask(this));
        }
    }

    // ---- fullscreen ----

    void startLoad(String id) {
        fullscreenLoading = true;
        fullscreenRequestTime = System.currentTimeMillis();
    }

    void notifyFullScreenLoaded(String id) {
        fullscreenLoadReady = true;
        fullscreenLoading = false;
        AdLogger.debug(tag, id + " fullscreen loaded");
    }

    void notifyFullScreenFailed(String id, int code) {
        fullscreenLoadReady = false;
        fullscreenLoading = false;
        AdLogger.debug(tag, id + " fullscreen load failed: " + code);
    }

    void notifyAdShown() {
        watchClose(true);
    }

    void notifyAdClicked() {
        AdLogger.debug(tag, codeId + " fullscreen clicked");
    }

    void notifyVideoCompleted() {
        AdLogger.debug(tag, codeId + " fullscreen played to the end");
    }

    void notifyFullscreenClosed() {
        AdLogger.debug(tag, codeId + " fullscreen closed");
        handler.post(new ReloadBaseTask(this));
    }

    void clearFullscreenAd() {
        fullscreenLoadReady = false;
        handler.post(new ReloadBaseTask(this));
    }

    void notifyShowFailed() {
        AdLogger.debug(tag, codeId + " fullscreen show failed");
        clearFullscreenAd();
    }

    // ---- banner ----

    void startRequest(String id) {
        bannerLoading = true;
        bannerRequestTime = System.currentTimeMillis();
    }

    /**
     * A loaded banner is shown at once when the game asked for one and none is shown yet.
     */
    void notifyBannerLoaded(String id) {
        bannerLoadReady = true;
        bannerLoading = false;
        if (AdState.bannerEnabled && !AdState.bannerShown && AdSettings.isAllowedAdTime()) {
            AdState.bannerShown = true;
            showBannerAd();
        }
    }

    void notifyBannerFailed(String id, int code) {
        bannerLoadReady = false;
        bannerLoading = false;
        AdLogger.debug(tag, id + " banner load failed: " + code);
    }

    /** A shown ad's activity may be closed by the debug auto-close; this slot hears of it. */
    private void watchClose(boolean fullscreen) {
        AdActivityMonitor.getInstance().setCloseListener(this, fullscreen);
        AdActivityMonitor.getInstance().scheduleClose();
    }
}
