/*
 * Shows the category grid and, on a first run, fills the app's SQLite database by copying the
 * bundled "likesnow.sqlite" asset into the database folder before anything is read. onCreate does
 * that copy, then loads the categories from DatabaseHelper into a three-column grid bound by
 * RecycleViewAdapter and CategoryHolde. Tapping a category starts loading an interstitial ad and
 * opens HashtagsActivity with the category title as its "category" extra. ItemOffsetDecoration is
 * static and is also used by HashtagsActivity to space its rows.
 */
package com.cynedor.likenow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    DatabaseHelper mDatabaseHelper;
    private InterstitialAd interstitial;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //SETTING ACTION BAR
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Categories");
        //INSIALIZE RECYCLEVIEW
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new ItemOffsetDecoration(3));

        //CREATE DATABASE
        mDatabaseHelper = new DatabaseHelper(this);

        // The copy runs only while no file exists at this path, so it happens once per install;
        // later launches read the existing file.
        File database = getApplicationContext().getDatabasePath("likesnow.sqlite");
        if (!database.exists()) {
            // Called before copyDatabase, so the helper has opened its database once before the
            // asset bytes are written over that same path; if the copy fails, onCreate returns
            // here, leaving the grid without an adapter and no banner ad loaded.
            mDatabaseHelper.getReadableDatabase();
            //Copy db
            if (!copyDatabase(this))
                return;
        }

        //SETTING RECYCLEVIEW CATEGORY
        recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
        recyclerView.setAdapter(new RecycleViewAdapter(MainActivity.this, mDatabaseHelper.getListCategory()));

        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public class RecycleViewAdapter extends RecyclerView.Adapter<CategoryHolde> {
        Context mContext;
        ArrayList<Category> CategoryList;

        public RecycleViewAdapter(Context mContext, ArrayList<Category> CategoryList) {
            this.mContext = mContext;
            this.CategoryList = CategoryList;
        }

        @Override
        public CategoryHolde onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.category_item_arrow, parent, false);
            return new CategoryHolde(view);
        }

        @SuppressLint("ResourceType")
        @Override
        public void onBindViewHolder(final CategoryHolde holder, final int position) {

            holder.tv_title_category.setText(CategoryList.get(position).getTitle());
            // Each category stores an image name; it is lowercased because drawable resource names
            // are lowercase, then resolved to a drawable id at run time, and getIdentifier returns
            // 0 when no drawable has that name.
            holder.iv_img_category.setImageResource(getResources().getIdentifier(CategoryList.get(position).getImg().toLowerCase(), "drawable", getPackageName()));

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //create admob interstitial
                    interstitial = new InterstitialAd(view.getContext());
                    interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
                    interstitial.loadAd(new AdRequest.Builder().build());
                    // The ad is shown from onAdLoaded whenever loading finishes, while the lines
                    // below start HashtagsActivity without waiting; each tap replaces the
                    // activity's interstitial field with a new ad.
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            displayInterstitial();
                        }
                    });

                    Intent intent = new Intent(MainActivity.this, HashtagsActivity.class);
                    // The key "category" must match what HashtagsActivity reads with getString;
                    // the title is also the database key for that screen's list.
                    intent.putExtra("category", CategoryList.get(position).getTitle());
                    startActivity(intent);

                }
            });

        }


        @Override
        public int getItemCount() {
            return CategoryList.size();
        }

        /**
         * isLoaded guards show(), so a call before loading has finished does nothing.
         */
        public void displayInterstitial() {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }
    }

    /**
     * Static so HashtagsActivity can create it without a MainActivity instance. The same inset
     * goes on all four sides of each item, so neighbours are separated by twice the offset: with 3
     * pixels, items sit 6 pixels apart and 3 pixels from the list edge.
     */
    public static class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }


        /**
         * Resolves a dimension resource to whole pixels for the device's density and passes that
         * to the pixel constructor.
         */
        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    public class CategoryHolde extends RecyclerView.ViewHolder {
        ConstraintLayout container;
        TextView tv_title_category;
        ImageView iv_img_category;

        public CategoryHolde(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_container);
            iv_img_category = itemView.findViewById(R.id.iv_img_category);
            tv_title_category = itemView.findViewById(R.id.tv_title_category);
        }
    }

    /**
     * Returns true only once the whole asset has been written; any exception while opening or
     * copying is printed and gives false, which makes onCreate stop early. The try-with-resources
     * block closes both streams either way.
     */
    private boolean copyDatabase(Context context) {
        try (
                //path to DB file
                InputStream inputStream = context.getAssets().open("likesnow.sqlite");
                //path to DB folder
                OutputStream outputStream = new FileOutputStream(context.getDatabasePath("likesnow.sqlite").getPath())
        ) {
            byte[] buff = new byte[1024];
            int length = 0;

            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read, so a 2500-byte asset is written as 1024, 1024 and 452 bytes.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }

            outputStream.flush();
            Log.w("MainActivity", "DB copied");
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
