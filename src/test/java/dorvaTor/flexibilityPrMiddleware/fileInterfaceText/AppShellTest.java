/*
 * Robolectric tests of MainActivity's shell around the game. They cover launch-time tracking
 * decided by stored preferences and the phone-state permission, ad state on stop and teardown on
 * destroy, and rotation. They also cover Back handling with its exit dialog, key routing and the
 * messenger service. Effects are read from EventTracker log lines, shared preferences,
 * ShadowAlertDialog and ShadowProcess.
 */
package dorvaTor.flexibilityPrMiddleware.fileInterfaceText;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dorvaTor.flexibilityPrMiddleware.core.lifecycle.ActivityRegistry;
import dorvaTor.flexibilityPrMiddleware.core.util.AdStateChecker;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;
import dorvaTor.robustApplItem.infDisp.AdConfig;
import dorvaTor.robustApplItem.infDisp.prefs.PrefsHelper;
import eltaTra.getterCustDi.packageBitInitialization.HyperlinkUtil;
import eltaTra.getterCustDi.packageBitInitialization.SessionHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    /**
     * Milliseconds per day, 86,400,000, used to date the stored entry time some days back.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void setUp() {
        // Session readiness is static and outlives a single test, so it is cleared first. This
        // keeps the not-ready step of the messenger test valid.
        SessionHolder.setReady(false);
        PrefsHelper.init(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        // Runs every task already queued on the paused main looper, including posts made during
        // activity setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity launch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private static SharedPreferences prefs() {
        return PrefsHelper.getPrefs();
    }

    private static List<String> events(String prefix) {
        // Messages logged under EventTracker that start with the prefix, in log order, so tests
        // can check exact sends and counts.
        return ShadowLog.getLogsForTag("EventTracker").stream().map(l -> l.msg)
                .filter(m -> m.startsWith(prefix)).collect(Collectors.toList());
    }

    private static void back(MainActivity a, int action) {
        // Only the action varies; ACTION_UP is used to show that a key-up Back raises no dialog.
        a.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static void click(AlertDialog d, int button) {
        d.getButton(button).performClick();
        idle();
    }

    @Test
    public void launchOnStoredDaySendsSevenPushOnceAndCollectsPhoneStatus() {
        // Today's time as the entry time with the pending-count flag set: the state in which a
        // launch sends both seven-day events.
        prefs().edit().putLong("SevenPushEnterTime", System.currentTimeMillis())
                .putBoolean("NeedSevenPushNum", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity a = launch();
        assertSame(a, ActivityRegistry.getInstance().getActivity());
        assertTrue(MainActivity.showAdPushInStartup);
        View surface = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(surface instanceof FrameLayout && surface.getBackground() instanceof ColorDrawable);
        // The second launch proves the sends happen once. Each event appears a single time because
        // the flags stored by the first launch stop any repeat.
        launch();
        assertEquals(Arrays.asList("sevenpushenter null", "sevenpushnum null"), events("seven"));
        assertEquals(Collections.singletonList("Allow_get_device_info null"), events("Allow"));
        assertTrue(prefs().getBoolean("isSendSevenDayEnter", false));
        assertFalse(prefs().getBoolean("NeedSevenPushNum", true));
        assertTrue(prefs().getBoolean("isCollectPhoneStatus", false));
    }

    @Test
    public void launchOnAnotherDaySendsNothingAndStoresPhoneStatusWithoutPermission() {
        // 3 * DAY puts the entry 259,200,000 ms before now, on another day, so neither seven-day
        // event is sent.
        prefs().edit().putLong("SevenPushEnterTime", System.currentTimeMillis() - 3 * DAY).commit();
        launch();
        // AdConfig's static settings are edited in place and reset in finally, because the same
        // Properties object is shared with other tests.
        Properties settings = ReflectionHelpers.getStaticField(AdConfig.class, "settings");
        settings.setProperty("adpush_noshow_in_startup", "true");
        try {
            launch();
            assertFalse(MainActivity.showAdPushInStartup);
        } finally {
            settings.setProperty("adpush_noshow_in_startup", "false");
        }
        assertEquals(Collections.emptyList(), events("seven"));
        assertEquals(Collections.emptyList(), events("Allow"));
        assertFalse(prefs().getBoolean("isSendSevenDayEnter", false));
        // isCollectPhoneStatus is stored even though READ_PHONE_STATE was not granted here, while
        // no Allow event is logged.
        assertTrue(prefs().getBoolean("isCollectPhoneStatus", false));
    }

    @Test
    public void lifecycleRecordsAdStateOnStopAndDestroyReleasesAdsAndEndsProcess() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertFalse(AdLifecycle.getPlatforms().isEmpty());
        c.pause().stop();
        // After stop, the private inBackground field must equal what the ad readiness check
        // reports for the same activity.
        assertEquals(AdStateChecker.isAdReady(c.get()), ReflectionHelpers.getField(c.get(), "inBackground"));
        c.destroy();
        assertTrue(AdLifecycle.getPlatforms().isEmpty());
        // ShadowProcess records the kill that destroy triggers instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void turningThePhoneKeepsTheSameGameRunning() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        for (String turn : new String[] {"+land", "+port"}) {
            // Two turns, landscape then portrait. Afterwards the controller's activity must still
            // be the registered one, not destroyed, and the process must still be alive.
            RuntimeEnvironment.setQualifiers(turn);
            c.configurationChange();
        }
        assertSame(c.get(), ActivityRegistry.getInstance().getActivity());
        assertFalse(c.get().isDestroyed());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backConfirmTracksExitAndFinishes() {
        MainActivity a = launch();
        back(a, KeyEvent.ACTION_DOWN);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A second Back while the exit dialog is up must not open another one, so the latest
        // dialog stays the same object.
        back(a, KeyEvent.ACTION_DOWN);
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
        click(d, DialogInterface.BUTTON_POSITIVE);
        assertTrue(events("App_confirmExit").size() > 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backCancelKeepsGameAndIsIgnoredOnKeyUpAndWhileLinkDialogShows() {
        MainActivity a = launch();
        // A key-up Back alone is ignored, so no dialog exists yet.
        back(a, KeyEvent.ACTION_UP);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        HyperlinkUtil.openUrl(a, "https://example.com/");
        AlertDialog link = ShadowAlertDialog.getLatestAlertDialog();
        // While the link dialog shows, Back is ignored and raises no exit dialog over it.
        back(a, KeyEvent.ACTION_DOWN);
        assertSame(link, ShadowAlertDialog.getLatestAlertDialog());
        click(link, DialogInterface.BUTTON_NEGATIVE);
        back(a, KeyEvent.ACTION_DOWN);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(link, d);
        click(d, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        assertEquals(Collections.emptyList(), events("App_confirmExit"));
        // Cancelling logs to AdConfig, and this line is the first message under that tag in this
        // test.
        assertEquals("exit cancelled", ShadowLog.getLogsForTag("AdConfig").get(0).msg);
    }

    @Test
    public void keysOtherThanBackReachTheFocusedView() {
        MainActivity a = launch();
        View field = new View(a);
        field.setFocusableInTouchMode(true);
        List<Integer> keys = new ArrayList<>();
        // The lambda returns the result of add, which is true, so the key counts as handled and
        // dispatchKeyEvent returns true.
        field.setOnKeyListener((v, code, e) -> keys.add(code));
        a.addContentView(field, new ViewGroup.LayoutParams(10, 10));
        idle();
        field.requestFocus();
        assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(Collections.singletonList(KeyEvent.KEYCODE_A), keys);
    }

    private static void send(Messenger m, String entry) throws Exception {
        Message msg = Message.obtain();
        // Every message sent here uses arg1 1000. The count goes in the sevenpushnum string and is
        // left out when entry is null.
        msg.arg1 = 1000;
        Bundle data = new Bundle();
        if (entry != null) {
            data.putString("sevenpushnum", entry);
        }
        msg.setData(data);
        m.send(msg);
        idle();
    }

    @Test
    public void messengerTracksEntryAndClearsPendingFlagOnlyOnceSessionIsReady() throws Exception {
        // The service must not be exported, so components outside the app cannot bind to it.
        assertFalse(RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), MessengerService.class), 0).exported);
        MessengerService s = Robolectric.buildService(MessengerService.class).create().get();
        Messenger m = new Messenger(s.onBind(new Intent()));
        prefs().edit().putBoolean("NeedSevenPushNum", true).commit();
        // Before any launch the session is not ready, so the message is tracked with a null count
        // but the pending flag stays set.
        send(m, null);
        assertTrue(prefs().getBoolean("NeedSevenPushNum", false));
        launch();
        prefs().edit().putBoolean("NeedSevenPushNum", true).commit();
        send(m, "3");
        assertFalse(prefs().getBoolean("NeedSevenPushNum", true));
        // Three events in order: two with a null count, then the one carrying 3. Only the message
        // sent after launch cleared the flag.
        assertEquals(Arrays.asList("sevenpushnum null", "sevenpushnum null", "sevenpushnum 3"), events("seven"));
    }
}
