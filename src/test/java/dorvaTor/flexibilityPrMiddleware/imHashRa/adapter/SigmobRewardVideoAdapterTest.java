/*
 * Tests the Sigmob adapter: fullscreen, reward video and splash driven through AdLifecycle, plus
 * direct listener calls. A single listener serves both the fullscreen and the video slot and
 * routes each callback by the placement id it carries. A load success for the video key marks the
 * video ready; if the fullscreen key holds the same id, both slots react to the same callback.
 * setUp saves the two first-slot keys and tearDown restores fullscreenKeyFirst, which is the one a
 * test changes.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;

import dorvaTor.flexibilityPrMiddleware.fileInterfaceText.MainActivity;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;
import dorvaTor.flexibilityPrMiddleware.imHashRa.SplashLauncher;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;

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
public class SigmobRewardVideoAdapterTest {
    private MainActivity activity;
    private SigmobRewardVideoAdapter sigmob;
    private SigmobRewardVideoListener listener;
    private String fullscreenId;
    private String videoId;

    @Before
    public void setUp() {
        fullscreenId = AdSettings.sigmobIds.fullscreenKeyFirst;
        videoId = AdSettings.sigmobIds.videoKeyFirst;
        // Ends any splash left from an earlier test before launching.
        SplashLauncher.onFinish();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AdLifecycle.getPlatforms().removeIf(p -> !(p instanceof SigmobRewardVideoAdapter));
        sigmob = (SigmobRewardVideoAdapter) AdLifecycle.getPlatforms().get(0);
        // The listener wraps the adapter, so calling it directly changes the adapter's ready flags
        // and logs events.
        listener = new SigmobRewardVideoListener(sigmob);
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        AdSettings.sigmobIds.fullscreenKeyFirst = fullscreenId;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        return ShadowLog.getLogsForTag("EventTracker").stream()
                .map(l -> l.msg.split(" ")[0]).collect(Collectors.toList());
    }

    @Test
    public void launchShowsFullscreenVideoAndSplashThroughTheGamesCalls() {
        assertTrue(sigmob.isFullscreenReady() && sigmob.isVideoReady());
        assertTrue(AdLifecycle.showFullscreen());
        idle();
        assertEquals(Arrays.asList("A_SigmobAde_FullScreenAd_adDisplayed",
                "A_SigmobAd_FullScreenAd_onFullscreenAdPlayEnd", "A_SigmobAd_FullScreenAd_onClosed",
                "A_SigmobAd_FullScreenAd_OnAdReceived"), events());
        ShadowLog.clear();
        assertTrue(AdLifecycle.showVideo());
        idle();
        assertEquals(Arrays.asList("A_SigmobAd_VideoAd_onAdOpened", "A_SigmobAd_FullScreenAd_onVideoAdPlayEnd",
                "A_SigmobAd_VideoAd_onVideoCompleted", "A_SigmobAd_VideoAd_onVideoClosed",
                "A_SigmobAd_VideoAd_onAdLoad"), events());
        assertTrue(sigmob.isFullscreenReady() && sigmob.isVideoReady());

        ShadowLog.clear();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count is recorded so the check after the splash can show that its overlay was
        // removed from the content view.
        int views = content.getChildCount();
        assertTrue(AdLifecycle.showStartScreen());
        idle();
        // The splash opens and closes within one idle, leaving no splash showing.
        assertEquals(Arrays.asList("A_SigmobAd_ScreenAd_onVideoOpen", "A_SigmobAd_ScreenAd_onClose"), events());
        assertFalse(SplashLauncher.isShowing());
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void aSplashThatFailsToPresentEndsTheStartScreen() {
        // Gets the splash container on the activity before the failure callback; that callback
        // must then leave no splash showing.
        SplashLauncher.getContainer(activity);
        new SigmobSplashListener(sigmob).onSplashAdFailToPresent(WindAdError.ERROR_AD_NOT_READY, "sigmob_splash_1");
        assertEquals(Arrays.asList("A_SigmobAd_ScreenAd_onError"), events());
        assertFalse(SplashLauncher.isShowing());
    }

    @Test
    public void eventsGoToTheSlotsWhosePlacementIdTheyCarry() {
        sigmob.fullscreenLoadReady = sigmob.videoLoadReady = false;
        // An id that matches neither key is ignored, so only the second call marks the video slot
        // ready.
        listener.onVideoAdLoadSuccess("other");
        listener.onVideoAdLoadSuccess(videoId);
        assertFalse(sigmob.isFullscreenReady());
        assertTrue(sigmob.isVideoReady());

        // Using the video id for the fullscreen slot as well means one load success readies both
        // slots, and one close clears both, logging the fullscreen close before the video close.
        AdSettings.sigmobIds.fullscreenKeyFirst = videoId;
        sigmob.videoLoadReady = false;
        listener.onVideoAdLoadSuccess(videoId);
        assertTrue(sigmob.isFullscreenReady() && sigmob.isVideoReady());
        listener.onVideoAdClosed(new WindRewardInfo(false), videoId);
        assertFalse(sigmob.isFullscreenReady() || sigmob.isVideoReady());
        assertEquals(Arrays.asList("A_SigmobAd_VideoAd_onAdLoad", "A_SigmobAd_FullScreenAd_OnAdReceived",
                "A_SigmobAd_VideoAd_onAdLoad", "A_SigmobAd_FullScreenAd_onClosed",
                "A_SigmobAd_VideoAd_onVideoClosed"), events());
    }

    @Test
    public void aRewardCloseRecordsThePlayEndFirstOnlyAfterACompleteView() {
        // A reward info with true counts as a complete view: onVideoCompleted and an adapter log
        // line come before the close.
        listener.onVideoAdClosed(new WindRewardInfo(true), videoId);
        assertEquals(Arrays.asList("A_SigmobAd_VideoAd_onVideoCompleted", "A_SigmobAd_VideoAd_onVideoClosed"), events());
        assertTrue(ShadowLog.getLogsForTag("SigmobRewardVideoAdapter").stream()
                .anyMatch(l -> l.msg.equals("Sigmob video played to the end")));
        assertFalse(sigmob.isVideoReady());

        ShadowLog.clear();
        // With false, only the close event is logged and the adapter writes no line of its own.
        listener.onVideoAdClosed(new WindRewardInfo(false), videoId);
        assertEquals(Arrays.asList("A_SigmobAd_VideoAd_onVideoClosed"), events());
        assertTrue(ShadowLog.getLogsForTag("SigmobRewardVideoAdapter").isEmpty());
    }
}
