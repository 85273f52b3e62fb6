/*
 * Runs read-only queries against an existing database and turns rows of the category and hashtag
 * tables into lists of model objects. No schema is made here, because onCreate and onUpgrade are
 * empty, so the tables must already be in the file when a query runs. Each query opens a cursor,
 * copies every row in rowid order into a new object, and closes the cursor before it returns the
 * list.
 */
package com.cynedor.likenow;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** Reads likesnow.sqlite, which MainActivity copies from the assets; the tables come with that file. */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Version 1 with an empty onCreate means that if no file is present, SQLite creates an
        // empty database, and then the queries below throw because their tables do not exist.
        super(context, "likesnow.sqlite", null, 1);
        // A write-ahead log would keep the empty schema over the file that MainActivity copies.
        setWriteAheadLoggingEnabled(false);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Category> getListCategory() {
        ArrayList<Category> list = new ArrayList<>();
        // Columns are read by index, so the order title, img in the SELECT must match the Category
        // constructor's arguments.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT title, img FROM category ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            list.add(new Category(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }

    public ArrayList<Hashtag> getListhashtag(String category) {
        ArrayList<Hashtag> list = new ArrayList<>();
        // The category is bound as a parameter, so quotes in a title are matched literally; a
        // category with no rows gives an empty list rather than null.
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT title, hashtags FROM hashtag WHERE category = ? ORDER BY rowid", new String[]{category});
        while (cursor.moveToNext()) {
            list.add(new Hashtag(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }
}
