// Stand-in for the ad SDK, which cannot be had here: no ad network is reached and nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** loadAd makes an ad ready at once; show uses it up and reports it closed straight away. */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("InterstitialAd", "shown: " + adUnitId);
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
