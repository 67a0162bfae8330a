/*
 * Shows recipes as cards with a name and an image, and forwards card taps by position to a
 * TouchEventListener. Rows are inflated from the recipe layout and cached in this class's own
 * HomeHolder, then bound from the list. update replaces the list and rebinds all rows. Unlike the
 * food list, each recipe carries its image as a resource id that is used directly.
 */
package com.food.adukkala.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.food.adukkala.R;
import com.food.adukkala.models.Recipe;

import java.util.ArrayList;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.HomeHolder> {


    private Context context;
    private ArrayList<Recipe> recipeArrayList;
    private TouchEventListener eventListener;
    private String typeAlphabet;


    public ItemsAdapter(Context context, String typeAlphabet, ArrayList<Recipe> recipeArrayList, TouchEventListener eventListener) {
        this.context = context;
        this.recipeArrayList = recipeArrayList;
        this.eventListener = eventListener;
        this.typeAlphabet = typeAlphabet;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the current list, which must not be null; an empty list shows no
        // cards.
        return recipeArrayList.size();
    }


    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing false lets the RecyclerView attach the row, while parent only supplies the
        // layout params.
        View root = layoutInflater.inflate(R.layout.list_item_recipe, parent, false);
        return new ItemsAdapter.HomeHolder(root);
    }


    @Override
    public void onBindViewHolder(HomeHolder holder, final int position) {
        holder.txtname.setText(recipeArrayList.get(position).getName());
        // getImage already gives a resource id, so no lookup by name is needed here.
        holder.imgViewFood.setImageResource(recipeArrayList.get(position).getImage());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row is bound; update rebinds every row, so it
                // stays in step with the list.
                eventListener.onItemTapped(position);
            }
        });
    }


    public interface TouchEventListener {

        void onItemTapped(int position);
    }

    public void update(ArrayList<Recipe> data) {
        // The adapter keeps this list reference, so later edits to it need another notify to show.
        this.recipeArrayList = data;
        notifyDataSetChanged();
    }



    public class HomeHolder extends RecyclerView.ViewHolder {

        private ImageView imgViewFood;
        private TextView txtname;

        private CardView cardView;

        public HomeHolder(View itemView) {
            super(itemView);
            // Each view is found once when the holder is created and reused on every bind.
            imgViewFood = itemView.findViewById(R.id.imgViewFood);
            txtname = itemView.findViewById(R.id.txtname);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }


}
