package com.talsano.launcher.ios12;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps its context for code that has none of its own, such as FontUntil.
 */
public class AppController extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
