package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for a loaded Pangolin express banner: render answers later on the main thread with a
 * plain solid-colour view, which reports its show when it is first put on screen.
 */
public class TTNativeExpressAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private ExpressAdInteractionListener listener;
    private int slideIntervalTime;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    /**
     * Only stored in this stub, so nothing rotates, whereas the Pangolin SDK cycles the banner at
     * this interval.
     */
    public void setSlideIntervalTime(int slideIntervalTime) {
        this.slideIntervalTime = slideIntervalTime;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        handler.post(() -> {
            View view = new View(context);
            view.setBackgroundColor(Color.LTGRAY);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    handler.post(() -> listener.onAdShow(v, 1));
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            // Reports a fixed 320 by 50 size, whatever size was requested.
            listener.onRenderSuccess(view, 320, 50);
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
