package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * Stand-in: the callbacks that the OneWay SDK's full-screen and rewarded listeners share.
 */
public interface OWAdListener {
    void onAdReady();

    void onAdShow(String placementId);

    void onAdClick(String placementId);

    void onAdClose(String placementId, OnewayAdCloseType type);

    void onAdFinish(String placementId, OnewayAdCloseType type, String message);

    void onSdkError(OnewaySdkError error, String placementId);
}
