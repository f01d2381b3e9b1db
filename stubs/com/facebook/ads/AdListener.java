// Stand-in for Facebook Audience Network's ad callbacks.
package com.facebook.ads;

public interface AdListener {
    default void onError(Ad ad, AdError error) {
    }

    default void onAdLoaded(Ad ad) {
    }
}
