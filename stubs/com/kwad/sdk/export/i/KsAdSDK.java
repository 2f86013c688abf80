package com.kwad.sdk.export.i;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;

/**
 * Stand-in for the KS ad SDK's entry: init with the app id and the load manager that answers on
 * the main thread (a non-empty position id loads one ad, an empty one fails with an error code).
 */
public class KsAdSDK {
    private static final int ERROR_EMPTY_POS_ID = 40003;
    private static IAdRequestManager loadManager;

    /** True when the app id is set; the SDK is then ready. */
    public static boolean init(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        loadManager = new LoadManager();
        return true;
    }

    /** The load manager, null before a successful init. */
    public static IAdRequestManager getLoadManager() {
        return loadManager;
    }

    private static class LoadManager implements IAdRequestManager {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void loadFullScreenVideoAd(String posId, FullScreenVideoAdListener listener) {
            handler.post(() -> {
                if (TextUtils.isEmpty(posId)) {
                    listener.onError(ERROR_EMPTY_POS_ID, "empty posId");
                } else {
                    listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
                }
            });
        }

        @Override
        public void loadRewardVideoAd(String posId, RewardVideoAdListener listener) {
            handler.post(() -> {
                if (TextUtils.isEmpty(posId)) {
                    listener.onError(ERROR_EMPTY_POS_ID, "empty posId");
                } else {
                    listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
                }
            });
        }
    }
}
