// Stand-in for the ad SDK, which cannot be had here: no ad network is reached and nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A plain grey strip where the banner would be. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
    }
}
