/*
 * Tests the OneWay adapter singleton through AdLifecycle, using MintegralPlatformTest's settings
 * and log helpers. Because the adapter is a single shared instance, setUp destroys it and clears
 * hasInit so that each launch initialises it again. Settings are restored in both setUp and
 * tearDown, and tearDown also reloads the app id from AdConfig because one test blanks it. launch
 * keeps only this instance in the platform list.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import static dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.MintegralPlatformTest.*;
import static org.junit.Assert.*;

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
public class OneWayAdapterTest {
    private final OneWayAdapter oneWay = OneWayAdapter.getInstance();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        restoreSettings();
        oneWay.destroy();
        // Without this reset the singleton would still count as initialised from an earlier test,
        // and a launch would not configure it again.
        oneWay.hasInit = false;
    }

    @After
    public void tearDown() throws Exception {
        restoreSettings();
        AdSettings.onewayIds.appId = AdConfig.getString("oneway.appId");
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Compares by identity, since the platform list must hold this same singleton.
        AdLifecycle.getPlatforms().removeIf(p -> p != oneWay);
    }

    private static boolean configured() {
        return ShadowLog.getLogsForTag("OnewaySdk").stream().anyMatch(l -> l.msg.equals("configure oneway_public_1"));
    }

    @Test
    public void launchConfiguresTheSdkAndTheGamesCallsShowAndReload() {
        launch();
        assertTrue(configured());
        ShadowLog.clear();
        assertTrue(AdLifecycle.showFullscreen());
        idle();
        assertEquals(Arrays.asList("A_OneWayAd_FullScreenAd_onInterstitialAdShow", "A_OneWayAd_FullScreenAd_onAdFinish",
                "A_OneWayAd_FullScreenAd_onClosed", "A_OneWayAd_FullScreenAd_OnAdReceived"), events("A_OneWay"));
        ShadowLog.clear();
        assertTrue(AdLifecycle.showVideo());
        idle();
        // The expected list is the exact sequence the adapter logs, including a play-end event
        // that is named FullScreenAd although it comes from the video slot.
        assertEquals(Arrays.asList("A_OneWayAd_VideoAd_onAdOpened", "A_OneWayAd_FullScreenAd_onVideoAdPlayEnd",
                "A_OneWayAd_VideoAd_onVideoClosed", "A_OneWayAd_VideoAd_onAdLoad"), events("A_OneWay"));
        assertTrue(oneWay.isFullscreenReady() && oneWay.isVideoReady());
    }

    @Test
    public void anErrorCloseIsAFailedShowThatReportsLowMemory() {
        launch();
        ShadowLog.clear();
        // Finishing the activity makes the video show close with an error. This counts as a failed
        // show: it sends a low-memory message to MessageBridge and still reloads the video.
        activity.finish();
        assertTrue(AdLifecycle.showVideo());
        idle();
        assertEquals(Arrays.asList("A_OneWayAd_VideoAd_onAdShowFail", "A_OneWayAd_VideoAd_onAdLoad"),
                events("A_OneWay"));
        // The message ends with a trailing space.
        assertEquals("OnShowVideoFailByLowMemorry ", ShadowLog.getLogsForTag("MessageBridge").get(0).msg);
        assertTrue(oneWay.isVideoReady());
    }

    @Test
    public void fullscreenNeedsItsFlagAndNothingStartsWithoutAPublicId() throws Exception {
        // With the fullscreen flag off, only the video slot loads at launch.
        setting("enalble_oneway_fullscreen_id", "false");
        launch();
        assertFalse(oneWay.isFullscreenReady());
        assertTrue(oneWay.isVideoReady());

        ShadowLog.clear();
        oneWay.hasInit = false;
        // A blank public id must stop the launch from configuring the SDK or marking the adapter
        // as initialised.
        AdSettings.onewayIds.appId = "";
        launch();
        assertFalse(configured() || oneWay.hasInit);
    }
}
