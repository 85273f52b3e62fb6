/*
 * Robolectric tests of the hashtag screen, reached the way a user reaches it. Every test first
 * calls openTravel, which starts the category grid, clicks its first tile and builds
 * HashtagsActivity from the intent that the click started, then stores the activity and its list
 * in fields. row then finds a child view inside one list row, which works only for rows the list
 * has already laid out. The tests cover copying a row to the clipboard, the tag count, and
 * sharing, which starts an installed app or shows a toast.
 */
package com.cynedor.likenow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HashtagsActivityTest {
    HashtagsActivity hashtags;
    RecyclerView rows;

    /** Opens the "Travel" tile of the category grid, as a user does. */
    void openTravel() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RecyclerView) main.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        hashtags = Robolectric.buildActivity(HashtagsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        rows = hashtags.findViewById(R.id.rv);
    }

    View row(int position, int id) {
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void copyPutsTheTappedRowsHashtagsOnTheClipboard() {
        openTravel();
        row(1, R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) hashtags.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#beach #sea #summer #sun", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("#ashtags copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countIsTheNumberOfTags() {
        openTravel();
        assertEquals("3 #Tags", MainActivityTest.text(rows, 0, R.id.tv_count_hash));
    }

    @Test
    public void installedAppIsStartedAndMissingOneGivesAToast() {
        // The shadow package manager knows only what the test adds. An activity with a MAIN and
        // LAUNCHER filter makes Instagram look installed, while nothing is added for Twitter, so
        // the Twitter button has to fall back to the toast.
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(instagram);
        IntentFilter launcher = new IntentFilter("android.intent.action.MAIN");
        launcher.addCategory("android.intent.category.LAUNCHER");
        packages.addIntentFilterForActivity(instagram, launcher);
        openTravel();

        row(0, R.id.iv_instagram).performClick();
        assertEquals(instagram, shadowOf(hashtags).getNextStartedActivity().getComponent());
        row(0, R.id.iv_twitter).performClick();
        assertEquals("Twitter is not exist !", ShadowToast.getTextOfLatestToast());
    }
}
