// Stand-in for Google Mobile Ads' load error: the stand-in ad views always fail with it.
package com.google.android.gms.ads;

public final class LoadAdError {
    public String getMessage() {
        return "No ad: ads are not part of this build";
    }
}
