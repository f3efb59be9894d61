package com.priromex.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priromex.R;
import com.priromex.base.BaseActivity;

/**
 * Shows the page at the "path" extra under a title bar with the "titlename" extra.
 */
public class H5Activity extends BaseActivity {

    private WebView wvH5;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        initView();
        // setViewDate needs both the WebView from initView and the path from initDate, so these
        // three calls keep this order.
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.h5_title, getIntent().getStringExtra("titlename"));
        wvH5 = (WebView) findViewById(R.id.wv_h5);
        wvH5.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        wvH5.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initDate() {
        path = getIntent().getStringExtra("path");
    }

    @Override
    protected void setViewDate() {
        // The page is whatever the "path" extra holds; the caller must pass it.
        wvH5.loadUrl(path);
    }
}
