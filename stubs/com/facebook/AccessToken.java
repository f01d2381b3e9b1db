// Stand-in for the Facebook SDK's access token: nobody is signed in to Facebook here.
package com.facebook;

public final class AccessToken {
    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
