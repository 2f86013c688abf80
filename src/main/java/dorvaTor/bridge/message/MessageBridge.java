package dorvaTor.bridge.message;

import android.util.Log;

/**
 * Carries a message to the game engine. Engine stand-in: the native engine is absent, so the
 * message is written to the log under the tag "MessageBridge", as the engine would receive it.
 */
public class MessageBridge {
    public static final String TAG = "MessageBridge";

    public static void sendMessage(String name) {
        sendMessage(name, "");
    }

    public static void sendMessage(String name, String arg) {
        Log.i(TAG, name + " " + arg);
    }
}
