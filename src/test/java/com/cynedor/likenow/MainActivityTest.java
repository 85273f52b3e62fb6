/*
 * Robolectric tests of the category grid; each test starts MainActivity afresh and checks the
 * database file and the list that it fills. They cover a first launch that copies the asset
 * database and shows its three categories with a banner, a tile click that starts HashtagsActivity
 * for that category and shows the interstitial, and a database already on disk being read instead
 * of replaced. text is a helper, also used by HashtagsActivityTest, that reads a TextView inside a
 * row the list has laid out.
 */
package com.cynedor.likenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchCopiesTheAssetAndShowsItsCategories() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.recyclerView);

        assertTrue(main.getDatabasePath("likesnow.sqlite").exists());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Categories", main.getSupportActionBar().getTitle());
        assertEquals("Fitness", text(grid, 2, R.id.tv_title_category));
        // The img "Fitness" is lowercased to find its drawable.
        assertNotNull(((ImageView) grid.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.iv_img_category)).getDrawable());
        assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void tileOpensItsOwnCategoryAndTheInterstitial() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Idling the main looper runs the Runnable that the stub interstitial posted, so the Ad
        // toast is checked only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());

        HashtagsActivity hashtags = Robolectric.buildActivity(HashtagsActivity.class, opened).setup().get();
        RecyclerView rows = hashtags.findViewById(R.id.rv);
        assertEquals("Food", hashtags.getSupportActionBar().getTitle());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Breakfast", text(rows, 1, R.id.tv_title));
        assertEquals("#breakfast #coffee", text(rows, 1, R.id.tv_hashtags));

        shadowOf(hashtags).clickMenuItem(android.R.id.home);
        assertTrue(hashtags.isFinishing());
    }

    @Test
    public void existingDatabaseIsLeftAsItIs() {
        // A one-row database is written before the activity starts. Because the grid then shows
        // only this row, the activity must have kept the file instead of copying the
        // three-category asset over it.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("likesnow.sqlite");
        // The databases folder may not exist yet in a fresh Robolectric sandbox, and
        // openOrCreateDatabase would fail without it.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE category (title TEXT, img TEXT)");
        db.execSQL("INSERT INTO category VALUES ('Mine', 'travel')");
        db.close();

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Mine", text(grid, 0, R.id.tv_title_category));
    }
}
