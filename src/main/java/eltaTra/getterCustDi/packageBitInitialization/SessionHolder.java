package eltaTra.getterCustDi.packageBitInitialization;

import android.os.Process;
import android.os.UserHandle;

/**
 * The game session: InitAndSyncTask marks it ready. No account service is named by the app, so
 * the session's user is the device user the app runs as.
 */
public class SessionHolder {
    private static boolean ready;

    public static void setReady(boolean value) {
        ready = value;
    }

    /**
     * Null until the session is ready.
     */
    public static UserHandle getUser() {
        return ready ? Process.myUserHandle() : null;
    }
}
