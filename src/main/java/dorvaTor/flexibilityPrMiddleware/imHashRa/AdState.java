package dorvaTor.flexibilityPrMiddleware.imHashRa;

/**
 * Banner state shared by every ad slot.
 */
public class AdState {
    /** The game asked for a banner and has not hidden it since. */
    public static boolean bannerEnabled;
    /** A banner is on screen. */
    public static boolean bannerShown;
}
