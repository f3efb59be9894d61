package com.priromex.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for the requests under way: a start while it shows only changes its message.
 */
public class ProgressDialogUtil {

    private static ProgressDialog progressDialog;

    public static void startProgressBar(Context context, String message) {
        // A new dialog only when none is showing; while one shows, the context of a later call is
        // not used.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void stopProgressBar() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so the next start builds a fresh dialog.
            progressDialog = null;
        }
    }
}
