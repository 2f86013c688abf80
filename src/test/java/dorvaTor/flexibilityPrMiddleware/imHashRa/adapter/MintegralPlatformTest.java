/*
 * Tests the Mintegral platform under Robolectric, from SDK init at launch through banner,
 * fullscreen and reward-video shows, and also settings-driven startup and failure paths. The
 * static helpers setting, restoreSettings, events and idle are also used by OneWayAdapterTest
 * through a static import. setting edits the Properties held in AdConfig's private static
 * "settings" field by reflection and stores each key's first value in savedSettings.
 * restoreSettings writes those values back, so it runs both before and after each test to keep
 * edits to the shared static config from leaking into other tests.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mintegral.msdk.out.BannerSize;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import dorvaTor.flexibilityPrMiddleware.fileInterfaceText.MainActivity;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdState;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.robustApplItem.infDisp.AdConfig;
import dorvaTor.robustApplItem.infDisp.AppContext;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MintegralPlatformTest {
    /**
     * Maps each key that was changed to the value it had before its first change; putIfAbsent
     * keeps that first value even if a test sets the same key twice.
     */
    private static final Map<String, String> savedSettings = new HashMap<>();
    private MainActivity activity;
    private MintegralPlatform mtg;

    /** Changes one value of the settings file as AdConfig holds it; restored after the test. */
    static void setting(String key, String value) throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        // Reads the key through AdConfig before its private field is fetched and cast.
        AdConfig.getString(key);
        Field f = AdConfig.class.getDeclaredField("settings");
        f.setAccessible(true);
        Properties settings = (Properties) f.get(null);
        // A key that was missing is saved as "", so restoring it writes an empty value rather than
        // removing the key.
        savedSettings.putIfAbsent(key, settings.getProperty(key, ""));
        settings.setProperty(key, value);
    }

    static void restoreSettings() throws Exception {
        for (Map.Entry<String, String> e : savedSettings.entrySet()) {
            // Each key is already in savedSettings, so the putIfAbsent inside setting adds nothing
            // and does not disturb this iteration.
            setting(e.getKey(), e.getValue());
        }
        savedSettings.clear();
        // The banner flags are reset here as well, because banner shows in these tests set them.
        AdState.bannerEnabled = AdState.bannerShown = false;
    }

    static List<String> events(String prefix) {
        // The prefix filter lets a test ignore events from other platforms that are still
        // registered; an empty prefix keeps every event.
        return ShadowLog.getLogsForTag("EventTracker").stream().map(l -> l.msg.split(" ")[0])
                .filter(e -> e.startsWith(prefix)).collect(Collectors.toList());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logs(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    @Before
    public void setUp() throws Exception {
        restoreSettings();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        restoreSettings();
        AdSettings.mintegralIds.videoKeySecond = null;
    }

    private void launched() {
        idle();
        // Assumes the Mintegral platform is first in the list after launch.
        mtg = (MintegralPlatform) AdLifecycle.getPlatforms().get(0);
        ShadowLog.clear();
    }

    @Test
    public void launchInitsOnceAndTheGamesCallsShowBannerFullscreenAndVideo() {
        AdLifecycle.showBanner();
        idle();
        mtg = (MintegralPlatform) AdLifecycle.getPlatforms().get(0);
        // Both the app id and the key appear in a single MIntegralSDK line, since the total count
        // below is 1.
        assertEquals(1, logs("MIntegralSDK", "mtg_app_1"));
        assertEquals(1, logs("MIntegralSDK", "mtg_key_1"));
        // A second initSdk call must not initialise the SDK again, so the MIntegralSDK log stays
        // at one line.
        mtg.initSdk();
        assertEquals(1, ShadowLog.getLogsForTag("MIntegralSDK").size());
        assertEquals(1, logs("MintegralPlatform", "Mintegral_First banner shown"));
        assertSame(mtg.container, mtg.getBannerView().getParent());

        ShadowLog.clear();
        assertTrue(AdLifecycle.showFullscreen());
        idle();
        assertEquals(Arrays.asList("A_MintegralAde_FullScreenAd_adDisplayed",
                "A_MintegralAd_FullScreenAd_onVideoComplete", "A_MintegralAd_FullScreenAd_onClosed",
                "A_MintegralAd_FullscreenAd_readyDowanLoad", "A_MintegralAd_FullScreenAd_OnAdReceived"),
                events("A_MintegralAd"));
        assertEquals(1, logs(mtg.tag, "Mintegral_First fullscreen onVideoComplete mtg_unit_full_1"));
        assertTrue(mtg.isFullscreenReady());

        ShadowLog.clear();
        // Clears the activities started earlier, so getNextStartedActivity returns the player
        // launched by this showVideo.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(AdLifecycle.showVideo());
        idle();
        // The video is not ready right after the show, because the ad is used up until the reload
        // completes.
        assertFalse(mtg.isVideoReady());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records the intent, so the test builds the player activity from it to
        // play the video.
        ActivityController<MTGRewardVideoActivity> player =
                Robolectric.buildActivity(MTGRewardVideoActivity.class, intent).setup();
        assertEquals(Arrays.asList("A_MintegralAd_VideoAd_onAdOpened"), events("A_MintegralAd"));
        // Moving the clock forward by the player's video length lets it finish and post
        // completion, close and reload in that order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MTGRewardVideoActivity.VIDEO_LENGTH_MS));
        assertTrue(player.get().isFinishing());
        assertEquals(Arrays.asList("A_MintegralAd_VideoAd_onAdOpened", "A_MintegralAd_VideoAd_onVideoCompleted",
                "A_MintegralAd_VideoAd_onVideoClosed", "A_MintegralAd_VideoAd_readyDowanLoad",
                "A_MintegralAd_VideoAd_onAdLoad"), events("A_MintegralAd"));
        assertEquals(1, logs(mtg.tag, "Mintegral_First video onVideoComplete mtg_unit_video_1"));
        assertTrue(mtg.isVideoReady());
    }

    @Test
    public void nothingStartsWhileTheFlagIsOffAndASlotLoadsOnlyWhatItHasAKeyFor() throws Exception {
        launched();
        // The key is spelled exactly as the settings file holds it.
        setting("enalble_mintegral_ad", "false");
        // A separate instance shares the launched platform's container, so it can be initialised
        // while the flag is off without affecting the platform already running.
        MintegralPlatform off = new MintegralPlatform().setPlacementId("Mintegral_First");
        off.init(activity, mtg.container);
        idle();
        assertFalse(off.isHasInit());
        assertFalse(off.isFullscreenReady() || off.isVideoReady() || off.isBannerReady());
        assertTrue(ShadowLog.getLogsForTag("MIntegralSDK").isEmpty());

        restoreSettings();
        // The second placement gets only a video key, so only its video slot loads; fullscreen and
        // banner stay not ready.
        AdSettings.mintegralIds.videoKeySecond = "mtg_unit_video_2";
        MintegralPlatform second = new MintegralPlatform().setPlacementId("Mintegral_Second");
        second.init(activity, mtg.container);
        idle();
        assertTrue(second.isHasInit() && second.isVideoReady());
        assertFalse(second.isFullscreenReady() || second.isBannerReady());
    }

    @Test
    public void aFailingBannerRetriesUpToItsLimit() {
        launched();
        mtg.releaseBanner();
        ((MTGBannerView) mtg.getBannerView()).init(new BannerSize(3, 1294, 720), "p", "");
        mtg.prepare();
        idle();
        // Exactly five failed-load events are expected: the retries stop at that limit and the
        // banner stays not ready.
        assertEquals(5, events("A_MintegralAd_BannerAd_onLoadFailed").size());
        assertFalse(mtg.isBannerReady());
    }

    @Test
    public void aVideoShowFailureReportsLowMemoryAndReloads() {
        launched();
        // Finishing the host activity before the show makes the video show fail; this is reported
        // as low memory and is followed by a reload, and the empty prefix keeps events from every
        // tag.
        activity.finish();
        assertTrue(AdLifecycle.showVideo());
        idle();
        assertEquals(Arrays.asList("A_MintegralAd_VideoAd_onAdShowFail", "OnShowVideoFailByLowMemorry",
                "A_MintegralAd_VideoAd_readyDowanLoad", "A_MintegralAd_VideoAd_onAdLoad"), events(""));
        assertTrue(mtg.isVideoReady());
    }
}
