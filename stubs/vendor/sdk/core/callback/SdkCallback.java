package vendor.sdk.core.callback;

/**
 * Stand-in for the outside SDK's callback type. No member of it is called by the app.
 */
public interface SdkCallback {
}
