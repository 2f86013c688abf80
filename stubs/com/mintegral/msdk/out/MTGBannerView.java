package com.mintegral.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * Stand-in for the Mintegral SDK's banner (no ad network is reached): a plain solid-colour view.
 * load() answers on the main thread: a non-empty placement and unit id load, an empty one fails.
 */
public class MTGBannerView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private String unitId;
    private BannerAdListener listener;

    public MTGBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 160, 0));
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(unitId)) {
                listener.onLoadFailed("no ad: empty placement or unit id");
            } else {
                listener.onLoadSuccessed();
            }
        });
    }
}
