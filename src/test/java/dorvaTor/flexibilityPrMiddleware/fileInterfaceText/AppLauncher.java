/*
 * Prints a narrated run instead of asserting anything. Each step first drains the main looper,
 * then echoes only the new log lines whose tag is in SHOWN.
 */
package dorvaTor.flexibilityPrMiddleware.fileInterfaceText;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start (README: mvn -B test -Dtest=AppLauncher). Robolectric stands in for the device:
 * MainActivity is created, started and resumed, the game asks for a reward video, the player
 * presses Back and confirms the exit. What the app tracks and tells the game is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    private static final List<String> SHOWN = Arrays.asList("EventTracker", "MessageBridge", "AppActivity", "AdLifecycle");
    /**
     * Index of the next unread entry in ShadowLog's list. It only grows, so no line is printed
     * twice.
     */
    private int printed;

    @Test
    public void start() throws Exception {
        step("Android creates, starts and resumes MainActivity");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(Duration.ZERO);

        step("The game asks for a reward video: AdLifecycle.showVideo() = " + AdLifecycle.showVideo());
        idle(Duration.ZERO);
        // If the video request started another activity, that activity is loaded by class name and
        // run through setup so its lifecycle executes. Otherwise the step goes on without it.
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (player != null) {
            System.out.println("  the ad opens " + player.getComponent().getClassName());
            Class<? extends Activity> playerClass = Class.forName(player.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(playerClass, player).setup();
        }
        // Advances the main looper by ten seconds of virtual time so that delayed posts become due
        // and run.
        idle(Duration.ofSeconds(10));

        step("The player presses Back");
        main.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(Duration.ZERO);
        // The latest dialog is taken as the exit prompt raised by Back.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("  exit dialog showing: " + (dialog != null && dialog.isShowing()));

        step("The player confirms the exit");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        System.out.println("  MainActivity finishing: " + main.get().isFinishing());
        // Drives the rest of the lifecycle so that destroy-time work runs and logs before the
        // final step.
        main.pause().stop().destroy();
        step("MainActivity destroyed; the process ends");
    }

    private void idle(Duration time) {
        // idleFor runs every task due within the given duration; Duration.ZERO runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++) {
            ShadowLog.LogItem item = logs.get(printed);
            if (SHOWN.contains(item.tag)) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
    }

    private void step(String what) {
        idle(Duration.ZERO);
        System.out.println("== " + what);
    }
}
