package mobi.oneway.export.AdListener;

/**
 * Stand-in for the OneWay SDK's rewarded video callbacks.
 */
public interface OWRewardedAdListener extends OWAdListener {
}
