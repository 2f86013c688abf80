/*
 * MTGInterstitialVideoHandler here fires no click, end-card or reward-close callback.
 */
package com.mintegral.msdk.interstitialvideo.out;

/**
 * Stand-in for the Mintegral SDK's full-screen (interstitial video) callbacks.
 */
public interface InterstitialVideoListener {
    void onLoadSuccess(String placementId, String unitId);

    void onVideoLoadSuccess(String placementId, String unitId);

    void onVideoLoadFail(String errorMsg);

    void onShowFail(String errorMsg);

    void onAdShow();

    void onAdClose(boolean isCompleteView);

    void onVideoAdClicked(String placementId, String unitId);

    void onVideoComplete(String placementId, String unitId);

    void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus);

    void onEndcardShow(String placementId, String unitId);
}
