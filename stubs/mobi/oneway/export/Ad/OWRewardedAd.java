package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWRewardedAdListener;

/**
 * Stand-in for the OneWay SDK's rewarded video: see OWAd for how it answers.
 */
public class OWRewardedAd extends OWAd {
    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        super(placementId, listener);
    }
}
