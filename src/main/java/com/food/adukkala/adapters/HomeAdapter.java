/*
 * Shows food items as cards, each with a name and an image looked up by name, and reports card
 * taps to a listener by list position. onCreateViewHolder inflates a card layout, and HomeHolder
 * caches its views. onBindViewHolder fills those views from the list and attaches the tap handler.
 * update swaps in a new list and makes every visible card rebind.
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
import com.food.adukkala.models.FoodItems;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {


    private Context context;
    private ArrayList<FoodItems> foodItemsArrayList;
    private EventListener eventListener;


    public HomeAdapter(Context context, ArrayList<FoodItems> foodItemsArrayList, EventListener eventListener) {
        this.context = context;
        this.foodItemsArrayList = foodItemsArrayList;
        this.eventListener = eventListener;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly; an empty list shows no
        // cards.
        return foodItemsArrayList.size();
    }


    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing false leaves attaching the row to the RecyclerView, while parent still supplies
        // the layout params.
        View root = layoutInflater.inflate(R.layout.list_item_home, parent, false);
        return new HomeAdapter.HomeHolder(root);
    }


    @Override
    public void onBindViewHolder(HomeHolder holder, final int position) {
        holder.txtname.setText(foodItemsArrayList.get(position).getName());
        // The item's image is a resource name, not an id; getIdentifier searches the raw resource
        // type in this app's package and yields 0 when nothing matches.
        holder.imgViewFood.setImageResource(context.getResources().getIdentifier(foodItemsArrayList.get(position).getImage(), "raw", context.getPackageName()));
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which stays in step with the list
                // because update rebinds every row.
                eventListener.onItemTapped(position);
            }
        });
    }


    public interface EventListener {

        void onItemTapped(int position);
    }

    public void update(ArrayList<FoodItems> data) {
        // Keeps the given list itself, so later edits to it appear only after another notify.
        this.foodItemsArrayList = data;
        notifyDataSetChanged();
    }



    public class HomeHolder extends RecyclerView.ViewHolder {

        private ImageView imgViewFood;
        private TextView txtname;

        private CardView cardView;

        public HomeHolder(View itemView) {
            super(itemView);
            // Each view is found once per holder and reused on every bind.
            imgViewFood = itemView.findViewById(R.id.imgViewFood);
            txtname = itemView.findViewById(R.id.txtname);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }


}
