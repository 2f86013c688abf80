package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

/**
 * Stand-in for the Sigmob SDK's splash listener.
 */
public interface WindSplashADListener {
    void onSplashAdSuccessPresentScreen();

    void onSplashAdFailToPresent(WindAdError windAdError, String placementId);

    void onSplashAdClicked();

    void onSplashClosed();
}
