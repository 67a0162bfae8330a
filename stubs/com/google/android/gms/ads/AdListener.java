// Stand-in for the ad SDK, which cannot be had here: no ad network is reached and nothing is fetched.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
