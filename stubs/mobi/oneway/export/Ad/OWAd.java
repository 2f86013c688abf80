package mobi.oneway.export.Ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import mobi.oneway.export.AdListener.OWAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * Shared by the stand-ins for the OneWay SDK's full-screen ad and rewarded video (no ad network
 * is reached). It answers on the main thread: a non-empty placement id loads, an empty one fails;
 * a loaded ad shows once (show, play end, close COMPLETED); with none loaded, or from a finishing
 * activity, it closes with ERROR.
 */
abstract class OWAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final OWAdListener listener;
    private boolean loaded;

    OWAd(String placementId, OWAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                loaded = false;
                listener.onSdkError(OnewaySdkError.EMPTY_PLACEMENT_ID, placementId);
                return;
            }
            loaded = true;
            listener.onAdReady();
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show(Context context) {
        if (!loaded || (context instanceof Activity && ((Activity) context).isFinishing())) {
            handler.post(() -> listener.onAdClose(placementId, OnewayAdCloseType.ERROR));
            return;
        }
        loaded = false;
        handler.post(() -> listener.onAdShow(placementId));
        handler.post(() -> listener.onAdFinish(placementId, OnewayAdCloseType.COMPLETED, ""));
        handler.post(() -> listener.onAdClose(placementId, OnewayAdCloseType.COMPLETED));
    }
}
