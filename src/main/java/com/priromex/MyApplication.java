package com.priromex;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

/**
 * Keeps the application context and a handler on the main thread for code that has neither.
 */
public class MyApplication extends Application {

    private static Context context;
    private static Handler mainThreadHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Created on the main thread in onCreate, so this Handler posts to the main looper.
        mainThreadHandler = new Handler();
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    public static Handler getMainThreadHandler() {
        return mainThreadHandler;
    }
}
