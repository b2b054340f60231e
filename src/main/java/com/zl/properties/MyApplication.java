/*
 * Gives MySDK the application context at process start, so its later resource lookups have a
 * context.
 */
package com.zl.properties;

import android.app.Application;

import com.play.sdk.MySDK;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MySDK.setContext(this);
    }
}
