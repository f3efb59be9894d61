/*
 * Keeps the clear icon in the end compound slot in step with the text. The constructor and each
 * text change call showDeleteButton, and onTouchEvent treats a finger lifted over that icon as a
 * clear.
 */
package com.priromex.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.priromex.R;

/**
 * An EditText with a clear button at its end, shown while it holds text; a tap on it empties the
 * field.
 */
public class DeletableEditText extends EditText {

    private Drawable deleteDrawable;

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteDrawable = ContextCompat.getDrawable(context, R.drawable.shape_delete);
        // Compound drawables draw only once bounds are set; this width is also the width of the
        // touch zone in onTouchEvent.
        deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        showDeleteButton();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets the text before deleteDrawable exists.
        if (deleteDrawable != null) {
            showDeleteButton();
        }
    }

    private void showDeleteButton() {
        Drawable[] drawables = getCompoundDrawables();
        // The other three drawables are kept. For example, the text "ab" has length 2 and gets the
        // icon, while an empty field gets null.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? deleteDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - deleteDrawable.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
