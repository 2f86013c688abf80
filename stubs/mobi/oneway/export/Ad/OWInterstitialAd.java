package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;

/**
 * Stand-in for the OneWay SDK's full-screen ad: see OWAd for how it answers.
 */
public class OWInterstitialAd extends OWAd {
    public OWInterstitialAd(Activity activity, String placementId, OWInterstitialAdListener listener) {
        super(placementId, listener);
    }
}
