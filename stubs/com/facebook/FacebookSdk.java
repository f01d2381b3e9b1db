// Stand-in for the Facebook SDK's entry point: the SDK is never initialised here, so it holds no
// application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static Context getApplicationContext() {
        return null;
    }
}
