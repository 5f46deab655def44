/*
 * Holds the application context in a static field, set in onCreate, so getContext returns null
 * before the application has started.
 */
package com.gmail.pyramidionsoft.finddifferences;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.context = this;
    }
}
