/*
 * Initializes the SPUtil preference helper once per process, before any activity can read or write
 * through it.
 */
package com.norreren.bledevicesapp;

import android.app.Application;

import com.norreren.bledevicesapp.utils.SPUtil;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        SPUtil.init(this);
    }
}
