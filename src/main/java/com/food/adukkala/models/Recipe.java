/*
 * Carries one recipe's id, category key, name, contents text, recipe text and image resource, and
 * flattens all six into a Parcel so a Recipe can travel as an Intent extra and be rebuilt on the
 * other side.
 */
package com.food.adukkala.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Recipe implements Parcelable {

    private int id;
    private String type_id;
    private String name;
    private String contents;
    private String recipe;
    private int image;

    /**
     * The image is not a parameter here, so it stays 0 until setImage is called.
     */
    public Recipe(int id, String type_id, String name, String contents, String recipe) {
        this.id = id;
        this.type_id = type_id;
        this.name = name;
        this.contents = contents;
        this.recipe = recipe;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (int, four strings, int), so
     * any change to one order must be made in the other or every later field shifts.
     */
    protected Recipe(Parcel in) {
        id = in.readInt();
        type_id = in.readString();
        name = in.readString();
        contents = in.readString();
        recipe = in.readString();
        image = in.readInt();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild Recipe objects from a Parcel.
     */
    public static final Creator<Recipe> CREATOR = new Creator<Recipe>() {
        @Override
        public Recipe createFromParcel(Parcel in) {
            return new Recipe(in);
        }

        @Override
        public Recipe[] newArray(int size) {
            return new Recipe[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type_id);
        dest.writeString(name);
        dest.writeString(contents);
        dest.writeString(recipe);
        dest.writeInt(image);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getContents() {
        return contents;
    }

    public String getRecipe() {
        return recipe;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
