/*
 * Tests AdActivityMonitor as an activity lifecycle callback on the app, using the Mintegral video
 * player that AdLifecycle.showVideo starts. When the file sc_debug_open.txt exists in AdLogger's
 * debug dir, scheduleClose finishes the shown ad activity after exactly 100 ms, and the close
 * listener platform later has a video ready again. Without that file nothing is finished and no
 * reload happens. Each test unregisters its monitor once done.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.monitor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import dorvaTor.flexibilityPrMiddleware.fileInterfaceText.MainActivity;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;
import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.AdPlatform;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdActivityMonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric only records started intents, so the helper clears old ones first, reads the
     * intent the show started, and builds the player activity from it.
     */
    private MTGRewardVideoActivity showVideo() {
        shadowOf(app).clearNextStartedActivities();
        assertTrue(AdLifecycle.showVideo());
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MTGRewardVideoActivity.class, player).setup().get();
    }

    @Test
    public void withTheDebugFileAShownAdActivityClosesAfter100msAndItsSlotHearsIt() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Platform 0 is taken to be the Mintegral one, as the later video-ready check on it relies
        // on.
        AdPlatform mtg = AdLifecycle.getPlatforms().get(0);
        // createNewFile must return true, so the marker file must not exist before this test.
        assertTrue(new File(AdLogger.getDebugDir(app) + "/sc_debug_open.txt").createNewFile());
        AdActivityMonitor monitor = new AdActivityMonitor();
        app.registerActivityLifecycleCallbacks(monitor);
        try {
            MTGRewardVideoActivity player = showVideo();
            // Showing the video already sets the singleton's close listener to the platform, with
            // closeFlag false.
            assertSame(mtg, AdActivityMonitor.getInstance().closeListener);
            assertFalse(AdActivityMonitor.getInstance().closeFlag);
            monitor.setCloseListener(mtg, false);
            monitor.scheduleClose();
            // Idling 99 ms and then 1 ms pins the close to exactly 100 ms after scheduleClose, not
            // earlier.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
            assertFalse(player.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertTrue(player.isFinishing());
            // The 10 s of simulated time gives the reload that follows the close time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(mtg.isVideoReady());
        } finally {
            app.unregisterActivityLifecycleCallbacks(monitor);
        }
    }

    @Test
    public void withoutTheDebugFileNothingCloses() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AdActivityMonitor monitor = new AdActivityMonitor();
        app.registerActivityLifecycleCallbacks(monitor);
        MTGRewardVideoActivity player = showVideo();
        // The shown video was used up, so it is not ready until something reloads it.
        assertFalse(AdLifecycle.getPlatforms().get(0).isVideoReady());
        monitor.setCloseListener(AdLifecycle.getPlatforms().get(0), false);
        monitor.scheduleClose();
        // 200 ms is twice the debug delay; the player still isn't finishing and no reload occurs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(player.isFinishing());
        assertFalse(AdLifecycle.getPlatforms().get(0).isVideoReady());
        app.unregisterActivityLifecycleCallbacks(monitor);
    }
}
