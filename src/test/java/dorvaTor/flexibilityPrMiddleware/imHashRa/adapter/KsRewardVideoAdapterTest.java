/*
 * Robolectric tests that drive the KS reward-video adapter through AdLifecycle and check what it
 * does by reading the log. Each test starts from a launched MainActivity, with only the KS adapter
 * left in the platform list, so AdLifecycle's show calls reach nothing else. Events are compared
 * by the first word of each "EventTracker" log line, and failed shows are detected by one exact
 * adapter log message. Load results and play errors are also fed in by calling the listener
 * classes directly, without going through the main looper.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.export.i.KsFullScreenVideoAd;
import com.kwad.sdk.export.i.KsRewardVideoAd;

import dorvaTor.flexibilityPrMiddleware.fileInterfaceText.MainActivity;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KsRewardVideoAdapterTest {
    private KsRewardVideoAdapter ks;

    @Before
    public void setUp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // removeIf keeps only KsRewardVideoAdapter instances, and get(0) then relies on launch
        // having registered one; if it had not, get(0) would throw IndexOutOfBoundsException.
        AdLifecycle.getPlatforms().removeIf(p -> !(p instanceof KsRewardVideoAdapter));
        ks = (KsRewardVideoAdapter) AdLifecycle.getPlatforms().get(0);
        // Clearing after launch drops the launch-time load events, so events() later returns only
        // what the test itself triggers.
        ShadowLog.clear();
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper, so callbacks posted by a show or a
        // reload have run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        // Only the first space-separated word is kept, which drops anything logged after the event
        // name.
        return ShadowLog.getLogsForTag("EventTracker").stream()
                .map(l -> l.msg.split(" ")[0]).collect(Collectors.toList());
    }

    private static boolean showFailed() {
        return ShadowLog.getLogsForTag("KsRewardVideoAdapter").stream()
                .anyMatch(l -> l.msg.equals("KS video show failed, low memory:false"));
    }

    @Test
    public void launchLoadsBothAndTheGameShowsAndClosesThem() {
        assertTrue(ks.isFullscreenReady());
        assertTrue(ks.isVideoReady());
        // The ads are kept so that the assertNotSame checks at the end can show that each show was
        // followed by a reload that stored a new object.
        KsFullScreenVideoAd fullscreen = ks.fullScreenAd;
        KsRewardVideoAd video = ks.ksRewardVideoAd;

        assertTrue(AdLifecycle.showFullscreen());
        assertTrue(AdLifecycle.showVideo());
        idle();
        // Both ads play through start, end and dismiss before either OnAdReceived appears, so both
        // reloads finish only after both shows in this idle.
        assertEquals(Arrays.asList("A_KSAd_FullscreenAd_onVideoPlayStart", "A_KSAd_FullscreenAd_onVideoPlayEnd",
                "A_KSAd_FullscreenAd_onPageDismiss", "A_KSAd_VideoAd_onVideoPlayStart",
                "A_KSAd_VideoAd_onVideoPlayEnd", "A_KSAd_VideoAd_onPageDismiss",
                "A_KSAd_FullScreenAd_OnAdReceived", "A_KSAd_VideoAd_OnAdReceived"), events());
        assertFalse(showFailed());
        assertTrue(ks.isFullscreenReady() && ks.isVideoReady());
        assertNotSame(fullscreen, ks.fullScreenAd);
        assertNotSame(video, ks.ksRewardVideoAd);
    }

    @Test
    public void loadKeepsTheFirstAdAndAnEmptyResultChangesNothing() {
        KsFullScreenVideoAd f1 = new KsFullScreenVideoAd(), f2 = new KsFullScreenVideoAd();
        KsRewardVideoAd v1 = new KsRewardVideoAd(), v2 = new KsRewardVideoAd();
        // The slots are reset to empty and not ready, so the listener calls below are the only
        // source of state.
        ks.fullScreenAd = null;
        ks.ksRewardVideoAd = null;
        ks.fullscreenLoadReady = ks.videoLoadReady = false;
        KsFullScreenLoadListener fl = new KsFullScreenLoadListener(ks);
        KsVideoAdListener vl = new KsVideoAdListener(ks);
        // A null list and an empty list must both be ignored: no ad is stored, no ready flag is
        // set and no event is logged.
        fl.onFullScreenVideoAdLoad(null);
        fl.onFullScreenVideoAdLoad(Collections.emptyList());
        vl.onRewardVideoAdLoad(null);
        vl.onRewardVideoAdLoad(Collections.emptyList());
        assertNull(ks.fullScreenAd);
        assertNull(ks.ksRewardVideoAd);
        assertFalse(ks.isFullscreenReady() || ks.isVideoReady());
        assertTrue(events().isEmpty());

        // Given two ads, the listener keeps the first one and drops the rest.
        fl.onFullScreenVideoAdLoad(Arrays.asList(f1, f2));
        vl.onRewardVideoAdLoad(Arrays.asList(v1, v2));
        assertSame(f1, ks.fullScreenAd);
        assertSame(v1, ks.ksRewardVideoAd);
        assertTrue(ks.isFullscreenReady() && ks.isVideoReady());
    }

    @Test
    public void dismissAfterAPlayErrorIsAFailedShowAndAPlainDismissACloses() {
        ks.showVideo();
        // The play error arrives while the video shown above is open; after idle, the adapter logs
        // the failed-show message instead of a plain close.
        new KsRewardVideoListener(ks).onVideoPlayError(40003, 0);
        idle();
        assertTrue(showFailed());
        assertTrue(events().contains("A_KSAd_VideoAd_onVideoPlayError"));

        // A second show with no error closes normally with onPageDismiss and no failed-show
        // message, so the earlier error does not carry over.
        ShadowLog.clear();
        assertTrue(AdLifecycle.showVideo());
        idle();
        assertTrue(events().contains("A_KSAd_VideoAd_onPageDismiss"));
        assertFalse(showFailed());
    }
}
