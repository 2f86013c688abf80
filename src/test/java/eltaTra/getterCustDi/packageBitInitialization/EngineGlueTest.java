/*
 * Robolectric tests of small glue classes in this package. They cover HyperlinkOwner opening a URL
 * through a confirm dialog, PlayerOwner's buffering listener, WorkerHolder's deferred run, the log
 * line of DefineDeclarationTask, and the fixed answers of GameCenterHelper and setterFracCo.
 */
package eltaTra.getterCustDi.packageBitInitialization;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import dorvaTor.flexibilityPrMiddleware.fileInterfaceText.GameCenterHelper;
import dorvaTor.flexibilityPrMiddleware.fileInterfaceText.MainActivity;
import dorvaTor.flexibilityPrMiddleware.fileInterfaceText.setterFracCo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EngineGlueTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity launch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void hyperlinkOpensThroughDialogWithActionView() {
        MainActivity a = launch();
        // The dialog is not up right after openUrl; it appears only once the main looper runs.
        new HyperlinkOwner(a).openUrl("https://example.com/");
        assertFalse(HyperlinkUtil.isDialogShowing());
        idle();
        assertTrue(HyperlinkUtil.isDialogShowing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking the positive button closes the dialog and starts ACTION_VIEW with the exact
        // URL.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(HyperlinkUtil.isDialogShowing());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://example.com/", i.getDataString());
    }

    @Test
    public void gluePiecesReachTheirOwnersAndFixedAnswersHold() {
        MainActivity a = launch();
        PlayerOwner p = new PlayerOwner();
        p.listen();
        // MediaPlayer's private listener field is read by reflection to fire a buffering update,
        // which proves listen() registered it.
        MediaPlayer.OnBufferingUpdateListener l = ReflectionHelpers.getField(p.player, "mOnBufferingUpdateListener");
        l.onBufferingUpdate(p.player, 42);
        assertEquals(42, p.bufferPercent);

        int[] runs = {0};
        WorkerHolder w = new WorkerHolder(() -> runs[0] += 1);
        w.post();
        // The worker is swapped after post but before idle, and only the new one runs (10, not 1
        // or 11), so WorkerHolder reads worker when the post runs.
        w.worker = () -> runs[0] += 10;
        idle();
        assertEquals(10, runs[0]);

        new DefineDeclarationTask("label", 1, 2, true, 0.5f, false).run();
        assertEquals("apply label 1 2 true 0.5 false", ShadowLog.getLogsForTag("DeclarationHelper").get(0).msg);

        // GameCenterHelper answers false to all three checks; setterFracCo answers true to all
        // three, null intent included.
        assertFalse(GameCenterHelper.isGameCenterAvailable() || GameCenterHelper.isAvailable(a) || GameCenterHelper.isSignedIn());
        assertTrue(setterFracCo.canShowDialog(a) && setterFracCo.isSpecialPattern("p", "c")
                && setterFracCo.handleActivityResult(1, 0, null));
    }
}
