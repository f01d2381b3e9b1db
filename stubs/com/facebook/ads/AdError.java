// Stand-in for Facebook Audience Network's load error: the stand-in ads always fail with it.
package com.facebook.ads;

public final class AdError {
    public String getErrorMessage() {
        return "No fill: ads are not part of this build";
    }
}
