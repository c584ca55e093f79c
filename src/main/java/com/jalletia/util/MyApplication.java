package com.jalletia.util;

import android.app.Application;

/**
 * The app's Application: hands its Context to StringResources before any screen starts.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        StringResources.init(this);
    }
}
