package com.priromex.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * Pixels to dp on this screen, e.g. 40 px on a density 2 screen gives 20 dp.
     */
    public static float px2dip(float pxValue, Context context) {
        // The result may hold a fraction, e.g. 3 px at density 2 gives 1.5 dp.
        return pxValue / context.getResources().getDisplayMetrics().density;
    }
}
