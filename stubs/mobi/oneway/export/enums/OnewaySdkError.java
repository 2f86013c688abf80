package mobi.oneway.export.enums;

/**
 * Stand-in for the OneWay SDK's errors: the one load error its stand-in reports.
 */
public enum OnewaySdkError {
    /** No ad: the placement id is empty. */
    EMPTY_PLACEMENT_ID
}
