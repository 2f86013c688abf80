/*
 * Watches every activity lifecycle event in the app to track the most recent ad-SDK activity. An
 * activity counts as an ad activity when its getLocalClassName() value is in adActivityClasses.
 * When the debug flag file is present, callers can schedule a close that finishes that activity
 * and notifies the registered AdPlatform through onCloseVideo. A Vungle activity also schedules
 * its own close 15 seconds after creation. The shared currentActivity, destroyed, closeListener
 * and closeFlag fields are read later by the posted close tasks.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.AdPlatform;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.robustApplItem.infDisp.AppContext;

import java.io.File;
import java.util.Arrays;

public class AdActivityMonitor implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "dorvaTor.flexibilityPrMiddleware.imHashRa.rwnch5q0mr.kzo5slaw";

    /**
     * getLocalClassName() gives the full name for classes outside the app's package, so these full
     * SDK class names can match it.
     */
    String[] adActivityClasses = new String[]{
            "com.qq.e.ads.PortraitADActivity",
            "com.qq.e.ads.LandscapeADActivity",
            "mobi.oneway.export.AdShowActivity",
            "com.mintegral.msdk.reward.player.MTGRewardVideoActivity",
            "com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity",
            "com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity",
            "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity",
            "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity",
            "com.sigmob.sdk.base.common.AdActivity",
            "com.kwad.sdk.fullscreen.KsFullScreenVideoActivity",
            "com.kwad.sdk.reward.KSRewardVideoActivity",
            "com.vungle.warren.ui.VungleActivity",
    };

    /**
     * Fixed at construction; while false, both scheduleClose overloads return without posting
     * anything.
     */
    private boolean autoCloseEnabled = false;
    private static final long SHORT_DELAY_MS = 100L;
    private static final long AUTO_CLOSE_DELAY_MS = 15000L;
    Activity currentActivity;
    boolean destroyed = false;
    AdPlatform closeListener;
    boolean closeFlag = false;

    /**
     * Private to the package; the single shared instance comes from InstanceHolder, so the flag
     * file is checked once, the first time getInstance() is called.
     */
    AdActivityMonitor() {
        // Auto close is only enabled when the debug flag file exists.
        File debugFlagFile = new File(AdLogger.getDebugDir(AppContext.getContext()) + "/sc_debug_open.txt");
        this.autoCloseEnabled = debugFlagFile.exists();
    }

    public static AdActivityMonitor getInstance() {
        return InstanceHolder.instance;
    }

    public void scheduleClose() {
        AdLogger.log(TAG, "ready to close activity, Activity is " + this.currentActivity + ",need auto close:" + this.autoCloseEnabled);
        if (!this.autoCloseEnabled) {
            return;
        }
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new ImmediateCloseTask(this), SHORT_DELAY_MS);
    }

    private void scheduleClose(long delay) {
        AdLogger.log("delay:" + delay);
        if (!this.autoCloseEnabled) {
            return;
        }
        new Handler().postDelayed(new DelayedCloseTask(this), delay);
    }

    /**
     * The listener and flag are kept until replaced; every later close passes this closeFlag to
     * this listener.
     */
    public void setCloseListener(AdPlatform listener, boolean closeFlag) {
        this.closeListener = listener;
        this.closeFlag = closeFlag;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        logMessage("Activity is " + activity.getLocalClassName());
        // Cleared on every activity creation, so if a non-ad activity is created after an ad
        // activity, pending close tasks find null and do nothing.
        this.currentActivity = null;
        // Vungle is also in adActivityClasses, so the block below sets the same state again; this
        // branch only adds the 15000 ms close.
        if ("com.vungle.warren.ui.VungleActivity".equals(activity.getLocalClassName())) {
            this.currentActivity = activity;
            this.destroyed = false;
            scheduleClose(AUTO_CLOSE_DELAY_MS);
        }
        if (Arrays.asList(adActivityClasses).contains(activity.getLocalClassName())) {
            logMessage("now Activity is " + activity.getLocalClassName());
            this.currentActivity = activity;
            this.destroyed = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logMessage(activity.getLocalClassName() + " onResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Marks the ad activity as gone so that pending close tasks skip finish(); the field is
        // reset when the next ad activity is created.
        if (Arrays.asList(adActivityClasses).contains(activity.getLocalClassName())) {
            logMessage(activity.getLocalClassName() + " onDestroy");
            this.destroyed = true;
        }
    }

    private void logMessage(String message) {
        AdLogger.log(TAG, message);
    }
}
