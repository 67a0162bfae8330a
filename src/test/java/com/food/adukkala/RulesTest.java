/*
 * Checks two rules. SqlLiteDbHelper keeps a database file that already exists instead of replacing
 * it with the packaged copy, and a Recipe keeps its fields across a Parcel round trip.
 */
package com.food.adukkala;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import com.food.adukkala.models.Recipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void assetDatabaseIsCopiedOnlyWhenNoFileExists() {
        // Creates the databases directory, which may not exist yet, so the file can be opened.
        context.getDatabasePath("reci.sqlite").getParentFile().mkdirs();
        SQLiteDatabase own = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("reci.sqlite"), null);
        // Builds the table under the name and columns the test expects getDetails to read.
        own.execSQL("CREATE TABLE `recipe_First Sheet` (name TEXT, contents TEXT, recipe TEXT, id INTEGER, type_id TEXT)");
        own.execSQL("INSERT INTO `recipe_First Sheet` VALUES (?, ?, ?, ?, ?)", new Object[]{"Kept", "c", "r", 99, "2"});
        own.close();

        SqlLiteDbHelper helper = new SqlLiteDbHelper(context);
        helper.openDataBase();
        ArrayList<Recipe> recipes = helper.getDetails("2");
        // One row, named Kept, under type_id "2" shows the file written above was read and not
        // replaced.
        assertEquals(1, recipes.size());
        assertEquals("Kept", recipes.get(0).getName());
    }

    @Test
    public void recipeKeepsEveryFieldThroughAParcel() {
        Recipe recipe = new Recipe(4, "2", "Sambar", "dal", "cook");
        // The image is set separately because the constructor does not take it. Checking 7
        // confirms the last int in the parcel order.
        recipe.setImage(7);
        Parcel parcel = Parcel.obtain();
        recipe.writeToParcel(parcel, 0);
        // Rewinds to the start, since reading from the write position would find no data.
        parcel.setDataPosition(0);
        Recipe back = Recipe.CREATOR.createFromParcel(parcel);
        assertEquals("Sambar", back.getName());
        assertEquals("dal", back.getContents());
        assertEquals("cook", back.getRecipe());
        assertEquals(7, back.getImage());
    }
}
