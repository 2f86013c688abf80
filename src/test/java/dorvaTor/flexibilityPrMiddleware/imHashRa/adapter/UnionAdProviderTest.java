/*
 * Robolectric tests of UnionAdProvider, driven through AdLifecycle's show calls. Each test
 * launches MainActivity and keeps only the Union provider among the platforms. It then checks the
 * order of events logged under the "A_EUnion" prefix and whether each ad kind is ready. Settings
 * are restored before and after every test.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import static dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.MintegralPlatformTest.*;
import static org.junit.Assert.*;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import dorvaTor.flexibilityPrMiddleware.fileInterfaceText.MainActivity;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.robustApplItem.infDisp.AdConfig;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnionAdProviderTest {
    private MainActivity activity;
    private UnionAdProvider union;

    @Before
    public void setUp() throws Exception {
        restoreSettings();
    }

    @After
    public void tearDown() throws Exception {
        restoreSettings();
        // Tests blank these static keys directly, so without rereading them from AdConfig a later
        // test would start with an empty key.
        AdSettings.eunionIds.bannerKeyFirst = AdConfig.getString("eunion.bannerKeyFirst");
        AdSettings.eunionIds.fullscreenKeyFirst = AdConfig.getString("eunion.fullscreenKeyFirst");
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // With every other platform removed, AdLifecycle's show calls reach only the Union
        // provider, and get(0) is that provider.
        AdLifecycle.getPlatforms().removeIf(p -> !(p instanceof UnionAdProvider));
        union = (UnionAdProvider) AdLifecycle.getPlatforms().get(0);
        // Clearing the log here keeps the load events from startup out of the sequences asserted
        // later.
        ShadowLog.clear();
    }

    @Test
    public void launchAndTheGamesCallsShowEachKindAndAReloadedVideoShowsAgain() {
        launch();
        assertEquals("EUnion", union.getCodeId());
        // The first interstitial is kept so the test can prove that a new object, not the same
        // one, is loaded after the close.
        UnifiedInterstitialAD first = union.fullscreenAd;
        assertTrue(AdLifecycle.showFullscreen());
        idle();
        // Order matters: the received event comes after the close, so the replacement is loaded
        // only once the shown ad is closed.
        assertEquals(Arrays.asList("A_EUnionAd_FullScreenAd_adDisplayed", "A_EUnionAd_FullScreenAd_onClosed",
                "A_EUnionAd_FullScreenAd_OnAdReceived"), events("A_EUnion"));
        assertNotSame(first, union.fullscreenAd);
        assertTrue(union.isFullscreenReady());

        // Two rounds prove that the video reloaded after a close can itself be shown, not just the
        // first one.
        for (int show = 0; show < 2; show++) {
            ShadowLog.clear();
            assertTrue(AdLifecycle.showVideo());
            idle();
            assertEquals(Arrays.asList("A_EUnionAd_VideoAd_onAdOpened", "A_EUnionAd_VideoAd_onVideoCompleted",
                    "A_EUnionAd_VideoAd_onAdClosed", "A_EUnionAd_VideoAd_onAdLoaded"), events("A_EUnion"));
            assertTrue(union.isVideoReady());
        }

        AdLifecycle.showBanner();
        idle();
        // The banner view ends up as a child of the provider's container.
        assertSame(union.container, union.getBannerView().getParent());
    }

    @Test
    public void aKindIsMadeOnlyWithItsFlagOnAndItsKeySet() throws Exception {
        // With the video flag off and the banner key blank, only the fullscreen kind is built; the
        // null banner view shows the banner object is never created.
        setting("enable_eunionad_video_ad", "false");
        AdSettings.eunionIds.bannerKeyFirst = "";
        launch();
        assertTrue(union.isFullscreenReady());
        assertFalse(union.isVideoReady() || union.isBannerReady());
        assertNull(union.getBannerView());
    }

    @Test
    public void failedShowsReloadAndAnInterstitialWithoutKeyFailsToLoad() {
        launch();
        // A finished activity makes the video show fail, yet showVideo still returns true; the
        // failure shows only as onAdUnavailable, followed by a reload.
        activity.finish();
        assertTrue(AdLifecycle.showVideo());
        idle();
        assertEquals(Arrays.asList("A_EUnionAd_VideoAd_onAdUnavailable", "A_EUnionAd_VideoAd_onAdLoaded"),
                events("A_EUnion"));
        assertTrue(union.isVideoReady());

        ShadowLog.clear();
        // With the activity finished and the key blank, the show fails and is logged once. No
        // received event follows, so fullscreen stays not ready.
        AdSettings.eunionIds.fullscreenKeyFirst = "";
        assertTrue(AdLifecycle.showFullscreen());
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("UnionAdProvider").stream()
                .filter(l -> l.msg.equals("EUnion fullscreen show failed")).count());
        assertEquals(Arrays.asList("A_EUnionAd_FullScreenAd_onAdUnavailable"), events("A_EUnion"));
        assertFalse(union.isFullscreenReady());
    }
}
