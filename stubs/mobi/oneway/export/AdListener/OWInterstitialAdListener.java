package mobi.oneway.export.AdListener;

/**
 * Stand-in for the OneWay SDK's full-screen ad callbacks.
 */
public interface OWInterstitialAdListener extends OWAdListener {
}
