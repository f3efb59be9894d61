/*
 * Builds, shows and returns a wait dialog with no title. The caller keeps the returned Dialog and
 * later passes it to closeDialog, which does nothing for null or for a dialog already hidden.
 */
package com.priromex.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.priromex.R;

/**
 * The wait dialog shown while a splash screen asks its server.
 */
public class DialogThridUtils {

    public static Dialog showWaitDialog(Context context, String message, boolean isTransBg, boolean isCancelable) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, since adding content fixes the
        // window's features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wait);
        ((TextView) dialog.findViewById(R.id.tv_wait_text)).setText(message);
        if (isTransBg) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(isCancelable);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
