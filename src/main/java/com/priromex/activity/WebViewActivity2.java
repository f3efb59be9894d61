package com.priromex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priromex.R;

/**
 * Full-screen page for the "url" extra, opened by the splash screens when the server gives one.
 */
public class WebViewActivity2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView wvWeb = findViewById(R.id.wv_web);
        wvWeb.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, followed links would leave this screen for a browser.
        wvWeb.setWebViewClient(new WebViewClient());
        wvWeb.loadUrl(getIntent().getStringExtra("url"));
    }
}
