package mobi.oneway.export.enums;

/**
 * Stand-in for the OneWay SDK's close types: the ad played to its end, or could not be played.
 */
public enum OnewayAdCloseType {
    COMPLETED,
    ERROR
}
