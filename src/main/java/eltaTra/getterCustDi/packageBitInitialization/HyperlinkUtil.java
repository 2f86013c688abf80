package eltaTra.getterCustDi.packageBitInitialization;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks before leaving the game for a link: a dialog shows the link, Open hands it to the system
 * (ACTION_VIEW), Cancel drops it.
 */
public class HyperlinkUtil {
    private static AlertDialog dialog;

    public static void openUrl(final Context context, final String url) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(url)
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
    }

    /**
     * True while the link dialog is on screen.
     */
    public static boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }
}
