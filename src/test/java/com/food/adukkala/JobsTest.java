/*
 * Robolectric tests that drive the app screen by screen. The start helper launches whatever
 * activity an intent names, and tap clicks a row's card and captures the intent it would start, so
 * tests chain home, category list and recipe screen just as a user would. The tests check list
 * contents, intent extras and the view counter kept in Session. They also use log lines under the
 * InterstitialAd tag to check whether leaving a recipe showed an interstitial.
 */
package com.food.adukkala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.food.adukkala.activities.ItemsRecipeActivity;
import com.food.adukkala.activities.RecipeShowActivity;
import com.food.adukkala.models.Recipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The Robolectric application supplies both the launch intent and the resources the expected
     * values come from.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the activity that the intent names, as Android does, and lets its lists lay out. */
    static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component; a null component makes this throw
        // NullPointerException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, and visible attaches the window, so the
        // RecyclerView can lay out its rows.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // Running the queued main-looper tasks lets posted layout and adapter work finish before
        // any row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row's card and returns the intent that the tap started. */
    static Intent tap(Activity activity, int listId, int position) {
        row(activity, listId, position).findViewById(R.id.cardView).performClick();
        // Robolectric records the started intent instead of launching it. The result is null if
        // the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static int imageOf(View view) {
        // Compares the resource id the drawable was created from, not its pixels.
        return shadowOf(((ImageView) view.findViewById(R.id.imgViewFood)).getDrawable()).getCreatedFromResId();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    Activity home() throws Exception {
        // Home is whichever activity the manifest marks as the launcher.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Opens a recipe of the second category from the home screen. */
    Activity openRecipe(int position) throws Exception {
        // Row 1 is the second category, which the category test shows sends "2" and "Curries".
        Activity items = start(tap(home(), R.id.recyclerView, 1));
        return start(tap(items, R.id.recyclerViewItems, position));
    }

    @Test
    public void homeShowsEveryCategory() throws Exception {
        Activity home = home();
        String[] names = context.getResources().getStringArray(R.array.food_items);
        // Fails if the adapter shows more or fewer rows than the food_items array has entries.
        assertEquals(names.length, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(home, R.id.recyclerView, i), R.id.txtname));
            assertNotEquals(0, imageOf(row(home, R.id.recyclerView, i)));
        }
        // txtHead is searched for across the whole window.
        assertEquals("ADUKKALA", text(home.getWindow().getDecorView(), R.id.txtHead));
        assertEquals(View.GONE, home.findViewById(R.id.layoutBack).getVisibility());
    }

    @Test
    public void categoryListsItsOwnRecipes() throws Exception {
        Intent intent = tap(home(), R.id.recyclerView, 1);
        assertEquals(ItemsRecipeActivity.class.getName(), intent.getComponent().getClassName());
        // category_no is the row index plus one, sent as a string: tapping row 1 sends "2".
        assertEquals("2", intent.getStringExtra("category_no"));
        assertEquals("Curries", intent.getStringExtra("category_name"));

        Activity items = start(intent);
        assertEquals("Curries", text(items.getWindow().getDecorView(), R.id.txtHead));
        assertEquals(2, ((RecyclerView) items.findViewById(R.id.recyclerViewItems)).getAdapter().getItemCount());
        String[] expected = {"Sambar", "Avial"};
        for (int i = 0; i < expected.length; i++) {
            View row = row(items, R.id.recyclerViewItems, i);
            assertEquals(expected[i], text(row, R.id.txtname));
            // Each image is the raw resource named "b" plus the 1-based position: row 0 expects b1
            // and row 1 expects b2.
            assertEquals(context.getResources().getIdentifier("b" + (i + 1), "raw", context.getPackageName()), imageOf(row));
        }
        items.findViewById(R.id.layoutBack).performClick();
        assertTrue(items.isFinishing());
    }

    @Test
    public void recipeShowsItselfAndCountsTheView() throws Exception {
        Activity items = start(tap(home(), R.id.recyclerView, 1));
        // Reading the counter first makes the final check an increment of exactly one, whatever
        // the starting value.
        int before = Session.getSharedData();
        Intent intent = tap(items, R.id.recyclerViewItems, 1);
        assertEquals(RecipeShowActivity.class.getName(), intent.getComponent().getClassName());
        // img_data carries the resource name, not the id, matching row 1's image b2.
        assertEquals("b2", intent.getStringExtra("img_data"));

        Activity show = start(intent);
        Recipe recipe = intent.getParcelableExtra("recipe_data");
        assertEquals("Avial", recipe.getName());
        assertEquals("Avial", text(show.getWindow().getDecorView(), R.id.txtname));
        assertTrue(text(show.getWindow().getDecorView(), R.id.txtRecipeContent).startsWith("Mixed vegetables"));
        assertTrue(text(show.getWindow().getDecorView(), R.id.txtRecipe).startsWith("Cook the vegetables"));
        // Opening the recipe screen adds exactly one view.
        assertEquals(before + 1, Session.getSharedData());
    }

    @Test
    public void recipeRestoredInANewProcessStillCountsTheView() throws Exception {
        // In a new process the home screen never ran, so Session holds nothing yet.
        for (String name : new String[]{"sharedPreferences", "editor"}) {
            // Nulling these static fields through reflection mimics a fresh process, so
            // RecipeShowActivity must set up Session on its own.
            Field field = Session.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Activity show = start(new Intent(context, RecipeShowActivity.class)
                .putExtra("recipe_data", new Recipe(4, "2", "Sambar", "dal", "cook")).putExtra("img_data", "b1"));
        assertEquals("Sambar", text(show.getWindow().getDecorView(), R.id.txtname));
        // With nothing stored, the first view makes the count 1.
        assertEquals(1, Session.getSharedData());
    }

    @Test
    public void leavingOnEveryThirdViewGoesThroughTheInterstitial() throws Exception {
        home();
        // Views one and two happen before the third.
        Session.setSharedDataInc();
        Session.setSharedDataInc();
        Activity third = openRecipe(0);
        assertEquals(0, Session.getSharedData() % 3);
        ShadowLog.clear();
        third.findViewById(R.id.layoutBack).performClick();
        assertTrue(third.isFinishing());
        // InterstitialAd.show logs one line under this tag, so a single entry means exactly one
        // interstitial was shown before finishing.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // The fourth view makes the count 4, not a multiple of 3, so leaving must show no
        // interstitial.
        Activity fourth = openRecipe(1);
        ShadowLog.clear();
        // A down event followed by an up event reproduces a full hardware back press.
        fourth.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        fourth.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(fourth.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }
}
