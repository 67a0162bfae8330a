/*
 * Shows the home screen: a two-column grid of categories built from a string-array resource, with
 * a banner ad. onCreate prepares Session, then initViews creates an empty adapter whose tap
 * handler opens ItemsRecipeActivity with the tapped category's id and name. initControls fills the
 * list afterwards. The handler reads the foodItemsArrayList field, so taps rely on initControls
 * having stored it.
 */
package com.food.adukkala.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.food.adukkala.R;
import com.food.adukkala.Session;
import com.food.adukkala.adapters.HomeAdapter;
import com.food.adukkala.models.FoodItems;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class HomeCategoryActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private HomeAdapter homeAdapter;

    private ArrayList<FoodItems> foodItemsArrayList;

    private AdView adMobView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Done on the first screen so the shared counter is ready before a recipe screen uses it.
        Session.getSession(HomeCategoryActivity.this);

        initViews();
        initControls();
        setUpAdmobs();
    }

    private void setUpAdmobs() {
        // Initialises the ads SDK with the app id resource before the banner is loaded.
        MobileAds.initialize(this, getResources().getString(R.string.APPID));
        adMobView = findViewById(R.id.adMobView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobView.loadAd(adRequest);
    }

    private void initViews() {
        TextView txtHead = findViewById(R.id.txtHead);
        txtHead.setText("ADUKKALA");
        RelativeLayout layoutBack = findViewById(R.id.layoutBack);
        // Hides the back control because this is the top screen.
        layoutBack.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);

        homeAdapter = new HomeAdapter(this, new ArrayList<FoodItems>(), new HomeAdapter.EventListener() {
            @Override
            public void onItemTapped(int position) {
                startActivity(new Intent(HomeCategoryActivity.this, ItemsRecipeActivity.class).putExtra("category_no", foodItemsArrayList.get(position).getId()).putExtra("category_name", foodItemsArrayList.get(position).getName()));
            }
        });

        recyclerView.setAdapter(homeAdapter);
    }

    private void initControls() {
        // Ids are 1-based positions and icon names follow them, so the third name gets id "3" and
        // icon "icon3". ItemsRecipeActivity uses the id both to pick a letter and to query
        // recipes.
        ArrayList<FoodItems> foodItemsArrayList = new ArrayList<>();

        String[] foodItemNames = getResources().getStringArray(R.array.food_items);
        for (int i = 0; i < foodItemNames.length; i++) {
            foodItemsArrayList.add(
                    new FoodItems(String.valueOf(i + 1), foodItemNames[i], "icon" + (i + 1))
            );
        }

        this.foodItemsArrayList = foodItemsArrayList;

        homeAdapter.update(foodItemsArrayList);
    }
}
