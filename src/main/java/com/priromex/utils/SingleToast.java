package com.priromex.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One Toast for the whole app, so a new message replaces the one showing.
 */
public class SingleToast {

    private static Toast toast;

    public static void toast(Context context, String message) {
        if (toast == null) {
            // The application context keeps the shared Toast from holding on to an activity.
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
}
