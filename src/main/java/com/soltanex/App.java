/*
 * Application subclass whose only override passes the base context unchanged to the superclass.
 */
package com.soltanex;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
