package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Pangolin SDK's ad loader. Each load answers later on the main thread through
 * its listener: a non-empty code id loads, an empty one fails with code 1. Videos come in two
 * steps: the ad object, then (later) cached.
 */
public class TTAdNative {
    static final int ERROR_EMPTY_CODE_ID = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Answers from a main-thread message without any network request, unlike the Pangolin SDK,
     * which fetches the ad. The cached callback follows in the very next message instead of after
     * a video download.
     */
    public void loadFullScreenVideoAd(String codeId, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onError(ERROR_EMPTY_CODE_ID, "code id is empty");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            handler.post(() -> {
                ad.cached = true;
                listener.onFullScreenVideoCached();
            });
        });
    }

    public void loadRewardVideoAd(String codeId, RewardVideoAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onError(ERROR_EMPTY_CODE_ID, "code id is empty");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            handler.post(() -> {
                ad.cached = true;
                listener.onRewardVideoCached();
            });
        });
    }

    /**
     * Takes a bare code id where the Pangolin SDK takes an ad slot, and always returns a
     * one-element list.
     */
    public void loadBannerExpressAd(String codeId, NativeExpressAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onError(ERROR_EMPTY_CODE_ID, "code id is empty");
            } else {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
            }
        });
    }

    public void loadBannerAd(String codeId, BannerAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onError(ERROR_EMPTY_CODE_ID, "code id is empty");
            } else {
                listener.onBannerAdLoad(new TTBannerAd(context));
            }
        });
    }

    public void loadSplashAd(String codeId, SplashAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onError(ERROR_EMPTY_CODE_ID, "code id is empty");
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }
}
