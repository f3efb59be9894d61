package com.priromex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priromex.R;

/**
 * Title bar: a back button, the title and a right button that stays hidden until a screen shows it.
 */
public class TitleBar extends LinearLayout {

    public ImageButton leftIBN;
    public TextView titleTV;
    public Button rightBN;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Set before inflation; the inflated children draw over this background.
        setBackgroundResource(R.color.colorPrimary);
        // Inflated into this bar, so ibn_left, tv_title and bn_right must be in that layout or the
        // fields below stay null.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
        leftIBN = findViewById(R.id.ibn_left);
        titleTV = findViewById(R.id.tv_title);
        rightBN = findViewById(R.id.bn_right);
    }
}
