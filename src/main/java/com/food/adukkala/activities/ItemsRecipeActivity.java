/*
 * Lists the recipes of one category, passed in the intent as category_no and category_name, in a
 * three-column grid. setDatas makes sure the asset database is in place and loads the rows whose
 * type_id is the category number. It then gives each recipe a raw image id made from the
 * category's letter and its 1-based row position. Taps open RecipeShowActivity with the tapped
 * recipe and the same image name.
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
import com.food.adukkala.SqlLiteDbHelper;
import com.food.adukkala.adapters.ItemsAdapter;
import com.food.adukkala.models.Recipe;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class ItemsRecipeActivity extends AppCompatActivity {

    private RecyclerView recyclerViewItems;
    private ItemsAdapter itemsAdapter;
    private SqlLiteDbHelper dbHelper;
    private ArrayList<Recipe> recipeArrayList;
    private AdView adMobView;

    /**
     * Maps a category number to a letter: category 1 gives "a" and 3 gives "c". Numbers below 1 or
     * above 26 fall outside the array.
     */
    char[] alphabet = "abcdefghijklmnopqrstuvwxyz".toCharArray();

    String categoryNo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_recipe);

        // Kept as a string because it is both bound into the SQL query and parsed into a number
        // for the letter.
        categoryNo = getIntent().getStringExtra("category_no");

        TextView txtHead = findViewById(R.id.txtHead);
        txtHead.setText(getIntent().getStringExtra("category_name"));

        RelativeLayout layoutBack = findViewById(R.id.layoutBack);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initViews must run before setDatas, which calls update on the adapter that initViews
        // creates.
        initViews();

        setDatas();

        setUpAdmobs();
    }

    private void setUpAdmobs() {
        MobileAds.initialize(this, getResources().getString(R.string.APPID));
        adMobView = findViewById(R.id.adMobView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobView.loadAd(adRequest);
    }


    private void initViews() {
        recyclerViewItems = findViewById(R.id.recyclerViewItems);
        recyclerViewItems.setHasFixedSize(true);
        recyclerViewItems.setLayoutManager(new GridLayoutManager(this, 3));

        itemsAdapter = new ItemsAdapter(this, String.valueOf(alphabet[Integer.parseInt(categoryNo) - 1]), new ArrayList<Recipe>(), new ItemsAdapter.TouchEventListener() {
            @Override
            public void onItemTapped(int position) {
                // The image name is the letter plus position plus one, so the third tile of
                // category 2 gives "b3", matching the name setDatas used.
                startActivity(new Intent(ItemsRecipeActivity.this, RecipeShowActivity.class).putExtra("recipe_data", recipeArrayList.get(position)).putExtra("img_data", String.valueOf(alphabet[Integer.parseInt(categoryNo) - 1]) + (position + 1)));
            }
        });

        recyclerViewItems.setAdapter(itemsAdapter);
    }

    private void setDatas() {
        dbHelper = new SqlLiteDbHelper(this);
        // Copies the asset database into place first if absent, so getDetails has a file with the
        // table to read. getDetails opens its own connection, so this one is closed at once.
        dbHelper.openDataBase().close();
        recipeArrayList = dbHelper.getDetails(categoryNo);

        for (int i = 0; i < recipeArrayList.size(); i++) {
            // getIdentifier returns 0 when no raw resource has that name.
            recipeArrayList.get(i).setImage(getResources().getIdentifier(String.valueOf(alphabet[Integer.parseInt(categoryNo) - 1]) + (i + 1), "raw", getPackageName()));
        }

        itemsAdapter.update(recipeArrayList);
    }

}
