package com.priromex.base;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.priromex.views.TitleBar;

/**
 * Screens fill themselves in three steps: initView, initDate, setViewDate.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected abstract void initView();

    protected abstract void initDate();

    protected abstract void setViewDate();

    /**
     * Sets the title of the TitleBar with this id; its left button closes the screen.
     */
    protected void initTitleBar(int id, String title) {
        // The view with this id must be a TitleBar, or the cast throws; a missing id gives null
        // and fails on the next line.
        TitleBar titleBar = (TitleBar) findViewById(id);
        titleBar.titleTV.setText(title);
        titleBar.leftIBN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Starts cls with no extras; screens that read extras, like H5Activity, need their own Intent.
     */
    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Screens that handle clicks on their views override this.
     */
    @Override
    public void onClick(View view) {
    }
}
