/*
 * Handles messages that clients send to MessengerService. For a message whose arg1 is
 * MSG_SEVEN_PUSH_NUM, it logs the bundle value under KEY_SEVEN_PUSH_NUM and reports it as the
 * sevenpushnum event. When a user session exists, it also clears the NeedSevenPushNum preference
 * so MainActivity does not report it again. All other messages are ignored.
 */
package dorvaTor.flexibilityPrMiddleware.fileInterfaceText;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import eltaTra.getterCustDi.packageBitInitialization.SessionHolder;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

import dorvaTor.iteMu.subscriptOpMagic.EventTracker;
import dorvaTor.robustApplItem.infDisp.prefs.PrefsHelper;

class MessengerHandler extends Handler {
    final MessengerService service;

    MessengerHandler(MessengerService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message kind travels in arg1, not in what, so senders must set arg1 to 1000.
        if (msg != null && msg.arg1 == MessengerService.MSG_SEVEN_PUSH_NUM) {
            if (msg.getData() != null) {
                // The cast expects a String, and any other value type under the key throws
                // ClassCastException. A missing key gives null, which is still logged and tracked.
                String receivedMsg = (String) msg.getData().get(MessengerService.KEY_SEVEN_PUSH_NUM);
                AdLogger.logDebug(service.tag, "Message from client: " + receivedMsg);
                EventTracker.trackEvent("sevenpushnum", receivedMsg);
                if (SessionHolder.getUser() != null) {
                    // Initialised here from the service's application context, since getPrefs is
                    // read right after and this path never passes through
                    // MainActivity.checkSevenPush.
                    PrefsHelper.init(service.getApplicationContext());
                    AdLogger.logDebug(service.tag, "SharedUtil init ");
                    SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
                    editor.putBoolean("NeedSevenPushNum", false);
                    editor.commit();
                    AdLogger.logDebug(service.tag, "NeedSevenPushNum set false ");
                }
            }
        }
    }
}
