package dorvaTor.robustApplItem.infDisp;

import dorvaTor.bridge.message.MessageBridge;

/**
 * Tells the game that an ad could not be shown for lack of memory.
 */
public class LowMemoryHandler {
    public static void onLowMemory(String msg) {
        MessageBridge.sendMessage(msg);
    }
}
