/*
 * Shows the hashtag sets for one category as a single-column list, under the category title passed
 * in the launching intent's "category" extra. onCreate reads that extra, asks DatabaseHelper for
 * the matching rows and hands them to RecycleViewAdapter, which binds each row into a
 * HashtagsHolde. Each row can copy its hashtags to the clipboard held by the activity, or open one
 * of four apps through the adapter's shared click handler. A banner ad is loaded at the end of
 * onCreate.
 */
package com.cynedor.likenow;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class HashtagsActivity extends AppCompatActivity {
    AdView mAdView;
    DatabaseHelper mDatabaseHelper;
    RecyclerView recyclerView;
    ClipboardManager clipboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtags);

        // Kept as a field so the copy listener of every bound row reuses the one system clipboard
        // service.
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        // Set by MainActivity from the tapped category's title; the same string becomes the screen
        // title and the key passed to getListhashtag below.
        final String category = getIntent().getExtras().getString("category");
        //SETTING ACTION BAR
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(category);

        //CREATE DATABASE
        mDatabaseHelper = new DatabaseHelper(this);


        recyclerView = findViewById(R.id.rv);
        // Puts an inset of 2 pixels on every side of each row, so neighbouring rows end up 4
        // pixels apart.
        recyclerView.addItemDecoration(new MainActivity.ItemOffsetDecoration(2));

        // A grid with a span count of 1 lays the rows out as a vertical single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(HashtagsActivity.this, 1));
        recyclerView.setAdapter(new RecycleViewAdapter(HashtagsActivity.this, mDatabaseHelper.getListhashtag(category)));

        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen and returns to the category grid that started it;
            // the call still falls through to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner, non-static class, so it can reach the activity's clipboard, getPackageManager and
     * startActivity directly; the adapter itself is the click listener for the four app icons in
     * every row.
     */
    public class RecycleViewAdapter extends RecyclerView.Adapter<HashtagsHolde> implements View.OnClickListener {
        Context mContext;
        ArrayList<Hashtag> hashtagsList;

        public RecycleViewAdapter(Context mContext, ArrayList<Hashtag> hashtagsList) {
            this.mContext = mContext;
            this.hashtagsList = hashtagsList;
        }

        @Override
        public HashtagsHolde onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.hashtags_item_arrow, parent, false);
            return new HashtagsHolde(view);
        }

        @SuppressLint("ResourceType")
        @Override
        public void onBindViewHolder(final HashtagsHolde holder, final int position) {
            holder.tv_title_hashtag.setText(hashtagsList.get(position).getTitle());
            holder.tv_text_hashtag.setText(hashtagsList.get(position).getHashtags());
            // Counts '#' characters: the limit -1 keeps trailing empty pieces, so there is always
            // one more piece than separators. For "#love #fun" the split gives "", "love ", "fun"
            // (3 pieces), shown as "2 #Tags"; an empty string gives one piece and "0 #Tags".
            holder.tv_count_hash.setText((hashtagsList.get(position).getHashtags().split("#", -1).length - 1) + " #Tags");

            holder.iv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(mContext, "#ashtags copied", Toast.LENGTH_SHORT).show();
                    // The clip label is empty; only this row's plain hashtag text goes onto the
                    // clipboard, replacing what was there.
                    clipboard.setPrimaryClip(ClipData.newPlainText("", hashtagsList.get(position).getHashtags()));
                }
            });

            // All four icons share the adapter's onClick, which tells them apart by view id;
            // unlike the copy icon they pass none of this row's hashtags on.
            holder.iv_instagram.setOnClickListener(this);
            holder.iv_twitter.setOnClickListener(this);
            holder.iv_facebook.setOnClickListener(this);
            holder.iv_tumblr.setOnClickListener(this);
        }


        @Override
        public int getItemCount() {
            return hashtagsList.size();
        }

        @Override
        public void onClick(View view) {
            // Each case asks the package manager for that app's launch intent;
            // getLaunchIntentForPackage returns null when the package is not installed, which is
            // reported with a toast instead of starting anything.
            switch (view.getId()) {
                case R.id.iv_instagram:
                    Intent intent_instagram = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    if (intent_instagram != null) {
                        startActivity(intent_instagram);
                    } else {
                        Toast.makeText(mContext, "Instagram is not exist !", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.iv_twitter:
                    Intent intent_twitter = getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                    if (intent_twitter != null) {
                        startActivity(intent_twitter);
                    } else {
                        Toast.makeText(mContext, "Twitter is not exist !", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.iv_facebook:
                    Intent intent_facebook = getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                    if (intent_facebook != null) {
                        startActivity(intent_facebook);
                    } else {
                        Toast.makeText(mContext, "Facebook is not exist !", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.iv_tumblr:
                    Intent intent_tumblr = getPackageManager().getLaunchIntentForPackage("com.tumblr");
                    if (intent_tumblr != null) {
                        startActivity(intent_tumblr);
                    } else {
                        Toast.makeText(mContext, "Tumblr is not exist !", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Looks up the row's views once per inflated item, so onBindViewHolder only sets text and
     * listeners when rows are recycled.
     */
    public class HashtagsHolde extends RecyclerView.ViewHolder {
        TextView tv_title_hashtag, tv_text_hashtag, tv_count_hash;
        ImageView iv_copy, iv_instagram, iv_twitter, iv_facebook, iv_tumblr;

        public HashtagsHolde(View itemView) {
            super(itemView);
            tv_title_hashtag = itemView.findViewById(R.id.tv_title);
            tv_count_hash = itemView.findViewById(R.id.tv_count_hash);
            tv_text_hashtag = itemView.findViewById(R.id.tv_hashtags);
            iv_copy = itemView.findViewById(R.id.iv_copy);
            iv_instagram = itemView.findViewById(R.id.iv_instagram);
            iv_twitter = itemView.findViewById(R.id.iv_twitter);
            iv_facebook = itemView.findViewById(R.id.iv_facebook);
            iv_tumblr = itemView.findViewById(R.id.iv_tumblr);
        }
    }
}
