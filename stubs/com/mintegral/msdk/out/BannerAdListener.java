package com.mintegral.msdk.out;

/**
 * Stand-in for the Mintegral SDK's banner callbacks.
 */
public interface BannerAdListener {
    void onLoadFailed(String errorMsg);

    void onLoadSuccessed();

    void onClick();

    void onLeaveApp();

    void showFullScreen();

    void closeFullScreen();

    void onCloseBanner();

    void onLogImpression();
}
