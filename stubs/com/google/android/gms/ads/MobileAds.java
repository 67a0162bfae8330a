// Stand-in for the ad SDK, which cannot be had here: no ad network is reached and nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
