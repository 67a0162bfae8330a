/*
 * Keeps one integer counter in the app's private preferences, with static helpers to read it (0
 * when never stored), raise it by one or lower it by one.
 */
package com.food.adukkala;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {

    private static SharedPreferences sharedPreferences;
    private static final String PREFERENCE = "PREFERENCE";
    private static SharedPreferences.Editor editor;

    /**
     * Must run before the other helpers, since they use the static fields it fills and those stay
     * null until then.
     */
    public static void getSession(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }


    public static void setSharedDataInc() {
        editor.putInt("addata", getSharedData() + 1).apply();
    }

    public static void setSharedDataDec() {
        editor.putInt("addata", getSharedData() - 1).apply();
    }

    public static int getSharedData() {
        return sharedPreferences.getInt("addata", 0);
    }

}
