/*
 * Asks the player to confirm leaving the game and reports the choice through ExitDialogCallback.
 * One shared instance keeps the last attached activity and the last dialog; attach drops that
 * dialog when the activity changes, and showExitDialog does nothing while it still shows.
 */
package dorvaTor.flexibilityPrMiddleware.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows the exit dialog: one at a time, on the activity in front.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();
    private Activity activity;
    private AlertDialog dialog;

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * The activity in front; a dialog left on a previous activity is dropped.
     */
    public void attach(Activity activity) {
        // Activities are compared by reference, so attaching the same activity again keeps its
        // dialog.
        if (this.activity != activity && dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        this.activity = activity;
    }

    public void showExitDialog(Activity activity, final ExitDialogCallback callback) {
        // A second request while the dialog is up is ignored; a dismissed one is replaced.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Not cancelable, so only the buttons close it: Exit reports true, Cancel false.
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onResult(true);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onResult(false);
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
    }
}
