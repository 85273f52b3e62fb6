// Stand-in for AdMob's AdListener (AdMob is not served here): told when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
