// Stand-in for AdMob's InterstitialAd (AdMob is not served here): it loads at once, reports that to
// its listener afterwards on the main thread, and shows a plain placeholder with the word Ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        // The stand-in loads nothing from AdMob, so the unit is not used.
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loading here never fails and ignores the request, unlike AdMob, which fetches over the
     * network and may call onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Toast.makeText(context, "Ad", Toast.LENGTH_LONG).show();
    }
}
