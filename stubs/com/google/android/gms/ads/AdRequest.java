// Stand-in for the ad SDK, which cannot be had here: no ad network is reached and nothing is fetched.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
