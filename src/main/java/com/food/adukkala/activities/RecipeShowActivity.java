/*
 * Shows one recipe passed in as a Parcelable, filling its name and two text fields and a raw image
 * chosen by the img_data name, with a banner ad. Each view raises the shared counter. On leaving
 * by the back button or the back control, a count that is a multiple of 3 tries an interstitial
 * and the screen closes after it. Any other count just closes the screen.
 */
package com.food.adukkala.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.food.adukkala.R;
import com.food.adukkala.Session;
import com.food.adukkala.models.Recipe;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class RecipeShowActivity extends AppCompatActivity {

    private TextView txtname, txtRecipe, txtRecipeContent;
    private ImageView imgViewRecipe;
    private Recipe recipe;
    private AdView adMobView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_show);

        // Counts every recipe view. The count decides below whether leaving shows an interstitial.
        // The session is set up here too, as the system may restore this screen in a new process.
        Session.getSession(this);
        Session.setSharedDataInc();
        Log.d("TAGCHECK", "onCreate: "+ Session.getSharedData());

        setUpAdmobs();

        recipe = getIntent().getParcelableExtra("recipe_data");

        TextView txtHead = findViewById(R.id.txtHead);
        txtHead.setText(recipe.getName());

        RelativeLayout layoutBack = findViewById(R.id.layoutBack);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onBackPressed: with counts 1, 2 and 3, the third view is the one
                // whose exit tries an ad.
                if (Session.getSharedData() % 3 == 0) {
                    setInterstitialAd();
                } else {
                    finish();
                }
            }
        });

        txtname = findViewById(R.id.txtname);
        txtRecipe = findViewById(R.id.txtRecipe);
        imgViewRecipe = findViewById(R.id.imgViewRecipe);
        txtRecipeContent = findViewById(R.id.txtRecipeContent);

        txtname.setText(recipe.getName());
        txtRecipeContent.setText(recipe.getContents());
        txtRecipe.setText(recipe.getRecipe());
        imgViewRecipe.setImageResource(
                getResources().getIdentifier(getIntent().getStringExtra("img_data"), "raw", getPackageName())
        );
    }

    private void setUpAdmobs() {
        MobileAds.initialize(this, getResources().getString(R.string.APPID));
        adMobView = findViewById(R.id.adMobView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobView.loadAd(adRequest);
        // The interstitial is loaded up front so it may be ready by the time the user leaves.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.INTERTITIAID));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void setInterstitialAd() {
        // The listener closes the screen only once the ad is dismissed, then starts loading the
        // next ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // With no ad ready, the count is lowered by one, for example from 3 back to 2. The
            // next recipe view then makes it 3 again, and that exit tries the ad once more.
            Session.setSharedDataDec();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides the default so that finish is called here, or put off until the interstitial
        // closes.
        if (Session.getSharedData() % 3 == 0) {
            setInterstitialAd();
        } else {
            finish();
        }
    }
}
