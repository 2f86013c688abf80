/*
 * Receives the answer from the exit dialog that MainActivity opens on Back. A confirmation is
 * recorded as App_confirmExit with both the tracker and the logger before AdConfig.onConfirm runs.
 * A refusal only calls AdConfig.onCancel.
 */
package dorvaTor.flexibilityPrMiddleware.fileInterfaceText;

import dorvaTor.flexibilityPrMiddleware.dialog.ExitDialogCallback;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;
import dorvaTor.robustApplItem.infDisp.AdConfig;
import dorvaTor.robustApplItem.infDisp.EventLogger;

class ExitDialogListener implements ExitDialogCallback {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean confirmed) {
        if (confirmed) {
            EventTracker.trackEvent("App_confirmExit", "");
            EventLogger.logEvent("App_confirmExit");
            AdConfig.onConfirm();
        } else {
            AdConfig.onCancel();
        }
    }
}
