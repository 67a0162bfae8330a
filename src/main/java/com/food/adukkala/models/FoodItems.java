/*
 * Holds one food category's id, name and image as strings, set once in the constructor and then
 * only read through getters.
 */
package com.food.adukkala.models;

public class FoodItems {

    private String id;
    private String name;
    private String image;

    public FoodItems(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
