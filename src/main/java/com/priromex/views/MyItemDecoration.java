package com.priromex.views;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The lists' divider line; orientation VERTICAL draws it under each row.
 */
public class MyItemDecoration extends DividerItemDecoration {

    public MyItemDecoration(Context context, int orientation) {
        // Draws the theme's listDivider drawable, as DividerItemDecoration does.
        super(context, orientation);
    }
}
