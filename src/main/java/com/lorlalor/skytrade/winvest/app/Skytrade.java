/*
 * Application subclass that initializes the PrefStore singleton once, when the app process starts.
 */
package com.lorlalor.skytrade.winvest.app;

import android.app.Application;

import storage.PrefStore;

public class Skytrade extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PrefStore.getInstance(this).init();
    }
}
