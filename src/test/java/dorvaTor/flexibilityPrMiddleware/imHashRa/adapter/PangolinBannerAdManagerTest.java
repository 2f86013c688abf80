/*
 * Tests the Pangolin BannerAdManager. It loads fullscreen, reward video, start screen and banner
 * at launch; the game shows them through AdLifecycle; listener callbacks change its stored ads;
 * and it runs a splash overlay. setUp clears the banner flags and ends any splash left from an
 * earlier test. tearDown restores the ids from AdConfig because tests blank or set them. events()
 * keeps only A_Pangolin names and clears the log on each call, so back-to-back calls return only
 * the events since the previous call.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import dorvaTor.flexibilityPrMiddleware.fileInterfaceText.MainActivity;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdState;
import dorvaTor.flexibilityPrMiddleware.imHashRa.SplashLauncher;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.robustApplItem.infDisp.AdConfig;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PangolinBannerAdManagerTest {
    private BannerAdManager m;

    @Before
    public void setUp() {
        AdState.bannerEnabled = AdState.bannerShown = false;
        // Ends any splash left over, so isShowing checks start from false.
        SplashLauncher.onFinish();
    }

    @After
    public void tearDown() {
        AdPlatformIds ids = AdSettings.pangolinIds;
        ids.videoKeyFirst = AdConfig.getString("pangolin.videoKeyFirst");
        ids.bannerKeyFirst = AdConfig.getString("pangolin.bannerKeyFirst");
        // The second banner key is reset to empty instead of being read from the config.
        ids.bannerKeySecond = "";
    }

    private void launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AdLifecycle.getPlatforms().removeIf(p -> !(p instanceof BannerAdManager));
        // Later calls to launch build a new activity and take the first BannerAdManager again, so
        // m always refers to the newest launch.
        m = (BannerAdManager) AdLifecycle.getPlatforms().get(0);
        ShadowLog.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        List<String> names = ShadowLog.getLogsForTag("EventTracker").stream()
                .map(l -> l.msg.split(" ")[0]).filter(n -> n.startsWith("A_Pangolin")).collect(Collectors.toList());
        ShadowLog.clear();
        return names;
    }

    @Test
    public void launchLoadsEachKindAndTheGameShowsThem() {
        launch();
        assertTrue(m.isFullscreenReady() && m.isVideoReady() && m.isStartScreenReady());
        // After launch the express banner is loaded but not yet attached to the container.
        assertNull(m.expressAdView.getParent());

        assertTrue(AdLifecycle.showFullscreen());
        assertTrue(AdLifecycle.showVideo());
        idle();
        assertEquals(Arrays.asList("A_Pangolin_FullScreenAd_adDisplayed", "A_Pangolin_VideoAd_onAdOpened",
                "A_Pangolin_VideoAd_onVideoCompleted", "A_Pangolin_FullScreenAd_OnAdReceived",
                "A_Pangolin_VideoAd_onAdLoaded"), events());
        assertTrue(m.isFullscreenReady() && m.isVideoReady());

        assertTrue(AdLifecycle.showStartScreen());
        idle();
        assertTrue(SplashLauncher.isShowing());
        assertFalse(m.isStartScreenReady());
        assertEquals(Arrays.asList("A_Pangolin_onStartScreenAd_Show"), events());
    }

    @Test
    public void fullscreenIsStoredOnLoadReadyOnceCachedAndDroppedOnError() {
        launch();
        TTFullScreenVideoAd ad = m.fullScreenVideoAd;
        // The ad and its ready flag are cleared so the listener calls below rebuild the state step
        // by step.
        m.fullScreenVideoAd = null;
        m.fullscreenLoadReady = false;
        PangolinFullscreenListener listener = new PangolinFullscreenListener(m);
        listener.onFullScreenVideoAdLoad(ad);
        assertSame(ad, m.fullScreenVideoAd);
        // Storing the ad on load is not enough; the slot becomes ready only once the cached
        // callback arrives.
        assertFalse(m.isFullscreenReady());
        listener.onFullScreenVideoCached();
        assertTrue(m.isFullscreenReady());
        // An error drops both the stored ad and its readiness.
        listener.onError(3, "x");
        assertNull(m.fullScreenVideoAd);
        assertFalse(m.isFullscreenReady());
    }

    @Test
    public void failedVideoLoadDropsTheStoredAd() {
        launch();
        // Blanking the key makes the reload after this show fail, so the stored ad is dropped and
        // onAdUnavailable is logged.
        AdSettings.pangolinIds.videoKeyFirst = "";
        AdLifecycle.showVideo();
        idle();
        assertNull(m.rewardVideoAd);
        assertFalse(m.isVideoReady());
        assertTrue(events().contains("A_Pangolin_VideoAd_onAdUnavailable"));
    }

    @Test
    public void expressBannerGoesIntoTheContainerOnlyWhileVisibleAndLoadsEitherWay() {
        launch();
        assertNull(m.expressAdView.getParent());
        assertTrue(m.isBannerReady());

        // Once the container is visible, preparing again attaches the express banner itself, and
        // it then counts as shown rather than ready.
        m.container.setVisibility(View.VISIBLE);
        m.releaseBanner();
        m.prepare();
        idle();
        assertSame(m.container, m.expressAdView.getParent());
        assertFalse(m.isBannerReady());
        assertEquals(Arrays.asList("A_Pangolin_BannerAd_OnAdReceived", "A_Pangolin_BannerAd_onAdShow"), events());
    }

    @Test
    public void plainBannerLoadsWithoutAnExpressIdAndShowsWhenTheGameAsks() {
        launch();
        // With the express key blank and a second key set, the relaunch below loads a plain banner
        // and leaves expressAdView null.
        AdSettings.pangolinIds.bannerKeyFirst = "";
        AdSettings.pangolinIds.bannerKeySecond = "pangolin_banner_2";
        launch();
        assertNull(m.expressAdView);
        assertTrue(m.isBannerReady());
        AdLifecycle.showBanner();
        idle();
        assertSame(m.container, m.getBannerView().getParent());
        assertEquals(Arrays.asList("A_Pangolin_BannerAd_onAdShow"), events());
    }

    @Test
    public void splashEndsOnSkipAndOnTimeOver() {
        launch();
        AdLifecycle.showStartScreen();
        idle();
        // The overlay's first child is clicked as the skip control, which must end the splash at
        // once.
        ViewGroup overlay = (ViewGroup) SplashLauncher.getContainer(m.hostActivity);
        overlay.getChildAt(0).performClick();
        assertFalse(SplashLauncher.isShowing());
        assertEquals(Arrays.asList("A_Pangolin_onStartScreenAd_Show", "A_Pangolin_onStartScreenAd_Skip"), events());

        // A fresh launch is needed because the previous start-screen ad has already been used.
        launch();
        AdLifecycle.showStartScreen();
        idle();
        // Five seconds of main-looper time pass, so the splash ends through its own timer and logs
        // onClose instead of Skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(SplashLauncher.isShowing());
        assertEquals(Arrays.asList("A_Pangolin_onStartScreenAd_Show", "A_Pangolin_onStartScreenAd_onClose"), events());
    }
}
