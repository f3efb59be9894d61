/*
 * Hands out the context that MyApplication stores in its onCreate; it is null before that runs.
 */
package com.priromex.utils;

import android.content.Context;

import com.priromex.MyApplication;

public class Utils {

    public static Context getContext() {
        return MyApplication.getContext();
    }
}
