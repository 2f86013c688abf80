/*
 * Bound service that hands each client the binder of a Messenger wrapping a MessengerHandler.
 * Clients, including those in other processes, can then send Message objects. The handler
 * processes them on the main thread, where the service and its handler are created.
 */
package dorvaTor.flexibilityPrMiddleware.fileInterfaceText;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import androidx.annotation.Nullable;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

public class MessengerService extends Service {
    /**
     * Value a client places in Message.arg1 to request the seven-push report.
     */
    static final int MSG_SEVEN_PUSH_NUM = 1000;
    final String tag = this.getClass().getSimpleName();
    /**
     * Bundle key under which the client sends the report's string value.
     */
    static final String KEY_SEVEN_PUSH_NUM = "sevenpushnum";
    Messenger messenger = new Messenger(new MessengerHandler(this)); // 创建Messenger对象，传入Handler对象。这个Messenger就是定义的信使

    @Nullable
    @Override
    public IBinder onBind(Intent intent) { // 在onBind方法retrn出Messenger的Binder对象
        AdLogger.logDebug(tag, "onBind: MessengerService" + intent.getAction());
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        AdLogger.logInfo(tag, "MyService -> onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        AdLogger.logInfo(tag, "MyService -> onDestroy");
        // Cleared on destroy. The system creates a new service instance, with a fresh Messenger,
        // for any later bind.
        messenger = null;
        super.onDestroy();
    }


}
