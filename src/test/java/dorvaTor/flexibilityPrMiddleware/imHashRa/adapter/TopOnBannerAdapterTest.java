/*
 * Tests the TopOn adapter singleton through a full launch. Each ad kind loads; the game shows
 * fullscreen and video, shows and hides the banner, and shows the splash until its timer ends it.
 * setUp clears the singleton's hasInit and loaded flags, the banner flags and any splash before
 * launching, then keeps only the singleton in the platform list. events() clears the log after
 * each read, so each check sees only new events.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import dorvaTor.flexibilityPrMiddleware.fileInterfaceText.MainActivity;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdState;
import dorvaTor.flexibilityPrMiddleware.imHashRa.SplashLauncher;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TopOnBannerAdapterTest {
    private final TopOnBannerAdapter topOn = TopOnBannerAdapter.getInstance();

    @Before
    public void setUp() {
        // The singleton keeps these flags across tests, so they are cleared to make the launch
        // load everything again.
        topOn.hasInit = topOn.loaded = false;
        AdState.bannerEnabled = AdState.bannerShown = false;
        SplashLauncher.onFinish();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AdLifecycle.getPlatforms().removeIf(p -> p != topOn);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        List<String> names = ShadowLog.getLogsForTag("EventTracker").stream()
                .map(l -> l.msg.split(" ")[0]).collect(Collectors.toList());
        ShadowLog.clear();
        return names;
    }

    @Test
    public void launchLoadsEachKindAndTheGameShowsAndClosesThem() {
        assertTrue(topOn.isFullscreenReady() && topOn.isVideoReady() && topOn.isBannerReady());
        assertTrue(topOn.isStartScreenReady());
        // containsAll is used because the load events from launch have no fixed order.
        assertTrue(events().containsAll(Arrays.asList("A_TopOnAd_FullScreenAd_OnAdReceived",
                "A_TopOnAd_VideoAd_onAdLoad", "A_ToponAd_BannerAd_OnAdReceived", "A_TopOnAd_SplashAd_onAdLoaded")));

        assertTrue(AdLifecycle.showFullscreen());
        assertTrue(AdLifecycle.showVideo());
        idle();
        // Both shows run to their close before either reload event is logged.
        assertEquals(Arrays.asList("A_TopOnAd_FullScreenAd_onInterstitialAdShow",
                "A_TopOnAd_FullScreenAd_onInterstitialAdVideoStart", "A_TopOnAd_FullScreenAd_onInterstitialAdVideoEnd",
                "A_TopOnAd_FullScreenAd_onClosed", "A_TopOnAd_VideoAd_onAdOpened", "A_TopOnAd_FullScreenAd_onVideoAdPlayEnd",
                "A_TopOnAd_VideoAd_onVideoClosed", "A_TopOnAd_FullScreenAd_OnAdReceived", "A_TopOnAd_VideoAd_onAdLoad"),
                events());
        assertTrue(topOn.isFullscreenReady() && topOn.isVideoReady());

        AdLifecycle.showBanner();
        idle();
        View banner = topOn.getBannerView();
        assertSame(topOn.container, banner.getParent());
        assertFalse(topOn.isBannerReady());
        // Hiding the banner detaches its view from the container and logs a close after the show.
        AdLifecycle.hideBanner();
        idle();
        assertNull(banner.getParent());
        assertEquals(Arrays.asList("A_TopOnAd_BannerAd_onBannerShow", "A_TopOnAd_BannerAd_onBannerClose"), events());

        assertTrue(AdLifecycle.showStartScreen());
        idle();
        assertTrue(SplashLauncher.isShowing());
        assertFalse(topOn.isStartScreenReady());
        // Five seconds of main-looper time end the splash on its own, which sends a hide message
        // naming TopOn to MessageBridge.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(SplashLauncher.isShowing());
        assertEquals("onHideStartSreenCan TopOn", ShadowLog.getLogsForTag("MessageBridge").get(0).msg);
        assertEquals(Arrays.asList("A_TopOnAd_SplashAd_onAdShow", "A_TopOnAd_SplashAd_onAdDismiss"), events());
    }
}
