/*
 * Robolectric tests of AdLifecycle's ad slots as seen from MainActivity. They cover which slots a
 * launch creates and starts, fallback to the next ready slot, loads issued once, no retry after a
 * video load error, banner placement, and show calls with nothing ready. Settings shared with
 * MintegralPlatformTest are restored around each test, and setUp launches a fresh activity.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import static dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.MintegralPlatformTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import dorvaTor.flexibilityPrMiddleware.fileInterfaceText.MainActivity;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;
import dorvaTor.flexibilityPrMiddleware.imHashRa.SplashLauncher;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLifecycleTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        MintegralPlatformTest.restoreSettings();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        MintegralPlatformTest.restoreSettings();
        // Two ids that tests change are put back explicitly to the values the other tests rely on.
        AdSettings.mintegralIds.appKey = "mtg_key_1";
        AdSettings.onewayIds.videoKeyFirst = "oneway_video_1";
    }

    private static List<String> codeIds() {
        List<String> ids = new ArrayList<>();
        for (AdPlatform p : AdLifecycle.getPlatforms()) {
            ids.add(p.getCodeId());
        }
        return ids;
    }

    /**
     * Collects the shown children of every RelativeLayout directly under the content view, so
     * tests see which banner is actually visible.
     */
    private List<View> bannersInView() {
        List<View> shown = new ArrayList<>();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof RelativeLayout) {
                ViewGroup container = (ViewGroup) content.getChildAt(i);
                for (int j = 0; j < container.getChildCount(); j++) {
                    if (container.getChildAt(j).isShown()) {
                        shown.add(container.getChildAt(j));
                    }
                }
            }
        }
        return shown;
    }

    private static long logs(String text) {
        // Counts log lines of any tag whose message ends with the text, so a message that begins
        // with a slot name still matches.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.endsWith(text)).count();
    }

    @Test
    public void launchCreatesTheListedSlotsAndStartsEachSdkOnce() {
        idle();
        // Slot order is fixed, and later tests reach slots by index: 0 Mintegral_First, 2 OneWay,
        // 4 Pangolin.
        assertEquals(Arrays.asList("Mintegral_First", "EUnion", "OneWay", "TopOn", "Pangolin", "KS", "Sigmob"), codeIds());
        for (AdPlatform p : AdLifecycle.getPlatforms()) {
            assertTrue(p.getCodeId(), p.hasInit && p.isFullscreenReady() && p.isVideoReady());
        }
        AdPlatform oneWay = AdLifecycle.getPlatforms().get(2);
        ShadowLog.clear();
        // A second activity reuses the existing slots. The OneWay slot is the same object, now
        // hosted by the new activity, and its SDK init is not logged again.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertSame(oneWay, AdLifecycle.getPlatforms().get(2));
        assertSame(second, oneWay.hostActivity);
        assertEquals(0, logs("OneWay sdk initialized"));
        assertTrue(oneWay.isFullscreenReady());
    }

    @Test
    public void aSlotWithoutItsIdStaysOffAndTheGameIsServedByTheNextReadySlot() {
        // Relaunching with the Mintegral app key cleared leaves slot 0 uninitialised with nothing
        // ready.
        AdSettings.mintegralIds.appKey = "";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AdPlatform mtg = AdLifecycle.getPlatforms().get(0);
        assertFalse(mtg.hasInit || mtg.isFullscreenReady() || mtg.isVideoReady() || mtg.isBannerReady());
        ShadowLog.clear();
        // showFullscreen still returns true because a later ready slot serves it: EUnion is
        // displayed once and Mintegral not at all.
        assertTrue(AdLifecycle.showFullscreen());
        idle();
        assertEquals(0, MintegralPlatformTest.events("A_Mintegral").size());
        assertEquals(1, MintegralPlatformTest.events("A_EUnionAd_FullScreenAd_adDisplayed").size());
    }

    @Test
    public void prepareLoadsWhatIsNeitherReadyNorLoadingOnce() {
        ShadowLog.clear();
        // Calls init, then prepare twice. The second prepare issues no further loads, so each
        // Mintegral load appears exactly once.
        AdLifecycle.init();
        AdLifecycle.prepareAd(activity);
        idle();
        AdLifecycle.prepareAd(activity);
        idle();
        AdPlatform mtg = AdLifecycle.getPlatforms().get(0);
        assertTrue(mtg.requestTime > 0 && mtg.fullscreenRequestTime > 0 && mtg.bannerRequestTime > 0);
        assertEquals(1, logs("Mintegral_First loadFullscreen: "));
        assertEquals(1, logs("Mintegral_First loadVideo"));
        assertEquals(1, MintegralPlatformTest.events("A_MintegralAd_BannerAd_onLoadSuccessed").size());
    }

    @Test
    public void aVideoLoadErrorIsNotRetried() {
        AdPlatform oneWay = AdLifecycle.getPlatforms().get(2);
        AdSettings.onewayIds.videoKeyFirst = "";
        // Destroy followed by init rebuilds the OneWay slot with its first video key cleared, so
        // its video load fails.
        oneWay.destroy();
        oneWay.init(activity, oneWay.container);
        ShadowLog.clear();
        oneWay.prepare();
        // Runs twenty tasks one at a time instead of idling, so a retry queued after the failure
        // would show up as a second failure event.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, MintegralPlatformTest.events("A_OneWayAd_VideoAd_onAdFailedToLoad").size());
        assertFalse(oneWay.isVideoReady());
    }

    @Test
    public void theBannerShownAtLaunchStaysAloneUntilHiddenWhileOtherSlotsLoadTheirs() {
        // showBanner is called after create but before start and resume, to test a banner
        // requested at launch.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create();
        activity = c.get();
        AdLifecycle.showBanner();
        c.start().resume().visible();
        idle();
        View mtgBanner = AdLifecycle.getPlatforms().get(0).getBannerView();
        AdPlatform pangolin = AdLifecycle.getPlatforms().get(4);
        assertEquals(Collections.singletonList(mtgBanner), bannersInView());
        for (int cycle = 0; cycle < 2; cycle++) {
            // Two pause and resume cycles must not add a second banner, even though other slots
            // such as Pangolin have theirs loaded.
            c.pause().resume();
            idle();
            assertEquals(Collections.singletonList(mtgBanner), bannersInView());
        }
        assertTrue(pangolin.isBannerReady());
        AdLifecycle.hideBanner();
        assertEquals(Collections.emptyList(), bannersInView());
        AdLifecycle.showBanner();
        idle();
        assertEquals(Collections.singletonList(mtgBanner), bannersInView());
    }

    @Test
    public void theGamesCallsGoThroughTheFirstReadySlotAndNothingBreaksWithNoneReady() {
        // Right after init both show calls return false, yet showBanner still adds one child to
        // the Mintegral container.
        AdLifecycle.init();
        assertFalse(AdLifecycle.showVideo());
        assertFalse(AdLifecycle.showFullscreen());
        AdLifecycle.showBanner();
        idle();
        AdPlatform mtg = AdLifecycle.getPlatforms().get(0);
        List<View> banners = new ArrayList<>();
        for (int i = 0; i < mtg.container.getChildCount(); i++) {
            banners.add(mtg.container.getChildAt(i));
        }
        assertEquals(1, banners.size());
        // A second showBanner while a banner is already up keeps the child count at 1.
        AdLifecycle.showBanner();
        idle();
        assertEquals(1, mtg.container.getChildCount());
        AdLifecycle.hideBanner();
        assertEquals(0, mtg.container.getChildCount());

        ShadowLog.clear();
        // This call returns true, issues one Mintegral fullscreen load, and that slot then reports
        // ready.
        assertTrue(AdLifecycle.showFullscreen());
        idle();
        assertEquals(1, logs("Mintegral_First loadFullscreen: "));
        assertTrue(mtg.isFullscreenReady());

        assertTrue(AdLifecycle.showStartScreen());
        idle();
        assertTrue(SplashLauncher.isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        int layers = content.getChildCount();
        // Ending the splash removes exactly one layer from the content view, comparing the counts
        // before and after.
        SplashLauncher.onFinish();
        assertFalse(SplashLauncher.isShowing());
        assertEquals(layers - 1, content.getChildCount());
    }
}
