package dorvaTor.flexibilityPrMiddleware.dialog;

/**
 * Told how the exit dialog ended.
 */
public interface ExitDialogCallback {
    void onResult(boolean confirmed);
}
